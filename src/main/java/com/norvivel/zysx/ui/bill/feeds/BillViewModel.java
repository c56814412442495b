/*
 * Loads pages of orders for the bill feeds by calling getCollectionOrders with the type set by
 * BillFeedsFragment plus the page number and size. The load method, refresh flag, item and current
 * data that getApi receives are not used.
 */
package com.norvivel.zysx.ui.bill.feeds;

import app.network.ApiClient;

import com.norvivel.zysx.base.feeds.FeedsModel;
import com.norvivel.zysx.bean.LoadMethod;
import com.norvivel.zysx.bean.OrderBean;
import com.norvivel.zysx.bean.ResponseBean;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class BillViewModel extends FeedsModel<List<? extends OrderBean>, OrderBean> {
    /**
     * Stays "" until setType is called, so any earlier request sends an empty type.
     */
    private String type = "";

    public final String getType() {
        return type;
    }

    public final void setType(String str) {
        type = str;
    }

    @Override
    public Object getApi(
            LoadMethod method,
            Boolean refresh,
            int page,
            int size,
            OrderBean item,
            List<? extends OrderBean> data,
            Continuation<? super ResponseBean<List<? extends OrderBean>>> continuation
    ) {
        // Returns the suspending API call's result directly. The continuation is cast to the raw
        // type to match the service method's signature.
        return ApiClient.INSTANCE.getApiService().getCollectionOrders(
                getType(), page, size, (Continuation) continuation
        );
    }
}
