/*
 * Paging model for the task receive record list: the shared feeds model calls getApi once per page
 * and handles the paging state itself.
 */
package com.norvivel.zysx.ui.task.record;

import com.norvivel.zysx.base.feeds.FeedsModel;
import com.norvivel.zysx.bean.LoadMethod;
import com.norvivel.zysx.bean.ResponseBean;
import com.norvivel.zysx.bean.TaskReceiveFeedsBean;

import app.network.ApiClient;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class TaskReceiveViewModel extends FeedsModel<List<TaskReceiveFeedsBean>, TaskReceiveFeedsBean> {
    @Override
    public Object getApi(LoadMethod loadType, Boolean isFirstPage, int requestPageNo, int pageSize, TaskReceiveFeedsBean lastItem, List<TaskReceiveFeedsBean> allItems, Continuation<? super ResponseBean<List<TaskReceiveFeedsBean>>> continuation) {
        // Only the page number and the page size reach the service; load type, first-page flag,
        // last item and the loaded items are ignored. The continuation lets the call suspend.
        return ApiClient.apiService.getPacketReceiveFeeds(requestPageNo, pageSize, continuation);
    }
}
