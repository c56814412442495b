/*
 * Fetches the user's shop and registers a new one through ApiClient.apiService, with each call
 * wrapped in requestApi. Fetching is fire-and-forget: the result lands in myStoreLiveData for
 * observers. Registration instead suspends its caller and turns the callback outcome into a
 * Boolean.
 */
package com.norvivel.zysx.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.ApiClient
import app.network.requestApi
import com.norvivel.zysx.bean.MyStoreWrapperBean
import com.norvivel.zysx.bean.StoreImageBean
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class StoreViewModel : ViewModel() {
    /**
     * Only the success callback of getMyStore writes it, so observers see nothing new until a
     * fetch succeeds.
     */
    val myStoreLiveData = MutableLiveData<MyStoreWrapperBean?>()
    fun getMyStore() {
        requestApi<MyStoreWrapperBean> {
            execute {
                ApiClient.apiService.getMyExShop()
            }
            setOnSuccess {
                myStoreLiveData.value = it
            }
        }
    }

    // Suspends until the registration request reports success (true) or an error (false).
    suspend fun storeRegister(
        store_name: String?,
        contact: String?,
        opened_at: String?,
        closed_at: String?,
        location: String?,
        address: String?,
        longitude: String?,
        latitude: String?,
        introduction: String?,
        business: String?,
        cover: StoreImageBean?,
        license: String?,
        banner: StoreImageBean?,
        images: List<StoreImageBean>?
    ) = suspendCancellableCoroutine<Boolean> { continuation ->
        val map = mapOf(
            "name" to store_name,
            "contact" to contact,
            "opened_at" to opened_at,
            "closed_at" to closed_at,
            "location" to location,
            "address" to address,
            "longitude" to longitude,
            "latitude" to latitude,
            "introduction" to introduction,
            "business" to business,
            "cover" to cover,
            "license" to license,
            "banner" to banner,
            "images" to images
        )
        // The map carries every argument, including nulls, and store_name goes out under the key
        // name.
        requestApi<Any> {
            execute {
                ApiClient.apiService.createExShop(map)
            }
            setOnSuccess {
                // Exactly one of these two callbacks should fire per request, because resuming the
                // same continuation twice throws IllegalStateException.
                continuation.resume(true)
            }
            setOnError {
                continuation.resume(false)
            }
        }
    }
}
