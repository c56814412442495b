/*
 * Fills the ARouter-autowired field of StoreMapActivity: inject casts the target and copies the
 * "bean" parcelable extra of its launching intent into bean.
 */
package com.norvivel.zysx.ui.store.map;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class StoreMapActivity$$ARouter$$Autowired implements ISyringe {
   private SerializationService serializationService;

   public void inject(Object target) {
      this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
      StoreMapActivity substitute = (StoreMapActivity)target;
      // When the intent has no "bean" extra, bean stays null and StoreMapActivity skips its text,
      // map and menu setup.
      substitute.bean = substitute.getIntent().getParcelableExtra("bean");
   }
}
