/*
 * Adapter for picture previews: each item is an image reference string that ImageLoader loads into
 * the row's photo view. The list passed to the constructor becomes the adapter's data.
 */
package com.norvivel.zysx.ui.preview;

import com.bolan.android.international.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.core.ImageLoader;

public final class PicturePreviewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PicturePreviewAdapter(List<String> list) {
        super(R.layout.item_picture_preview, list);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A null item fails here, before ImageLoader is called.
        Intrinsics.checkNotNullParameter(item, "item");
        ImageLoader.load(holder.getView(R.id.photo_view), item);
    }
}
