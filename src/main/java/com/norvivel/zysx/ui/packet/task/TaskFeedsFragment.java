/*
 * Shows the task list of one packet order as a five-column grid inside TaskListActivity. The host
 * activity's bean and packetId are read through lazy delegates, and the view model comes from the
 * FeedsFragment base. onViewCreated hands the bean's id to TaskViewModel as the order id that its
 * request sends. Load-more is switched off.
 */
package com.norvivel.zysx.ui.packet.task;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.norvivel.zysx.base.feeds.FeedsFragment;
import com.norvivel.zysx.bean.FeedsResultBean;
import com.norvivel.zysx.bean.PacketRecordBean;
import com.norvivel.zysx.bean.TaskBean;
import com.norvivel.zysx.widget.GridItemDecoration;

import util.DensityUtil;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class TaskFeedsFragment extends FeedsFragment<List<? extends TaskBean>, TaskBean> {

    /**
     * Computed on first read from the host activity; it is null when the host is not
     * TaskListActivity or carries no bean.
     */
    private final Lazy beanDelegate;

    /**
     * Falls back to 1 when the host is not TaskListActivity, matching that activity's own field
     * default.
     */
    private final Lazy packetIdDelegate;

    /**
     * Caches getFeedsModel cast to TaskViewModel, the class that viewModelClass reports.
     */
    private final Lazy viewModelDelegate;

    public TaskFeedsFragment() {
        final class PacketIdProvider extends Lambda<Integer> implements Function0<Integer> {
            PacketIdProvider() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                // requireActivity throws IllegalStateException while the fragment is detached, so
                // these lazies must first be read after attachment, as onViewCreated does.
                FragmentActivity activity = TaskFeedsFragment.this.requireActivity();
                TaskListActivity taskListActivity = activity instanceof TaskListActivity ? (TaskListActivity) activity : null;
                return Integer.valueOf(taskListActivity == null ? 1 : taskListActivity.packetId);
            }
        }
        this.packetIdDelegate = LazyKt.lazy(new PacketIdProvider());
        final class BeanProvider extends Lambda<PacketRecordBean> implements Function0<PacketRecordBean> {
            BeanProvider() {
                super(0);
            }

            @Override
            public final PacketRecordBean invoke() {
                FragmentActivity activity = TaskFeedsFragment.this.requireActivity();
                TaskListActivity taskListActivity = activity instanceof TaskListActivity ? (TaskListActivity) activity : null;
                if (taskListActivity == null) {
                    return null;
                }
                return taskListActivity.bean;
            }
        }
        this.beanDelegate = LazyKt.lazy(new BeanProvider());
        final class TaskViewModelProvider extends Lambda<TaskViewModel> implements Function0<TaskViewModel> {
            TaskViewModelProvider() {
                super(0);
            }

            @Override
            public final TaskViewModel invoke() {
                return (TaskViewModel) TaskFeedsFragment.this.getFeedsModel();
            }
        }
        this.viewModelDelegate = LazyKt.lazy(new TaskViewModelProvider());
    }

    private final PacketRecordBean getBean() {
        return (PacketRecordBean) this.beanDelegate.getValue();
    }

    private final int getPacketId() {
        return ((Number) this.packetIdDelegate.getValue()).intValue();
    }

    private final TaskViewModel getViewModel() {
        return (TaskViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public GridItemDecoration createItemDecoration() {
        // Twenty dp, converted to pixels, for both arguments of the grid decoration.
        return new GridItemDecoration(DensityUtil.dp(20), DensityUtil.dp(20));
    }

    @Override
    public GridLayoutManager createLayoutManager() {
        // Five tasks per row.
        return new GridLayoutManager(getContext(), 5);
    }

    @Override
    public TaskAdapter createRecyclerViewAdapter() {
        return new TaskAdapter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        TaskViewModel viewModel = getViewModel();
        PacketRecordBean bean = getBean();
        // The order id stays empty when there is no bean or the bean's id is null, so setOrderId
        // never receives null, which its parameter check would reject.
        String id = "";
        if (bean != null && (id = bean.getId()) == null) {
            id = "";
        }
        viewModel.setOrderId(id);
        getRefreshLayout().setBackgroundColor(Color.WHITE);
    }

    @Override
    public boolean isEnableLoadMore(FeedsResultBean<List<? extends TaskBean>, TaskBean> resultBean) {
        // The order's whole task list comes in one request, so a pull-up has nothing more to add.
        return false;
    }

    @Override
    public Class<TaskViewModel> viewModelClass() {
        return TaskViewModel.class;
    }
}
