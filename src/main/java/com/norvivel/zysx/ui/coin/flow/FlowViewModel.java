/*
 * Gives FlowFragment its feed pages by calling the flows endpoint with the requested page number
 * and the coin id stored here.
 */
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

public final class FlowViewModel extends FeedsModel<List<? extends FlowBean>, FlowBean> {
    /**
     * Stays 0 until FlowFragment.onViewCreated calls setCoinId, so a request made before that
     * sends 0.
     */
    private int coinId;

    /**
     * Only page and coinId reach the API; size, loadMethod, loadDirectionUp, lastFeeds and body
     * are ignored.
     */
    @Override
    public @Nullable Object getApi(@NotNull LoadMethod loadMethod, @Nullable Boolean loadDirectionUp, int page, int size, @Nullable FlowBean lastFeeds, @Nullable List<? extends FlowBean> body, @NotNull Continuation<? super ResponseBean<List<? extends FlowBean>>> continuation) {
        // Returns the result of getFlows directly and hands the caller's continuation on with a
        // raw cast, so the API call completes the suspension.
        return ApiClient.INSTANCE.getApiService().getFlows(page, getCoinId(), (Continuation) continuation);
    }

    public final int getCoinId() {
        return this.coinId;
    }

    public final void setCoinId(int coinId) {
        this.coinId = coinId;
    }
}
