/*
 * Builds the list behind a feed of today's packet counts as exactly eight entries, numbered 1 to
 * 8. getApi either serves a preset initTaskBean once, without a request, or fetches today's data
 * from the API. When the fetch returns data, getApi publishes it to TaskUpdates.todayTaskLiveData
 * before converting it. Both paths go through convert, so the feed always sees the same
 * eight-entry shape.
 */
package com.norvivel.zysx.ui.packet.my

import app.network.ApiClient
import com.norvivel.zysx.base.feeds.FeedsModel
import com.norvivel.zysx.bean.LoadMethod
import com.norvivel.zysx.bean.MyPacketDataBean
import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.bean.TodayTaskBean
import common.TaskUpdates

class MyDataPacketViewModel : FeedsModel<List<MyPacketDataBean>, MyPacketDataBean>() {

    var initTaskBean : TodayTaskBean? = null

    /**
     * Always yields eight entries in packet order, and a missing bean or field counts as 0; e.g. a
     * bean with only packet3 = 5 gives (1,0), (2,0), (3,5), (4,0) … (8,0).
     */
    fun convert(bean: TodayTaskBean?): List<MyPacketDataBean> {
        val taskList = ArrayList<MyPacketDataBean>()
        taskList.add(MyPacketDataBean(1, bean?.packet1 ?: 0))
        taskList.add(MyPacketDataBean(2, bean?.packet2 ?: 0))
        taskList.add(MyPacketDataBean(3, bean?.packet3 ?: 0))
        taskList.add(MyPacketDataBean(4, bean?.packet4 ?: 0))
        taskList.add(MyPacketDataBean(5, bean?.packet5 ?: 0))
        taskList.add(MyPacketDataBean(6, bean?.packet6 ?: 0))
        taskList.add(MyPacketDataBean(7, bean?.packet7 ?: 0))
        taskList.add(MyPacketDataBean(8, bean?.packet8 ?: 0))
        return taskList
    }

    override suspend fun getApi(
        loadMethod: LoadMethod,
        loadDirectionUp: Boolean?,
        page: Int,
        size: Int,
        lastFeeds: MyPacketDataBean?,
        body: List<MyPacketDataBean>?
    ): ResponseBean<List<MyPacketDataBean>> {

        // A preset task bean is served once instead of loading it
        initTaskBean?.also {
            val taskList = convert(it)
            val response = ResponseBean(data = taskList, code = 200)
            // Cleared after first use so the next load, such as a refresh, goes to the network.
            initTaskBean = null
            return response
        }

        val response = ApiClient.apiService.getTodayPacket()
        response.data?.also {
            TaskUpdates.todayTaskLiveData.value = it
        }

        val code = response.code

        // Even when data is null, the feed gets eight zero-count entries along with the server's
        // code.
        val taskList = convert(response.data)
        return ResponseBean(data = taskList, code = code)
    }
}
