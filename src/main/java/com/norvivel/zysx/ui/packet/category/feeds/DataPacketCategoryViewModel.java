package com.norvivel.zysx.ui.packet.category.feeds;

import com.norvivel.zysx.base.feeds.FeedsModel;
import com.norvivel.zysx.bean.LoadMethod;
import com.norvivel.zysx.bean.PacketBean;
import com.norvivel.zysx.bean.ResponseBean;

import java.util.List;

import app.network.ApiClient;

import z7.Continuation;

public final class DataPacketCategoryViewModel extends FeedsModel {
    /**
     * Every paging argument is ignored. Each load asks getDataPackets for the whole list.
     */
    public Object getApi(LoadMethod loadMethod, Boolean bool, int i, int index, PacketBean item, List<PacketBean> items, Continuation<? super ResponseBean<List<PacketBean>>> $completion) {
        return ApiClient.instance.getApiService().getDataPackets($completion);
    }

    @Override
    public Object getApi(LoadMethod loadMethod, Boolean bool, int i, int index, Object item, Object items, Continuation $completion) {
        // Generic entry point from FeedsModel. It casts its arguments and delegates to the typed
        // overload above.
        return getApi(loadMethod, bool, i, index, (PacketBean) item, (List) items, $completion);
    }
}
