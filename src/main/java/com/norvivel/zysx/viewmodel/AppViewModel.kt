/*
 * Wraps the app's server calls for version info, store and announcement details, notification
 * preferences, geocoding and image upload. The callback-style methods start a request through
 * requestInViewModelScope and write only successful results into LiveData holders, which callers
 * observe through the public fields or the getter functions. The suspend variants turn the same
 * callback request into one awaited result with suspendCancellableCoroutine, resuming from
 * whichever of the success or error callbacks runs. No error handler writes a LiveData, so a
 * failed call leaves its previous value in place.
 */
package com.norvivel.zysx.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.ApiClient
import app.network.requestInViewModelScope
import com.norvivel.zysx.App
import com.norvivel.zysx.bean.Geo
import com.norvivel.zysx.bean.StoreBean
import com.norvivel.zysx.bean.SystemNoticeDetailBean
import com.norvivel.zysx.bean.UpdateBean
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import kotlin.coroutines.resume
import session.UserSession

class AppViewModel : ViewModel() {

    /**
     * Written only by getAppVersion on success, using this app's own package name as the query.
     */
    val updateLiveData = MutableLiveData<UpdateBean>()

    /**
     * Public and holds the flag the last successful update set.
     */
    val allowNoticeLiveData = MutableLiveData<Any>()

    /**
     * Private, so only this class writes it, but the getter returns this same mutable instance.
     */
    private val systemNoticeDetailLiveData = MutableLiveData<SystemNoticeDetailBean>()

    private val storeDetailLiveData = MutableLiveData<StoreBean>()

    fun getAppVersion() {
        requestInViewModelScope(this) {
            execute {
                ApiClient.apiService.getVersionInfo(packageName = App.instance.packageName)
            }

            setOnSuccess {
               updateLiveData.value = it
            }
        }
    }


    /**
     * Uses the first geocode's location, split on commas, with at least two parts required:
     * "116.4,39.9" gives Geo("116.4", "39.9"), "a,b,c" gives Geo("a", "b"), and "116.4" gives
     * null. The result is also null when the response or its geocode list is null or the list is
     * empty.
     */
    suspend fun getGeo(address:String): Geo? = coroutineScope{
        return@coroutineScope ApiClient.apiService.geocodeAddress(address)
            ?.geocodes?.firstOrNull()?.let {
                val geoList =  it.location.split(",")
                if (geoList.size >= 2) {
                    return@let Geo(geoList[0],geoList[1])
                }
                null
            }
    }

    fun getStoreDetail(id: String) {
        requestInViewModelScope(this) {
            execute {
                ApiClient.apiService.getExperienceShop(id)
            }

            setOnSuccess {
                storeDetailLiveData.value = it
            }
        }
    }

    fun getStoreDetailLiveData() = storeDetailLiveData

    fun getSystemNoticeDetail(id:String){
        requestInViewModelScope(this) {
           execute {
               ApiClient.apiService.getAnnouncementDetail(id)
           }

            setOnSuccess {
                systemNoticeDetailLiveData.value = it
            }
        }
    }

    fun getSystemNoticeDetailLiveData() = systemNoticeDetailLiveData


    /**
     * Posts the requested value, not anything read from the response, and only after the server
     * accepts it.
     */
    fun setAllowNotice(allow: Boolean) {
        val params = mapOf("allow_notice" to allow)
        requestInViewModelScope(this) {
            execute {
                ApiClient.apiService.updateAllowNotice(params)
            }

            setOnSuccess {
                allowNoticeLiveData.value = allow
            }
        }
    }

    /**
     * Suspends until the update returns: the requested flag on success, the session's unchanged
     * flag on failure.
     */
    suspend fun suspendSetAllowNotice(allow: Boolean): Boolean = suspendCancellableCoroutine {continuation->
        val params = mapOf("allow_notice" to allow)
        requestInViewModelScope(this) {
            execute {
                ApiClient.apiService.updateAllowNotice(params)
            }

            setOnSuccess {
                continuation.resume(allow)
            }
            setOnError {
                continuation.resume(UserSession.getAllowNotice())
            }
        }
    }

    /**
     * Works like suspendSetAllowNotice for the voice flag, sent under "allow_voice_notice". On
     * error it returns UserSession.getAllowVoiceNotice(), so the caller gets the stored flag.
     */
    suspend fun suspendSetAllowVoiceNotice(allow: Boolean): Boolean = suspendCancellableCoroutine {continuation->
        val params = mapOf("allow_voice_notice" to allow)
        requestInViewModelScope(this) {
            execute {
                ApiClient.apiService.updateAllowVoiceNotice(params)
            }

            setOnSuccess {
                continuation.resume(allow)
            }
            setOnError {
                continuation.resume(UserSession.getAllowVoiceNotice())
            }
        }
    }

    suspend fun suspendUploadImage(file: File): String? = suspendCancellableCoroutine {continuation->
        val mediaType = "image/*".toMediaType()
        val requestFile = file.asRequestBody(mediaType)
        val fileBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart(
                "file",
                "upload.jpg",
                requestFile
            )
            .addFormDataPart("scene", "upload")
            .build().parts
        requestInViewModelScope(this) {
            execute {
                ApiClient.apiService.uploadImageInfo(parts = fileBody)
            }

            setOnSuccess {
                // Resumes with null when the service returns no body.
                continuation.resume(it?.url)
            }

            // A failed upload yields an empty url
            setOnError {
                continuation.resume("")
            }
        }
    }
    /**
     * Sends the same request as suspendUploadImage, but registers no callbacks, so neither the url
     * nor an error reaches the caller.
     */
    fun uploadImage(file: File) {
        val mediaType = "image/*".toMediaType()
        val requestFile = file.asRequestBody(mediaType)
        val fileBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart(
                "file",
                "upload.jpg",
                requestFile
            )
            .addFormDataPart("scene", "upload")
            .build().parts
        requestInViewModelScope(this) {
            execute {
                ApiClient.apiService.uploadImageInfo(parts = fileBody)
            }
        }
    }
}
