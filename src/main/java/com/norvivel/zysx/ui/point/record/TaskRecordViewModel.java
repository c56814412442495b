/*
 * Paged feed model for task records: the feed base calls getApi for each page, and this forwards
 * the record type and page number to the task-records API call. The type defaults to empty, so
 * setType must be called before loading to query a particular kind.
 */
package com.norvivel.zysx.ui.point.record;

import com.norvivel.zysx.base.feeds.FeedsModel;
import com.norvivel.zysx.bean.LoadMethod;
import com.norvivel.zysx.bean.ResponseBean;
import com.norvivel.zysx.bean.TaskRecordBean;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.network.ApiClient;

import kotlin.coroutines.Continuation;

public final class TaskRecordViewModel extends FeedsModel<List<TaskRecordBean>, TaskRecordBean> {

    private String type = "";

    @Override
    public Object getApi(LoadMethod loadMethod, Boolean flag, int page, int pageSize, TaskRecordBean taskRecordBean, List<TaskRecordBean> list, Continuation<? super ResponseBean<List<TaskRecordBean>>> continuation) {
        return ApiClient.apiService.getTaskRecords(getType(), page, continuation);
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }
}
