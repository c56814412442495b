package com.norvivel.zysx.ui.coin.flow.exchange;

import com.norvivel.zysx.base.feeds.FeedsModel;
import com.norvivel.zysx.bean.ExchangeRecordBean;
import com.norvivel.zysx.bean.LoadMethod;
import com.norvivel.zysx.bean.ResponseBean;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.network.ApiClient;

public final class ExchangeFlowModel extends FeedsModel {
    /**
     * 0 until ExchangeFlowFragment calls setCoinId.
     */
    private int coinId;

    public Object getApi(LoadMethod method, Boolean refresh, int page, int pageSize, ExchangeRecordBean lastItem, List<ExchangeRecordBean> loaded, Continuation<? super ResponseBean<List<ExchangeRecordBean>>> continuation) {
        // Only page and coin id reach the server; method, refresh, pageSize, lastItem and loaded
        // are ignored.
        return ApiClient.Companion.getApiService().getExchangeFlow(page, getCoinId(), continuation);
    }

    // Untyped entry point from FeedsModel, forwards to the typed overload
    @Override
    public Object getApi(LoadMethod method, Boolean refresh, int page, int pageSize, Object lastItem, Object loaded, Continuation continuation) {
        return getApi(method, refresh, page, pageSize, (ExchangeRecordBean) lastItem, (List) loaded, continuation);
    }

    public final int getCoinId() {
        return coinId;
    }

    public final void setCoinId(int value) {
        coinId = value;
    }
}
