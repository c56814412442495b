package com.norvivel.zysx.ui.bill.feeds;

import app.network.ApiClient;

import com.norvivel.zysx.base.feeds.FeedsModel;
import com.norvivel.zysx.bean.LoadMethod;
import com.norvivel.zysx.bean.OrderBean;
import com.norvivel.zysx.bean.ResponseBean;

import java.util.List;

import z7.Continuation;

public final class BillViewModel extends FeedsModel {
    /**
     * Stays empty until BillFeedsFragment calls setType.
     */
    private String type = "";

    public final String getType() {
        return type;
    }

    public final void setType(String str) {
        type = str;
    }

    /**
     * Only type, page and size reach the request; method, refresh, item and data are not used.
     */
    public Object getApi(
            LoadMethod method,
            Boolean refresh,
            int page,
            int size,
            OrderBean item,
            List<OrderBean> data,
            Continuation<? super ResponseBean<List<OrderBean>>> continuation
    ) {
        return ApiClient.INSTANCE.getApiService().fetchOrders(
                getType(), page, size, continuation
        );
    }

    /**
     * This is the untyped base-class entry point. The generic cast of data is unchecked, so a
     * wrong element type does not fail here.
     */
    @Override
    public Object getApi(
            LoadMethod method,
            Boolean refresh,
            int page,
            int size,
            Object item,
            Object data,
            Continuation continuation
    ) {
        return getApi(method, refresh, page, size, (OrderBean) item, (List<OrderBean>) data, continuation);
    }
}
