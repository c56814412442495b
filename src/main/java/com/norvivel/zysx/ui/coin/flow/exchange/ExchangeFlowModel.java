/*
 * Holds the coin id for the exchange record list and builds each page request from it.
 */
package com.norvivel.zysx.ui.coin.flow.exchange;

import com.norvivel.zysx.base.feeds.FeedsModel;
import com.norvivel.zysx.bean.ExchangeRecordBean;
import com.norvivel.zysx.bean.LoadMethod;
import com.norvivel.zysx.bean.ResponseBean;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.network.ApiClient;

public final class ExchangeFlowModel extends FeedsModel<List<? extends ExchangeRecordBean>, ExchangeRecordBean> {
    /**
     * Stays 0 until ExchangeFlowFragment calls setCoinId.
     */
    private int coinId;

    /**
     * Only page and coinId reach getExchangeRecords. The continuation is passed through, and the
     * service call's return value is returned unchanged, as the coroutine calling convention
     * requires.
     */
    @Override
    public Object getApi(LoadMethod method, Boolean refresh, int page, int pageSize, ExchangeRecordBean lastItem, List<? extends ExchangeRecordBean> loaded, Continuation<? super ResponseBean<List<? extends ExchangeRecordBean>>> continuation) {
        return ApiClient.Companion.getApiService().getExchangeRecords(page, getCoinId(), (Continuation) continuation);
    }

    public final int getCoinId() {
        return coinId;
    }

    public final void setCoinId(int value) {
        coinId = value;
    }
}
