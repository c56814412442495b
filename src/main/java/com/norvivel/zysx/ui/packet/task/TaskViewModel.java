/*
 * Feed model for TaskFeedsFragment that loads an order's tasks in one call, keyed only by orderId.
 */
package com.norvivel.zysx.ui.packet.task;

import com.norvivel.zysx.base.feeds.FeedsModel;
import com.norvivel.zysx.bean.LoadMethod;
import com.norvivel.zysx.bean.ResponseBean;
import com.norvivel.zysx.bean.TaskBean;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.network.ApiClient;

public final class TaskViewModel extends FeedsModel<List<? extends TaskBean>, TaskBean> {

    /**
     * Empty until the fragment calls setOrderId; a request made before then sends an empty id.
     */
    private String orderId = "";

    @Override
    public Object getApi(LoadMethod loadMethod, Boolean loadDirectionUp, int page, int size, TaskBean lastFeeds, List<? extends TaskBean> body, Continuation<? super ResponseBean<List<? extends TaskBean>>> continuation) {
        // Page, size, direction, last item and previous body are ignored; every load asks for the
        // current order id's full list as a suspend call through the continuation.
        return ApiClient.apiService.getPacketOrderTasks(getOrderId(), (Continuation) continuation);
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final void setOrderId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.orderId = str;
    }
}
