/*
 * Declares the app's HTTP endpoints for Retrofit, which builds the implementation and turns each
 * suspend method into one request. Most calls answer in the ResponseBean envelope, whose data is
 * typed per endpoint and left as Any where only code and message are read. Paths that start with a
 * slash resolve against the base URL's host, while full URLs go to their own hosts. Request bodies
 * are maps that the converter serializes. Where the values are typed Any?, @JvmSuppressWildcards
 * stops Kotlin from emitting a wildcard, which Retrofit would reject. String, Int and Boolean
 * values are final types, so they need no annotation.
 */
package app.network

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

import com.norvivel.zysx.bean.ArticleBean
import com.norvivel.zysx.bean.CaptchaBean
import com.norvivel.zysx.bean.CollectGssBean
import com.norvivel.zysx.bean.CompositeStatisticsBean
import com.norvivel.zysx.bean.DailyLimitBean
import com.norvivel.zysx.bean.ExchangeRecordBean
import com.norvivel.zysx.bean.FansBean
import com.norvivel.zysx.bean.FlowBean
import com.norvivel.zysx.bean.GeoBean
import com.norvivel.zysx.bean.LeagueBean
import com.norvivel.zysx.bean.LoginBean
import com.norvivel.zysx.bean.MyStoreWrapperBean
import com.norvivel.zysx.bean.OrderBean
import com.norvivel.zysx.bean.PacketBean
import com.norvivel.zysx.bean.PacketRecordBean
import com.norvivel.zysx.bean.PayeeBean
import com.norvivel.zysx.bean.PlaceOrderBean
import com.norvivel.zysx.bean.PointBean
import com.norvivel.zysx.bean.PriceInfoBean
import com.norvivel.zysx.bean.ReceiveQrCodeBean
import com.norvivel.zysx.bean.RemainTaskWrapperBean
import com.norvivel.zysx.bean.ResponseBean
import com.norvivel.zysx.bean.ShortVideoBean
import com.norvivel.zysx.bean.StoreBean
import com.norvivel.zysx.bean.SystemNoticeBean
import com.norvivel.zysx.bean.SystemNoticeDetailBean
import com.norvivel.zysx.bean.TaskBean
import com.norvivel.zysx.bean.TaskCompleteBean
import com.norvivel.zysx.bean.TaskReceiveFeedsBean
import com.norvivel.zysx.bean.TaskRecordBean
import com.norvivel.zysx.bean.TodayTaskBean
import com.norvivel.zysx.bean.UpdateBean
import com.norvivel.zysx.bean.UploadImageBean
import com.norvivel.zysx.bean.UserInfoBean
import com.norvivel.zysx.bean.WithdrawRecordBean

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Every method except downloadFile returns the parsed body directly. For a non-2xx reply Retrofit
 * therefore throws HttpException instead of returning a ResponseBean, and network failures surface
 * as IOException.
 */
interface ApiService {
    @POST("/api/register")
    suspend fun register(@Body body: Map<String, String>): ResponseBean<Any>

    /**
     * The query key is AppId no matter what the parameter is called, because the parameter name
     * plays no part in the URL.
     */
    @GET("/api/version")
    suspend fun getVersionInfo(@Query("AppId") packageName: String): ResponseBean<UpdateBean>

    @POST("/api/captcha")
    suspend fun createCaptcha(): ResponseBean<CaptchaBean>

    @POST("/api/password-login")
    suspend fun passwordLogin(@Body body: Map<String, String>): ResponseBean<LoginBean>

    @PATCH("/api/forget-password")
    suspend fun forgetPassword(@Body body: Map<String, String>): ResponseBean<Any>

    /**
     * The Any? values let one map mix strings, numbers and nulls in a single body.
     */
    @POST("/api/sms")
    suspend fun sendSms(@Body body: Map<String, @JvmSuppressWildcards Any?>): ResponseBean<Any>

    @GET("/api/me")
    suspend fun getUserInfo(): ResponseBean<UserInfoBean>

    @GET(" /api/assets")
    suspend fun getAssets(): ResponseBean<MutableList<PointBean>>

    /**
     * Paged list endpoints take a page query argument. These three transfer-record calls all use
     * WithdrawRecordBean as their item type.
     */
    @GET("/api/assets/withdraws")
    suspend fun getWithdrawRecords(@Query("page") page: Int): ResponseBean<List<WithdrawRecordBean>>

    @GET("/api/assets/mall-transfers")
    suspend fun getMallTransfers(@Query("page") page: Int): ResponseBean<List<WithdrawRecordBean>>

    @GET("/api/assets/g-shop-transfers")
    suspend fun getGShopTransfers(@Query("page") page: Int): ResponseBean<List<WithdrawRecordBean>>

    @POST("/api/assets/withdraw")
    suspend fun withdraw(@Body body: Map<String, @JvmSuppressWildcards Any?>): ResponseBean<Any>

    /**
     * Query parameters are appended in parameter order. For example, page 2 and coin 1 give
     * ?page=2&coin_id=1.
     */
    @GET("/api/exchanges")
    suspend fun getExchangeRecords(@Query("page") page: Int, @Query("coin_id") coinId: Int): ResponseBean<List<ExchangeRecordBean>>

    @POST("/api/face/v3/recognition")
    suspend fun verifyFaceRecognition(@Body body: Map<String, String>): ResponseBean<Any>

    @GET("/api/face/verification/pay")
    suspend fun getFaceVerificationPay(): ResponseBean<Any>

    @POST("/api/exchanges")
    suspend fun createExchange(@Body body: Map<String, @JvmSuppressWildcards Any?>): ResponseBean<Any>

    @POST("/api/face/assists")
    suspend fun submitFaceAssists(@Body body: Map<String, String>): ResponseBean<Any>

    @POST("/api/user/bind-push-id")
    suspend fun bindPushId(@Body body: Map<String, String>): ResponseBean<Any>

    @PATCH("/api/user/avatar")
    suspend fun updateAvatar(@Body body: Map<String, String>): ResponseBean<Any>

    @PATCH("/api/user/nickname")
    suspend fun updateNickname(@Body body: Map<String, String>): ResponseBean<Any>

    @PATCH("/api/user/address")
    suspend fun updateAddress(@Body body: Map<String, String>): ResponseBean<Any>

    @PATCH("/api/user/allow-notice")
    suspend fun updateAllowNotice(@Body body: Map<String, Boolean>): ResponseBean<Any>

    @PATCH("/api/user/allow-voice-notice")
    suspend fun updateAllowVoiceNotice(@Body body: Map<String, Boolean>): ResponseBean<Any>

    @PATCH("/api/user/trade-password")
    suspend fun updateTradePassword(@Body body: Map<String, String>): ResponseBean<Any>

    @PATCH("/api/user/login-password")
    suspend fun updateLoginPassword(@Body body: Map<String, String>): ResponseBean<Any>

    @PATCH("/api/v-level")
    suspend fun updateVLevel(@Body body: Map<String, Int>): ResponseBean<Any>

    @POST("/api/user/test-push-notice")
    suspend fun testPushNotice(): ResponseBean<Any>

    @GET("/api/announcements")
    suspend fun getAnnouncements(): ResponseBean<List<SystemNoticeBean>>

    /**
     * Retrofit replaces {id} with the URL-encoded id argument, so a slash inside it stays inside
     * one path segment.
     */
    @GET("/api/announcements/{id}")
    suspend fun getAnnouncementDetail(@Path("id") id: String): ResponseBean<SystemNoticeDetailBean>

    @GET("/api/custom-market/info")
    suspend fun getCustomMarketInfo(): ResponseBean<PriceInfoBean>

    @GET("/api/daily-limit")
    suspend fun getDailyLimit(@Query("type") type: String): ResponseBean<DailyLimitBean>

    @GET("/api/packets")
    suspend fun getPackets(): ResponseBean<List<PacketBean>>

    @GET("/api/packet-orders")
    suspend fun getPacketOrders(@Query("packet_id") packetId: Int, @Query("page") page: Int): ResponseBean<List<PacketRecordBean>>

    /**
     * This is a full URL, so the call bypasses the base URL, as getTodayPacket, completeTask and
     * applyForTask also do. The page and limit values are appended as query parameters.
     */
    @GET("http://tasks.example/gvtask/packet/receive")
    suspend fun getPacketReceiveFeeds(@Query("page") page: Int, @Query("limit") limit: Int): ResponseBean<List<TaskReceiveFeedsBean>>

    @GET("/api/composite-stat")
    suspend fun getCompositeStatistics(): ResponseBean<CompositeStatisticsBean>

    @GET("/api/packet-order/{order_id}/tasks")
    suspend fun getPacketOrderTasks(@Path("order_id") orderId: String): ResponseBean<List<TaskBean>>

    /**
     * createPacketOrder and checkPacketOrder post the same Map<String, Int> shape to sibling
     * paths. The same create/check pairing appears for mall transfers, g-shop transfers and
     * collection payments.
     */
    @POST("/api/packet-orders")
    suspend fun createPacketOrder(@Body body: Map<String, Int>): ResponseBean<Any>

    @POST("/api/packet-orders/check")
    suspend fun checkPacketOrder(@Body body: Map<String, Int>): ResponseBean<Any>

    @GET("http://tasks.example/gvtask/packet/today")
    suspend fun getTodayPacket(): ResponseBean<TodayTaskBean>

    @GET("/api/tasks/all-remaining")
    suspend fun getAllRemainingTasks(): ResponseBean<RemainTaskWrapperBean>

    @GET("/api/tasks/records")
    suspend fun getTaskRecords(@Query("task_type") taskType: String, @Query("page") page: Int): ResponseBean<List<TaskRecordBean>>

    @POST("http://tasks.example/gvtask/task/complete")
    suspend fun completeTask(@Body body: Map<String, String>): ResponseBean<TaskCompleteBean>

    /**
     * The envelope carries a plain String in data rather than a parsed object.
     */
    @GET("http://tasks.example/gvtask/task/apply")
    suspend fun applyForTask(): ResponseBean<String>

    /**
     * Short video, short article and ad video records each have a create call that posts a map and
     * a submit call that puts the record id in the path. Only the first two parse the created
     * record.
     */
    @POST("/api/tasks/short-video-records")
    suspend fun createShortVideoRecord(@Body body: Map<String, @JvmSuppressWildcards Any?>): ResponseBean<ShortVideoBean>

    @POST("/api/tasks/short-video-records/{id}")
    suspend fun submitShortVideoRecord(@Path("id") id: String): ResponseBean<Any>

    @POST("/api/tasks/short-article-records")
    suspend fun createShortArticleRecord(@Body body: Map<String, @JvmSuppressWildcards Any?>): ResponseBean<ArticleBean>

    @POST("/api/tasks/short-article-records/{id}")
    suspend fun submitShortArticleRecord(@Path("id") id: String): ResponseBean<Any>

    @POST("/api/tasks/ad-video-records")
    suspend fun createAdVideoRecord(@Body body: Map<String, @JvmSuppressWildcards Any?>): ResponseBean<Any>

    @POST("/api/tasks/ad-video-records/{id}")
    suspend fun submitAdVideoRecord(@Path("id") id: String): ResponseBean<Any>

    @GET("/api/my-league")
    suspend fun getMyLeague(): ResponseBean<LeagueBean>

    @GET("/api/my-fans")
    suspend fun getMyFans(): ResponseBean<List<FansBean>>

    @GET("/api/flows/v2")
    suspend fun getFlows(@Query("page") page: Int, @Query("coin_id") coinId: Int): ResponseBean<List<FlowBean>>

    @POST("/api/upload/info")
    @Multipart
    suspend fun uploadImageInfo(@Part parts: List<MultipartBody.Part>): ResponseBean<UploadImageBean>

    @POST("/api/assets/mall-transfer")
    suspend fun createMallTransfer(@Body body: Map<String, @JvmSuppressWildcards Any?>): ResponseBean<Any>

    @POST("/api/assets/mall-transfer-check")
    suspend fun checkMallTransfer(@Body body: Map<String, @JvmSuppressWildcards Any?>): ResponseBean<Any>

    @POST("/api/assets/g-shop-transfer")
    suspend fun createGShopTransfer(@Body body: Map<String, @JvmSuppressWildcards Any?>): ResponseBean<Any>

    @POST("/api/assets/g-shop-transfer-check")
    suspend fun checkGShopTransfer(@Body body: Map<String, @JvmSuppressWildcards Any?>): ResponseBean<Any>

    @POST("/api/gs-to-gss")
    suspend fun convertGsToGss(@Body body: Map<String, @JvmSuppressWildcards Any?>): ResponseBean<Any>

    /**
     * This call sits outside the envelope: the reply parses straight into GeoBean. The URL already
     * holds one fixed query parameter, and Retrofit appends address after it.
     */
    @GET("https://restapi.amap.com/v3/geocode/geo?key=YOUR_AMAP_KEY")
    suspend fun geocodeAddress(@Query("address") address: String): GeoBean

    @GET("/api/collection-orders/payee")
    suspend fun getPayee(@Query("key") key: String): ResponseBean<PayeeBean>

    @GET("/api/collection-orders/config")
    suspend fun getCollectionConfig(): ResponseBean<ReceiveQrCodeBean>

    @POST("/api/collection-orders/place")
    suspend fun placeOrder(@Body body: Map<String, @JvmSuppressWildcards Any?>): ResponseBean<PlaceOrderBean>

    /**
     * The type, page and size values go into the query string in that order.
     */
    @GET("/api/collection-orders")
    suspend fun getCollectionOrders(@Query("type") type: String, @Query("page") page: Int, @Query("size") size: Int): ResponseBean<List<OrderBean>>

    @POST("/api/collection-orders/pay")
    suspend fun payCollectionOrder(@Body body: Map<String, @JvmSuppressWildcards Any?>): ResponseBean<Any>

    @POST("/api/collection-orders/pay-check")
    suspend fun checkCollectionPay(@Body body: Map<String, @JvmSuppressWildcards Any?>): ResponseBean<Any>

    @GET
    @Streaming
    suspend fun downloadFile(@Url url: String): Response<ResponseBody>

    @GET("/api/collection-orders/scan-place-gss")
    suspend fun scanPlaceGss(@Query("key") key: String): ResponseBean<CollectGssBean>

    @GET("/api/collection-orders/set-place-gss")
    suspend fun getCollectPlaceGss(): ResponseBean<CollectGssBean>

    @POST("/api/ex-shop")
    suspend fun createExShop(@Body body: Map<String, @JvmSuppressWildcards Any?>): ResponseBean<Any>

    @GET("/api/my-ex-shop")
    suspend fun getMyExShop(): ResponseBean<MyStoreWrapperBean>

    /**
     * All six arguments are query parameters. The coordinates and radius are Strings, so the
     * caller decides how they are formatted.
     */
    @GET("/api/experience-shops")
    suspend fun getExperienceShops(@Query("name") name: String, @Query("page") page: Int, @Query("size") size: Int, @Query("longitude") longitude: String, @Query("latitude") latitude: String, @Query("radius") radius: String): ResponseBean<List<StoreBean>>

    @GET("/api/experience-shops/{id}")
    suspend fun getExperienceShop(@Path("id") id: String): ResponseBean<StoreBean>
}
