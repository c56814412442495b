/*
 * Shows the user's packets as a single non-paging list built from today's task data. On view
 * creation it gives the view model the current today-task value. It then observes that LiveData
 * and replaces the adapter's list with the model's conversion whenever a non-null value arrives. A
 * tap routes to that packet's record screen, and an event with code 3 flags a refresh for the next
 * resume.
 */
package com.norvivel.zysx.ui.packet.my;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import annotation.BindEventBus;
import app.core.PacketResources;
import app.router.AppRouter;
import common.TaskUpdates;
import util.DensityUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvivel.zysx.base.feeds.FeedsFragment;
import com.norvivel.zysx.bean.EventBean;
import com.norvivel.zysx.bean.FeedsResultBean;
import com.norvivel.zysx.bean.MyPacketDataBean;
import com.norvivel.zysx.widget.LinearItemDecoration;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

@BindEventBus
public final class MyDataPacketFeedsFragment extends FeedsFragment {
    /**
     * The cast is deferred to first access, and the result is cached for the life of the fragment.
     */
    private final Lazy viewModelDelegate = LazyKt.lazy(new Function0<MyDataPacketViewModel>() {
        @Override
        public MyDataPacketViewModel invoke() {
            return (MyDataPacketViewModel) getFeedsModel();
        }
    });

    private MyDataPacketViewModel getViewModel() {
        return (MyDataPacketViewModel) viewModelDelegate.getValue();
    }


    @Override
    public Class<MyDataPacketViewModel> viewModelClass() {
        return MyDataPacketViewModel.class;
    }

    @Override
    public MyDataPacketAdapter createRecyclerViewAdapter() {
        return new MyDataPacketAdapter();
    }

    @Override
    public LinearItemDecoration createItemDecoration() {
        return new LinearItemDecoration(DensityUtil.dp(10));
    }

    @Override
    public View createNoMoreDataFooterView() {
        return null;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        MyPacketDataBean item = (MyPacketDataBean) adapter.getData().get(position);
        // The record screen gets the id plus a level name that PacketResources looks up from the
        // same id.
        AppRouter.Companion.toDataPacketRecord(item.getPacketId(), PacketResources.instance.getPacketLevelName(item.getPacketId()));
    }

    @Override
    public void handleEvent(@NonNull EventBean eventBean) {
        super.handleEvent(eventBean);
        if (eventBean.getCode() == 3) {
            // Events with any other code go only through the base handler.
            setRefreshWhenResume(true);
        }
    }

    @Override
    public boolean isEnableLoadMore(@NotNull FeedsResultBean resultBean) {
        // Returns false for every result, so load-more is never enabled for this list.
        return false;
    }

    @Override
    public void lazyLoad() {
        refreshDataWithoutAnimation();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Seeds the model with whatever value exists now, which may still be null before the first
        // update.
        getViewModel().setInitTaskBean(TaskUpdates.INSTANCE.getTodayTaskLiveData().getValue());
        getRecyclerView().setPadding(0, DensityUtil.dp(10), 0, 0);

        // The view lifecycle owner ends updates when the view is destroyed. Null values are
        // skipped, so the list keeps its last content.
        TaskUpdates.INSTANCE.getTodayTaskLiveData().observe(getViewLifecycleOwner(), todayTaskBean -> {
            if (todayTaskBean != null) {
                getAdapter().setNewInstance(CollectionsKt.toMutableList(getViewModel().convert(todayTaskBean)));
            }
        });
    }
}
