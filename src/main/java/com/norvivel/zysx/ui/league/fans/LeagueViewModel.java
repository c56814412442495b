/*
 * Feeds model for the fan list: every load, whatever its method, direction, page, size or last
 * item, calls getMyFans with only the coroutine continuation, so each refresh returns the whole
 * fan list. mobile holds a string that starts empty and whose setter rejects null.
 */
package com.norvivel.zysx.ui.league.fans;

import app.network.ApiClient;

import com.norvivel.zysx.base.feeds.FeedsModel;
import com.norvivel.zysx.bean.FansBean;
import com.norvivel.zysx.bean.LoadMethod;
import com.norvivel.zysx.bean.ResponseBean;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class LeagueViewModel extends FeedsModel<List<FansBean>, FansBean> {
    private String mobile = "";

    @Override
    public Object getApi(LoadMethod loadMethod, Boolean loadDirectionUp, int page, int size, FansBean lastFeeds, List<FansBean> body, Continuation<? super ResponseBean<List<FansBean>>> continuation) {
        // The paging arguments are not passed on, which is why the fragment turns load-more off.
        return ApiClient.Companion.getApiService().getMyFans(continuation);
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final void setMobile(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.mobile = str;
    }
}
