/*
 * Feeds model for the packet list whose loader ignores every paging argument and requests the
 * whole list from the API service on each load.
 */
package com.norvivel.zysx.ui.packet.category.feeds;

import com.norvivel.zysx.base.feeds.FeedsModel;
import com.norvivel.zysx.bean.LoadMethod;
import com.norvivel.zysx.bean.PacketBean;
import com.norvivel.zysx.bean.ResponseBean;

import java.util.List;

import app.network.ApiClient;

import kotlin.coroutines.Continuation;

public final class DataPacketCategoryViewModel extends FeedsModel<List<? extends PacketBean>, PacketBean> {
    @Override
    public Object getApi(LoadMethod loadMethod, Boolean loadDirectionUp, int page, int size, PacketBean lastFeeds, List<? extends PacketBean> body, Continuation<? super ResponseBean<List<? extends PacketBean>>> continuation) {
        // Suspending call bridged through the continuation; it returns either the response or
        // Kotlin's suspension marker.
        return ApiClient.apiService.getPackets((Continuation) continuation);
    }
}
