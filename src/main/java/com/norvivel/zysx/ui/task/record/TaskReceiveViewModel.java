package com.norvivel.zysx.ui.task.record;

import com.norvivel.zysx.base.feeds.FeedsModel;
import com.norvivel.zysx.bean.LoadMethod;
import com.norvivel.zysx.bean.ResponseBean;
import com.norvivel.zysx.bean.TaskReceiveFeedsBean;

import app.network.ApiClient;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class TaskReceiveViewModel extends FeedsModel<TaskReceiveFeedsBean> {
    /**
     * Only the page number and page size reach the API. The load type, first-page flag, last item
     * and loaded items are ignored.
     */
    public Object getApi(LoadMethod loadType, Boolean isFirstPage, int requestPageNo, int pageSize, TaskReceiveFeedsBean lastItem, List<TaskReceiveFeedsBean> allItems, Continuation<? super ResponseBean<List<TaskReceiveFeedsBean>>> continuation) {
        return ApiClient.instance.getApiService().getReceiveRecords(requestPageNo, pageSize, continuation);
    }
}
