/*
 * Wraps task and reward network calls on ApiClient.apiService for a screen. getRemainTask
 * publishes its result through LiveData, while every suspend function turns the callback-style
 * requestInViewModelScope builder into a single suspending call via suspendCancellableCoroutine.
 * Each suspend call resumes from either its success or its error callback, so failures come back
 * as null, an empty string or false rather than as exceptions. The finish calls create a record
 * from a start/end/token map. The reward calls submit a record by its String id.
 */
package com.norvivel.zysx.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.ApiClient
import app.network.requestInViewModelScope
import com.norvivel.zysx.bean.RemainTaskWrapperBean
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class PointViewModel : ViewModel(){
    /**
     * Holds the latest remaining-task result and becomes null after a failed request.
     */
    val remainTaskLiveData = MutableLiveData<RemainTaskWrapperBean?>()

    fun getRemainTask(){
        // Assigning value uses LiveData.setValue, which only works on the main thread, so this
        // relies on the callbacks running there.
        requestInViewModelScope{
            execute {
                ApiClient.apiService.getAllRemainingTasks()
            }
            setOnSuccess {
                remainTaskLiveData.value = it
            }
            setOnError {
                remainTaskLiveData.value = null
            }
        }
    }

    // Resumes with null when the request fails
    suspend fun suspendGetRemainTask(): RemainTaskWrapperBean? {
        // Suspends the caller until one of the two callbacks runs, and each path resumes exactly
        // once.
        return suspendCancellableCoroutine { continuation ->
            requestInViewModelScope{
                execute {
                    ApiClient.apiService.getAllRemainingTasks()
                }
                setOnSuccess {
                    continuation.resume(it)
                }
                setOnError {
                    continuation.resume(null)
                }
            }
        }
    }



    suspend fun finishArticle(start:Long, end:Long, token:String):String?{
        return suspendCancellableCoroutine { continuation ->
            val map = mapOf(
                "start" to start,
                "end" to end,
                "token" to token
            )
            // The start and end timestamps and the token are sent together as one map for
            // createShortArticleRecord.
            requestInViewModelScope {
                execute {
                    ApiClient.apiService.createShortArticleRecord(map)
                }
                setOnSuccess {
                    // A successful response resumes with the record's id, or with null when the
                    // body has no record; an error resumes with an empty string, so callers can
                    // tell the two cases apart.
                    continuation.resume(it?.id)
                }
                setOnError {
                    continuation.resume("")
                }
            }
        }
    }

    /**
     * Resumes true only when submitting the record with this id succeeds, and false on any error.
     */
    suspend fun getArticleReward(id: String):Boolean{
        return suspendCancellableCoroutine { continuation ->
            requestInViewModelScope {
                execute {
                    ApiClient.apiService.submitShortArticleRecord(id)
                }
                setOnSuccess {
                    continuation.resume(true)
                }
                setOnError {
                    continuation.resume(false)
                }
            }
        }
    }
    /**
     * Takes the same three-field map as finishArticle but yields only success as a Boolean, not a
     * record id.
     */
    suspend fun finishRewardVideo(start:Long, end:Long, token:String):Boolean{
        return suspendCancellableCoroutine { continuation ->
            val map = mapOf(
                "start" to start,
                "end" to end,
                "token" to token
            )
            requestInViewModelScope {
                execute {
                    ApiClient.apiService.createAdVideoRecord(map)
                }
                setOnSuccess {
                    continuation.resume(true)
                }
                setOnError {
                    continuation.resume(false)
                }
            }
        }
    }

    /**
     * Follows finishArticle: success resumes with the created record's id or null, and an error
     * resumes with an empty string.
     */
    suspend fun finishShortVideo(start:Long, end:Long, token:String):String?{
        return suspendCancellableCoroutine { continuation ->
            val map = mapOf(
                "start" to start,
                "end" to end,
                "token" to token
            )
            requestInViewModelScope {
                execute {
                    ApiClient.apiService.createShortVideoRecord(map)
                }
                setOnSuccess {
                    continuation.resume(it?.id)
                }
                setOnError {
                    continuation.resume("")
                }
            }
        }
    }

    /**
     * Submits the ad video record by id, resuming true on success and false on error.
     */
    suspend fun getAdReward(id:String):Boolean{
        return suspendCancellableCoroutine { continuation ->
            requestInViewModelScope {
                execute {
                    ApiClient.apiService.submitAdVideoRecord(id)
                }
                setOnSuccess {
                    continuation.resume(true)
                }
                setOnError {
                    continuation.resume(false)
                }
            }
        }

    }

    /**
     * Submits the short video record by id, with the same true/false outcome as getAdReward.
     */
    suspend fun getShortVideoReward(id:String):Boolean{
        return suspendCancellableCoroutine { continuation ->
            requestInViewModelScope {
                execute {
                    ApiClient.apiService.submitShortVideoRecord(id)
                }
                setOnSuccess {
                    continuation.resume(true)
                }
                setOnError {
                    continuation.resume(false)
                }
            }
        }
    }
}
