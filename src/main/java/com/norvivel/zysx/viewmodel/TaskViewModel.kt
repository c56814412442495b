package com.norvivel.zysx.viewmodel

import androidx.lifecycle.ViewModel
import app.network.ApiClient
import app.network.requestInViewModelScope
import com.norvivel.zysx.bean.TaskCompleteBean
import com.norvivel.zysx.bean.TaskReceiveFeedsBean
import com.norvivel.zysx.bean.TodayTaskBean
import common.TaskUpdates
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Today's packet task, the packet receive records, the task-center task (apply, then complete) and
 * packet orders. Today's task is also posted to the shared TaskUpdates.todayTaskLiveData.
 */
class TaskViewModel : ViewModel() {

    fun getTodayTask() {
        requestInViewModelScope<TodayTaskBean> {
            execute { ApiClient.apiService.getTodayPacket() }
            setOnSuccess { TaskUpdates.todayTaskLiveData.value = it }
        }
    }

    // Resumes with null when the request fails
    suspend fun suspendGetTodayTask(): TodayTaskBean? = suspendCancellableCoroutine { cont ->
        requestInViewModelScope<TodayTaskBean> {
            execute { ApiClient.apiService.getTodayPacket() }
            setOnSuccess {
                TaskUpdates.todayTaskLiveData.value = it
                cont.resume(it)
            }
            setOnError { cont.resume(null) }
        }
    }

    // The first page of receive records; null when the request fails
    suspend fun suspendGetReceiveList(): List<TaskReceiveFeedsBean>? = suspendCancellableCoroutine { cont ->
        requestInViewModelScope<List<TaskReceiveFeedsBean>> {
            execute { ApiClient.apiService.getPacketReceiveFeeds(1, 10) }
            setOnSuccess { cont.resume(it ?: emptyList()) }
            setOnError { cont.resume(null) }
        }
    }

    // The task's extra token; "" when the task was not applied
    suspend fun applyTask(): String = suspendCancellableCoroutine { cont ->
        requestInViewModelScope<String> {
            execute { ApiClient.apiService.applyForTask() }
            setOnSuccess { cont.resume(it ?: "") }
            setOnError { cont.resume("") }
        }
    }

    // Null when the request fails
    suspend fun finishTask(extra: String, adId: String): TaskCompleteBean? = suspendCancellableCoroutine { cont ->
        requestInViewModelScope<TaskCompleteBean> {
            execute { ApiClient.apiService.completeTask(mapOf("extra" to extra, "ad_id" to adId)) }
            setOnSuccess { cont.resume(it) }
            setOnError { cont.resume(null) }
        }
    }

    // No endpoint takes the Wi-Fi record, so it stays unsent.
    fun recordWifiInfo(longitude: String, latitude: String, ssid: String) {}

    suspend fun checkExchangePacket(packetId: Int, coinId: Int): Boolean = suspendCancellableCoroutine { cont ->
        requestInViewModelScope<Any> {
            execute { ApiClient.apiService.checkPacketOrder(mapOf("packet_id" to packetId, "coin_id" to coinId)) }
            setOnSuccess { cont.resume(true) }
            setOnError { cont.resume(false) }
        }
    }

    suspend fun exchangePacket(packetId: Int, coinId: Int): Boolean = suspendCancellableCoroutine { cont ->
        requestInViewModelScope<Any> {
            execute { ApiClient.apiService.createPacketOrder(mapOf("packet_id" to packetId, "coin_id" to coinId)) }
            setOnSuccess { cont.resume(true) }
            setOnError { cont.resume(false) }
        }
    }
}
