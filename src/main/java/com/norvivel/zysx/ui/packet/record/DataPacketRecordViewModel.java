/*
 * Supplies the record feed's data: each load asks ApiClient's service for the orders of the stored
 * packet id at the requested page. The other load parameters play no part in the request. The
 * fragment sets packetId on view creation, and until then it is 1.
 */
package com.norvivel.zysx.ui.packet.record;

import app.network.ApiClient;

import com.norvivel.zysx.base.feeds.FeedsModel;
import com.norvivel.zysx.bean.LoadMethod;
import com.norvivel.zysx.bean.PacketRecordBean;
import com.norvivel.zysx.bean.ResponseBean;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class DataPacketRecordViewModel extends FeedsModel<List<? extends PacketRecordBean>, PacketRecordBean> {
    private int packetId = 1;

    /**
     * Returned through getDefaultMinSize to the base feed model. It starts at 5 and can be
     * replaced through setDefaultMinSize.
     */
    private int defaultMinSize=5;

    @Override
    public Object getApi(LoadMethod loadMethod, Boolean refresh, int page, int pageSize, PacketRecordBean lastData, List<? extends PacketRecordBean> allDataList, Continuation<? super ResponseBean<List<? extends PacketRecordBean>>> continuation) {
        // Only packetId and page reach the request, and the continuation is passed on raw so the
        // service call's result comes back through it.
        return ApiClient.apiService.getPacketOrders(getPacketId(), page, (Continuation) continuation);
    }

    @Override
    public int getDefaultMinSize() {
        return defaultMinSize;
    }

    public int getPacketId() {
        return packetId;
    }

    public void setPacketId(int packetId) {
        this.packetId = packetId;
    }

    @Override
    public void setDefaultMinSize(int defaultMinSize) {
        this.defaultMinSize = defaultMinSize;
    }
}
