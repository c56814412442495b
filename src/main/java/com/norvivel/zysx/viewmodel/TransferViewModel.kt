/*
 * Wraps server calls for transfer, exchange, collection and payment screens in two forms. Action
 * methods suspend through suspendCancellableCoroutine, send a parameter map, and turn the success
 * or error callback into a Boolean, a nullable Boolean or a nullable order bean, so callers await
 * a plain value instead of catching exceptions. Config and statistics methods return nothing and
 * post the response into a matching MutableLiveData field for observers. Each call is independent;
 * no state is shared between methods except those LiveData fields.
 */
package com.norvivel.zysx.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.ApiClient
import app.network.requestApi
import app.network.requestInViewModelScope
import com.norvivel.zysx.bean.CollectGssBean
import com.norvivel.zysx.bean.CompositeStatisticsBean
import com.norvivel.zysx.bean.DailyLimitBean
import com.norvivel.zysx.bean.PayeeBean
import com.norvivel.zysx.bean.PlaceOrderBean
import com.norvivel.zysx.bean.PriceInfoBean
import com.norvivel.zysx.bean.ReceiveQrCodeBean
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Every suspending method resumes its continuation from exactly one of the two callbacks. If
 * neither callback runs, the caller stays suspended until its coroutine is cancelled.
 */
class TransferViewModel : ViewModel() {

    // Resumes with true when the request succeeds and false when it fails.
    suspend fun exchange(map: Map<String, Any>): Boolean = suspendCancellableCoroutine { continuation ->
        requestApi<Any> {
            // The caller builds the map, so its keys reach the service unchanged; the overload
            // taking coinId, amount and password builds the map itself.
            execute { ApiClient.apiService.createExchange(map) }
            setOnSuccess {
                continuation.resumeWith(Result.success(true))
            }
            // An error resumes normally with false instead of throwing, so callers cannot tell a
            // rejected request from a network failure.
            setOnError {
                continuation.resumeWith(Result.success(false))
            }
        }
    }

    /**
     * Uses the same success-to-true, error-to-false mapping as exchange, but with a caller-built
     * map; the amount and password overload below sends only "number" and "password".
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

    /**
     * Map form of gShopTransfer; like the other action methods, it reports only whether the call
     * succeeded.
     */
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

    //收款页面的配置信息
    val receiveQrCodeLiveData = MutableLiveData<ReceiveQrCodeBean>()

    /**
     * Returns immediately; the result arrives later through receiveQrCodeLiveData.
     */
    fun getReceiveQrCodeConfig() {
        requestInViewModelScope<ReceiveQrCodeBean> {
            execute {
                ApiClient.apiService.getCollectionConfig()
            }
            // There is no error handler, so on failure the LiveData keeps its previous value and
            // observers get no update.
            setOnSuccess { receiveQrCodeBean ->
                receiveQrCodeLiveData.postValue(receiveQrCodeBean)
            }
        }
    }

    /**
     * Filled by getPayeeInfo only on success; a failed lookup leaves the last payee in place.
     */
    val payeeLiveData = MutableLiveData<PayeeBean>()
    //检查收款方
    fun getPayeeInfo(key:String){
        requestInViewModelScope<PayeeBean> {
            execute {
                ApiClient.apiService.getPayee(key)
            }
            setOnSuccess { payeeBean ->
                payeeLiveData.postValue(payeeBean)
            }
        }
    }
    //检查是否能收款GSS
    suspend fun canCollectGss(key:String): Boolean? = suspendCancellableCoroutine { cont ->
        requestInViewModelScope<CollectGssBean> {
            execute {
                ApiClient.apiService.scanPlaceGss(key)
            }
            // The answer has three states. Status true gives true; a null status or a null bean
            // gives false; an error gives null (see 94), so callers can tell "cannot collect"
            // apart from "request failed".
            setOnSuccess { collectGssBean ->
                val result = collectGssBean?.status ?: false
                cont.resume(result)
            }
            setOnError {
                cont.resume(null)
            }
        }
    }

    /**
     * Same three-state mapping as the key-based overload, but it asks for the current user's
     * collection setting instead of a scanned key.
     */
    suspend fun canCollectGss(): Boolean? = suspendCancellableCoroutine { cont ->
        requestInViewModelScope<CollectGssBean> {
            execute {
                ApiClient.apiService.getCollectPlaceGss()
            }
            setOnSuccess { collectGssBean ->
                val result = collectGssBean?.status ?: false
                cont.resume(result)
            }
            setOnError {
                cont.resume(null)
            }
        }
    }

    //领取余额
    suspend fun exchange( coinId: Int, amount: Int, password: String): Boolean = suspendCancellableCoroutine { cont ->
        val params = mapOf(
            "coin_id" to coinId,
            "number" to amount,
            "password" to password,
            "use_deduction" to false
        )
        // Builds, for example, coinId 2 and amount 100 into {"coin_id":2, "number":100,
        // "password":…, "use_deduction":false}; use_deduction is always sent as false.
        requestInViewModelScope<Any> {
            execute {
                ApiClient.apiService.createExchange(params)
            }
            setOnSuccess {
                cont.resume(true)
            }
            setOnError {
                cont.resume(false)
            }
        }
    }


    /**
     * Sends the amount as "number" with the password; true means only that the server accepted the
     * conversion.
     */
    suspend fun gsToGSS(amount: Int,password: String): Boolean = suspendCancellableCoroutine { cont ->
        val params = mapOf(
            "number" to amount,
            "password" to password
        )
        requestInViewModelScope<Any> {
            execute {
                ApiClient.apiService.convertGsToGss(params)
            }
            setOnSuccess {
                cont.resume(true)
            }
            setOnError {
                cont.resume(false)
            }
        }
    }


    //买道具
    suspend fun mallTransferCheck(amount: Int,password: String): Boolean = suspendCancellableCoroutine { cont ->
        val params = mapOf(
            "number" to amount,
            "password" to password
        )
        // Check step before mallTransfer; both send the same two fields, so a caller can run this
        // and then the transfer with identical arguments.
        requestInViewModelScope<Any> {
            execute {
                ApiClient.apiService.checkMallTransfer(params)
            }
            setOnSuccess {
                cont.resume(true)
            }
            setOnError {
                cont.resume(false)
            }
        }
    }


    //取前
    suspend fun withdraw(coinId: Int, amount: Int, password: String): Boolean = suspendCancellableCoroutine { cont ->
        val params = mapOf(
            "coin_id" to coinId,
            "number" to amount,
            "password" to password,
            "use_deduction" to false
        )
        // Same four fields as the coinId-based exchange, including a fixed use_deduction of false,
        // but aimed at the withdraw endpoint.
        requestInViewModelScope<Any> {
            execute {
                ApiClient.apiService.withdraw(params)
            }
            setOnSuccess {
                cont.resume(true)
            }
            setOnError {
                cont.resume(false)
            }
        }
    }

    //gShop点击充值
    suspend fun gShopTransferCheck(amount: Int,password: String): Boolean =  suspendCancellableCoroutine { cont ->
        val params = mapOf(
            "number" to amount,
            "password" to password
        )
        requestInViewModelScope<Any> {
            execute {
                ApiClient.apiService.checkGShopTransfer(params)
            }
            setOnSuccess {
                cont.resume(true)
            }
            setOnError {
                cont.resume(false)
            }
        }
    }


    //gShop送道具
   suspend fun gShopTransfer(amount: Int,password: String): Boolean = suspendCancellableCoroutine { cont ->
        val params = mapOf(
            "number" to amount,
            "password" to password
        )
        // Typed form of gShopTransfer; it sends only "number" and "password".
        requestInViewModelScope<Any> {
            execute {
                ApiClient.apiService.createGShopTransfer(params)
            }
            setOnSuccess {
                cont.resume(true)
            }
            setOnError {
                cont.resume(false)
            }
        }
    }

    /**
     * Sends the same two fields as mallTransferCheck; a false result covers every kind of error.
     */
    suspend fun mallTransfer(amount: Int,password: String): Boolean = suspendCancellableCoroutine { cont ->
        val params = mapOf(
            "number" to amount,
            "password" to password
        )
        requestInViewModelScope<Any> {
            execute {
                ApiClient.apiService.createMallTransfer(params)
            }
            setOnSuccess {
                cont.resume(true)
            }
            setOnError {
                cont.resume(false)
            }
        }
    }

     /**
      * Updated only by compositeStatistics on success.
      */
     val compositeStatisticsLiveData = MutableLiveData<CompositeStatisticsBean>()

    fun compositeStatistics(){
        requestInViewModelScope<CompositeStatisticsBean> {
            execute {
                ApiClient.apiService.getCompositeStatistics()
            }
            setOnSuccess { compositeStatisticsBean ->
                compositeStatisticsLiveData.postValue(compositeStatisticsBean)
            }
        }
    }

      /**
       * Sends amount as a Double, so fractional amounts pass through unchanged; the map also
       * carries the trade password, remark and coin id.
       */
      suspend fun payCheck(amount:Double,tradePassword:String,payerRemark:String,coinId:Int):Boolean =  suspendCancellableCoroutine { cont ->
        val params = mapOf(
            "amount" to amount,
            "trade_password" to tradePassword,
            "payee_remark" to payerRemark,
            "coin_id" to coinId,
        )
        requestInViewModelScope<Any> {
            execute {
                ApiClient.apiService.checkCollectionPay(params)
            }
            setOnSuccess {
                cont.resume(true)
            }
            setOnError {
                cont.resume(false)
            }
        }
    }
    /**
     * Sends amount, trade password, remark and coin id; resumes with true on success and false on
     * any error.
     */
    suspend fun pay(amount:Double,tradePassword:String,payerRemark:String,coinId: Int): Boolean =  suspendCancellableCoroutine { cont ->
        val params = mapOf(
            "amount" to amount,
            "trade_password" to tradePassword,
            "payer_remark" to payerRemark,
            "coin_id" to coinId,
        )
        requestInViewModelScope<Any> {
            execute {
                ApiClient.apiService.payCollectionOrder(params)
            }
            setOnSuccess {
                cont.resume(true)
            }
            setOnError {
                cont.resume(false)
            }
        }
    }

    /**
     * Resumes with the bean on success and with null on error. A successful call whose payload is
     * null also yields null, so null does not prove the request failed.
     */
    suspend fun placeOrder(key:String,amount:Double,payerRemark: String,coinId: Int): PlaceOrderBean? =
    suspendCancellableCoroutine { cont ->
        val params = mapOf(
            "key" to key,
            "amount" to amount,
            "payee_remark" to payerRemark,
            "coin_id" to coinId
        )
        requestInViewModelScope<PlaceOrderBean> {
            execute {
                ApiClient.apiService.placeOrder(params)
            }
            setOnSuccess { placeOrderBean ->
                cont.resume(placeOrderBean)
            }
            setOnError {
                cont.resume(null)
            }
        }
    }

    /**
     * Holds the last limit fetched; a later call with another type overwrites it, so observers see
     * only the most recent type.
     */
    val dailyLimitLiveData = MutableLiveData<DailyLimitBean>()

    /**
     * The type string is passed straight to the service; failures post nothing.
     */
    fun getDailyLimit( type: String){
        requestInViewModelScope<DailyLimitBean> {
            execute {
                ApiClient.apiService.getDailyLimit(type)
            }
            setOnSuccess { dailyLimitBean ->
                dailyLimitLiveData.postValue(dailyLimitBean)
            }
        }
    }

    val priceInfoLiveData = MutableLiveData<PriceInfoBean>()

    /**
     * Result goes to priceInfoLiveData; with no error handler, a failed fetch leaves observers on
     * stale prices.
     */
    fun getPriceInfo(){
        requestInViewModelScope<PriceInfoBean> {
            execute {
                ApiClient.apiService.getCustomMarketInfo()
            }
            setOnSuccess { priceInfoBean ->
                priceInfoLiveData.postValue(priceInfoBean)
            }
        }
    }

}
