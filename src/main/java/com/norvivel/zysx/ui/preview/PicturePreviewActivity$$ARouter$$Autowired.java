/*
 * Copies the start index and the list of picture strings from a PicturePreviewActivity's launching
 * intent into its fields when ARouter injects it.
 */
package com.norvivel.zysx.ui.preview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PicturePreviewActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override // com.alibaba.android.arouter.facade.template.ISyringe
    @SuppressWarnings("unchecked")
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);

        PicturePreviewActivity substitute = (PicturePreviewActivity) target;
        // Each field keeps its current value when the intent has no extras or no such key.
        substitute.index = substitute.getIntent().getIntExtra("index", substitute.index);
        // getStringArrayListExtra gives null for an absent key, so without this check a list set
        // beforehand would be overwritten with null.
        if (substitute.getIntent().hasExtra("list")) {
            substitute.list = substitute.getIntent().getStringArrayListExtra("list");
        }
    }
}
