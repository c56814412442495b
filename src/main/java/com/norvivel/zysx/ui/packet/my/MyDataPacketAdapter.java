/*
 * Binds each MyPacketDataBean to an item_my_data_packet row. The packet id picks both the icon and
 * the label image from PacketResources, and the number is formatted into the task-count text.
 */
package com.norvivel.zysx.ui.packet.my;

import android.widget.ImageView;

import app.core.PacketResources;

import com.bolan.android.international.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvivel.zysx.bean.MyPacketDataBean;

import org.jetbrains.annotations.NotNull;

public final class MyDataPacketAdapter extends BaseQuickAdapter<MyPacketDataBean, BaseViewHolder> {
    public MyDataPacketAdapter() {
        super(R.layout.item_my_data_packet);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, @NotNull MyPacketDataBean item) {
        ImageView iv = holder.getView(R.id.iv);
        ImageView ivLabel = holder.getView(R.id.iv_label);
        // Every bind sets both images and the text, so a recycled row never shows values left over
        // from an earlier item.
        iv.setImageResource(PacketResources.instance.getPacketIcon(item.getPacketId()));
        ivLabel.setImageResource(PacketResources.instance.getPacketLabelIcon(item.getPacketId()));
        holder.setText(R.id.tv_task_number, getContext().getString(R.string.today_task_num_stub, item.getNumber()));
    }
}
