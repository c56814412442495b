/*
 * Binds the image list of the store-registration screen, which has two row types. Type 1 rows use
 * the image item layout, and type 2 rows use the static footer layout, which convert leaves
 * untouched. Taps on iv_close are reported through the base adapter's child-click listener.
 */
package com.norvivel.zysx.ui.store.register;

import com.bolan.android.international.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvivel.zysx.bean.ImageItemBean;

import kotlin.jvm.internal.Intrinsics;

import app.core.ImageLoader;

public final class StoreRegisterImageAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    {
        // Registered views only trigger child-click callbacks once the base adapter knows their
        // ids, so iv_close is listed here.
        addChildClickViewIds(R.id.iv_close);
        this.addItemType(1, R.layout.item_store_register_image);
        this.addItemType(2, R.layout.footer_store_register);
    }

    @Override
    public void convert(BaseViewHolder holder, MultiItemEntity item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        int itemType = holder.getItemViewType();
        switch (itemType) {
            case 1: {
                ImageLoader.INSTANCE.load(holder.getView(R.id.iv),
                         item instanceof ImageItemBean ? ((ImageItemBean)item).getUrl():null);
                break;
            }
        }
    }

}
