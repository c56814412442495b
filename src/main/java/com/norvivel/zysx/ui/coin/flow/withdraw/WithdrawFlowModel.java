/*
 * Holds the record type for the withdraw list and turns it into the page request for one of three
 * endpoints.
 */
package com.norvivel.zysx.ui.coin.flow.withdraw;

import com.norvivel.zysx.base.feeds.FeedsModel;
import com.norvivel.zysx.bean.LoadMethod;
import com.norvivel.zysx.bean.ResponseBean;
import com.norvivel.zysx.bean.WithdrawRecordBean;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import app.network.ApiClient;

public final class WithdrawFlowModel extends FeedsModel<List<? extends WithdrawRecordBean>, WithdrawRecordBean> {
    @Override
    public Object getApi(LoadMethod method, Boolean refresh, int page, int pageSize, WithdrawRecordBean lastItem, List<? extends WithdrawRecordBean> loaded, Continuation<? super ResponseBean<List<? extends WithdrawRecordBean>>> continuation) {
        // "g_shop" and "mall" select their transfer lists, and any other value, including the
        // default "", loads withdraw records. Only page is sent, and the continuation is passed
        // straight through.
        String type = getType();
        if (Intrinsics.areEqual(type, "g_shop")) {
            return ApiClient.Companion.getApiService().getGShopTransfers(page, (Continuation) continuation);
        } else if (Intrinsics.areEqual(type, "mall")) {
            return ApiClient.Companion.getApiService().getMallTransfers(page, (Continuation) continuation);
        } else {
            return ApiClient.Companion.getApiService().getWithdrawRecords(page, (Continuation) continuation);
        }
    }

    /**
     * Starts as "", so a request made before setType uses the withdraw records endpoint.
     */
    private String type = "";

    public final String getType() {
        return type;
    }

    public final void setType(String str) {
        // Rejects null, so type is never null once set.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        type = str;
    }
}
