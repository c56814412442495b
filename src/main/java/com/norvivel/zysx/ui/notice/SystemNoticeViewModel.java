/*
 * Supplies the notice feed's fetch call to FeedsModel. The generic getApi casts the last item and
 * the body to their notice types and forwards them to the typed overload. That overload makes one
 * announcements request and ignores page, page size, load method, direction and the last item, so
 * every load fetches the same full list.
 */
package com.norvivel.zysx.ui.notice;

import com.norvivel.zysx.base.feeds.FeedsModel;
import com.norvivel.zysx.bean.LoadMethod;
import com.norvivel.zysx.bean.ResponseBean;
import com.norvivel.zysx.bean.SystemNoticeBean;

import java.util.List;

import app.network.ApiClient;

import kotlin.coroutines.Continuation;

public final class SystemNoticeViewModel extends FeedsModel {
    @Override
    public Object getApi(LoadMethod loadMethod, Boolean loadDirectionUp, int page, int pageSize, Object lastFeeds, Object body, Continuation continuation) {
        return getApi(loadMethod, loadDirectionUp, page, pageSize, (SystemNoticeBean) lastFeeds, (List) body, continuation);
    }

    public Object getApi(LoadMethod loadMethod, Boolean loadDirectionUp, int page, int pageSize, SystemNoticeBean lastFeeds, List<SystemNoticeBean> body, Continuation<? super ResponseBean<List<SystemNoticeBean>>> continuation) {
        // The caller's continuation is passed straight through, so the request suspends inside the
        // caller's coroutine and resumes it with the ResponseBean of notices.
        return ApiClient.INSTANCE.getApiService().getAnnouncements((Continuation) continuation);
    }
}
