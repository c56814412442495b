/*
 * Paged list of one packet's order records. The packet id travels in the arguments set by
 * newInstance and is read lazily. onViewCreated pushes it into DataPacketRecordViewModel so the
 * model's requests use it. Tapping a record opens the task list for that packet and record, and
 * the adapter, item spacing and top padding come from the overrides here.
 */
package com.norvivel.zysx.ui.packet.record;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleKt;

import app.router.AppRouter;
import util.DensityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvivel.zysx.base.feeds.FeedsFragment;
import com.norvivel.zysx.bean.PacketRecordBean;
import com.norvivel.zysx.widget.LinearItemDecoration;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DataPacketRecordFeedsFragment extends FeedsFragment<List<? extends PacketRecordBean>, PacketRecordBean> {

    @NonNull
    public static final Companion Companion = new Companion(null);

    @NonNull
    private final Lazy packetIdDelegate = LazyKt.lazy(new Function0<Integer>() {
        @Override
        public Integer invoke() {
            Bundle arguments = getArguments();
            if (arguments != null) {
                return arguments.getInt("packetId", 1);
            }
            return 1;
        }
    });

    @NonNull
    private final Lazy viewModelDelegate = LazyKt.lazy(new Function0<DataPacketRecordViewModel>() {
        @Override
        public DataPacketRecordViewModel invoke() {
            return (DataPacketRecordViewModel) getFeedsModel();
        }
    });

    private final int getPacketId() {
        // Unboxes the lazily computed Integer, so the first call fixes the id for this fragment
        // instance.
        return ((Number) packetIdDelegate.getValue()).intValue();
    }


    @NonNull
    public DataPacketRecordViewModel getViewModel() {
        return (DataPacketRecordViewModel) viewModelDelegate.getValue();
    }

    @NonNull
    @Override
    public Class<DataPacketRecordViewModel> viewModelClass() {
        return DataPacketRecordViewModel.class;
    }

    @NonNull
    @Override
    public DataPacketRecordAdapter createRecyclerViewAdapter() {
        return new DataPacketRecordAdapter();
    }

    @NonNull
    @Override
    public LinearItemDecoration createItemDecoration() {
        return new LinearItemDecoration(DensityUtil.dp(10));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adds 10dp above the first row, the same 10dp passed to the item decoration.
        getRecyclerView().setPadding(0, DensityUtil.dp(10), 0, 0);
        // The model holds 1 until this line runs, so the id has to be set before the model's first
        // request.
        getViewModel().setPacketId(getPacketId());
    }


    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<PacketRecordBean, ? extends BaseViewHolder> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        // The bound bean is passed to the router whole, with the id taken from the arguments
        // rather than from the bean.
        PacketRecordBean dataBean = adapter.getData().get(position);
        AppRouter.Companion.toTaskList(getPacketId(), dataBean);
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NonNull
        public final DataPacketRecordFeedsFragment newInstance(int packetId) {
            DataPacketRecordFeedsFragment fragment = new DataPacketRecordFeedsFragment();
            // Stored under "packetId", the key packetIdDelegate reads. Arguments survive fragment
            // re-creation.
            fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("packetId", packetId)));
            return fragment;
        }
    }
}
