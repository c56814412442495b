package com.norvivel.zysx.ui.coin.flow.withdraw;

import com.norvivel.zysx.base.feeds.FeedsModel;
import com.norvivel.zysx.bean.LoadMethod;
import com.norvivel.zysx.bean.ResponseBean;
import com.norvivel.zysx.bean.WithdrawRecordBean;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import app.network.ApiClient;

public final class WithdrawFlowModel extends FeedsModel {
    /**
     * Only page is sent to the server; method, refresh, pageSize, lastItem and loaded are ignored.
     */
    public Object getApi(LoadMethod method, Boolean refresh, int page, int pageSize, WithdrawRecordBean lastItem, List<WithdrawRecordBean> loaded, Continuation<? super ResponseBean<List<WithdrawRecordBean>>> continuation) {
        String type = getType();
        // "g_shop" and "mall" each have their own endpoint. Every other value, including "", loads
        // the general withdraw records.
        if (Intrinsics.areEqual(type, "g_shop")) {
            return ApiClient.Companion.getApiService().getGShopWithdrawRecords(page, continuation);
        } else if (Intrinsics.areEqual(type, "mall")) {
            return ApiClient.Companion.getApiService().getMallWithdrawRecords(page, continuation);
        } else {
            return ApiClient.Companion.getApiService().getWithdrawRecords(page, continuation);
        }
    }

    // Untyped entry point from FeedsModel, forwards to the typed overload
    @Override
    public Object getApi(LoadMethod method, Boolean refresh, int page, int pageSize, Object lastItem, Object loaded, Continuation continuation) {
        return getApi(method, refresh, page, pageSize, (WithdrawRecordBean) lastItem, (List) loaded, continuation);
    }

    private String type = "";

    public final String getType() {
        return type;
    }

    /**
     * Null is rejected here, so callers map a missing type to "" first.
     */
    public final void setType(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        type = str;
    }
}
