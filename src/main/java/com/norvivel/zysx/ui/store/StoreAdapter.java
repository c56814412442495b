/*
 * Binds each StoreBean into an item_store row. A row shows the cover image, a star rating, the
 * comma-separated business labels in a wrapping nested list, and text for name, score, address,
 * distance and open state.
 */
package com.norvivel.zysx.ui.store;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bolan.android.international.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvivel.zysx.bean.StoreBean;
import com.norvivel.zysx.bean.StoreImageBean;
import com.norvivel.zysx.widget.StarView;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.core.TimeHelper;

import util.DistanceFormatter;
import app.core.ImageLoader;

public final class StoreAdapter extends BaseQuickAdapter<StoreBean, BaseViewHolder> {

    public StoreAdapter() {
        super(R.layout.item_store);
    }

    @Override
    public void convert(BaseViewHolder holder, StoreBean item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // A missing cover passes null as the image source to ImageLoader.
        ImageView iv = holder.getView(R.id.iv);
        StoreImageBean cover = item.getCover();
        ImageLoader.INSTANCE.load(iv, cover == null ? null : cover.getSrc());

        StarView starView = holder.getView(R.id.view_star);
        starView.setCount(item.getRating());

        // The business string is split on commas with no limit, so "food,drink" gives two labels
        // and an empty business string gives one empty label. A fresh flexbox layout manager and
        // StoreLabelAdapter are set on every bind, so a recycled row shows only this item's
        // labels.
        List<String> labels = StringsKt.split(item.getBusiness(), new String[]{","}, false, 0);
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new FlexboxLayoutManager(getContext()));
        recyclerView.setAdapter(new StoreLabelAdapter(CollectionsKt.toMutableList(labels)));

        // Whether the current time falls within the opening hours decides between the in_business
        // and out_business text.
        boolean isOpen = TimeHelper.instance.isWithinOpenHours(item.getOpened_at(), item.getClosed_at());
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_score, getContext().getString(R.string.fen_stub, String.valueOf(item.getRating())))
                .setText(R.id.tv_address, getContext().getString(R.string.address_stub, item.getAddress()))
                .setText(R.id.tv_distance, getContext().getString(R.string.km_stub, DistanceFormatter.format(item.getDistance())))
                .setText(R.id.tv_state, isOpen ? R.string.in_business : R.string.out_business);
    }
}
