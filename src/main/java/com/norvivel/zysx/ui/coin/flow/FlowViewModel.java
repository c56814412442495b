package com.norvivel.zysx.ui.coin.flow;

import com.norvivel.zysx.base.feeds.FeedsModel;
import com.norvivel.zysx.bean.FlowBean;
import com.norvivel.zysx.bean.LoadMethod;
import com.norvivel.zysx.bean.ResponseBean;

import java.util.List;

import kotlin.coroutines.Continuation;

import app.network.ApiClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Feeds model for coin flow. Each page request sends the coinId current at that moment.
 */
public final class FlowViewModel extends FeedsModel<List<? extends FlowBean>, FlowBean> {
    private int coinId;

    /**
     * Only pageNo and coinId reach the API; pageSize, loadMethod, needLoading and the default
     * items are ignored.
     */
    @Override
    public @Nullable Object getApi(@NotNull LoadMethod loadMethod, @Nullable Boolean needLoading, int pageNo, int pageSize, @Nullable FlowBean addDefaultItem, @Nullable List<? extends FlowBean> addDefaultData, @NotNull Continuation<? super ResponseBean<List<? extends FlowBean>>> continuation) {
        return ApiClient.INSTANCE.getApiService().getFlows(pageNo, getCoinId(), (Continuation) continuation);
    }

    public final int getCoinId() {
        return this.coinId;
    }

    /**
     * Holds 0 until FlowFragment sets it.
     */
    public final void setCoinId(int coinId) {
        this.coinId = coinId;
    }
}
