package com.norvivel.zysx.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norvivel.zysx.bean.CompositeStatisticsBean
import com.norvivel.zysx.bean.DailyLimitBean
import kotlinx.coroutines.suspendCancellableCoroutine
import app.network.ApiClient
import network.requestApi

class TransferViewModel : ViewModel() {

    val dailyLimitLiveData = MutableLiveData<DailyLimitBean?>()

    val compositeStatisticsLiveData = MutableLiveData<CompositeStatisticsBean?>()

    fun getDailyLimit(type: String) {
        requestApi<DailyLimitBean> {
            execute { ApiClient.apiService.getDailyLimit(type) }
            // Only success writes the LiveData, via setValue, so this callback must run on the
            // main thread.
            setOnSuccess { bean ->
                dailyLimitLiveData.value = bean
            }
        }
    }

    // Resumes with true when the request succeeds and false when it fails.
    suspend fun exchange(map: Map<String, Any>): Boolean = suspendCancellableCoroutine { continuation ->
        requestApi<Any> {
            execute { ApiClient.apiService.createExchange(map) }
            setOnSuccess {
                continuation.resumeWith(Result.success(true))
            }
            setOnError {
                // No cancellation handler is registered, so cancelling the caller does not stop
                // this request; a later resume on the cancelled continuation is dropped.
                continuation.resumeWith(Result.success(false))
            }
        }
    }

    /**
     * Same contract as exchange: a failed call resumes with false instead of throwing, so callers
     * must branch on the result rather than catch.
     */
    suspend fun gShopTransferCheck(map: Map<String, Any>): Boolean = suspendCancellableCoroutine { continuation ->
        requestApi<Any> {
            execute { ApiClient.apiService.checkGShopTransfer(map) }
            setOnSuccess {
                continuation.resumeWith(Result.success(true))
            }
            setOnError {
                continuation.resumeWith(Result.success(false))
            }
        }
    }

    suspend fun gShopTransfer(map: Map<String, Any>): Boolean = suspendCancellableCoroutine { continuation ->
        requestApi<Any> {
            execute { ApiClient.apiService.createGShopTransfer(map) }
            setOnSuccess {
                continuation.resumeWith(Result.success(true))
            }
            setOnError {
                continuation.resumeWith(Result.success(false))
            }
        }
    }

    fun compositeStatistics() {
        requestApi<CompositeStatisticsBean> {
            execute { ApiClient.apiService.compositeStatistics() }
            setOnSuccess { bean ->
                compositeStatisticsLiveData.value = bean
            }
        }
    }

}
