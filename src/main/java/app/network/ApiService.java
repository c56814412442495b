package app.network;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import com.norvivel.zysx.bean.ArticleBean;
import com.norvivel.zysx.bean.CaptchaBean;
import com.norvivel.zysx.bean.CollectGssBean;
import com.norvivel.zysx.bean.CompositeStatisticsBean;
import com.norvivel.zysx.bean.DailyLimitBean;
import com.norvivel.zysx.bean.ExchangeRecordBean;
import com.norvivel.zysx.bean.FansBean;
import com.norvivel.zysx.bean.FlowBean;
import com.norvivel.zysx.bean.GeoBean;
import com.norvivel.zysx.bean.LeagueBean;
import com.norvivel.zysx.bean.LoginBean;
import com.norvivel.zysx.bean.MyStoreWrapperBean;
import com.norvivel.zysx.bean.OrderBean;
import com.norvivel.zysx.bean.PacketBean;
import com.norvivel.zysx.bean.PacketRecordBean;
import com.norvivel.zysx.bean.PayeeBean;
import com.norvivel.zysx.bean.PlaceOrderBean;
import com.norvivel.zysx.bean.PointBean;
import com.norvivel.zysx.bean.PriceInfoBean;
import com.norvivel.zysx.bean.ReceiveQrCodeBean;
import com.norvivel.zysx.bean.RemainTaskWrapperBean;
import com.norvivel.zysx.bean.ResponseBean;
import com.norvivel.zysx.bean.ShortVideoBean;
import com.norvivel.zysx.bean.StoreBean;
import com.norvivel.zysx.bean.SystemNoticeBean;
import com.norvivel.zysx.bean.SystemNoticeDetailBean;
import com.norvivel.zysx.bean.TaskBean;
import com.norvivel.zysx.bean.TaskCompleteBean;
import com.norvivel.zysx.bean.TaskReceiveFeedsBean;
import com.norvivel.zysx.bean.TaskRecordBean;
import com.norvivel.zysx.bean.TodayTaskBean;
import com.norvivel.zysx.bean.UpdateBean;
import com.norvivel.zysx.bean.UploadImageBean;
import com.norvivel.zysx.bean.UserInfoBean;
import com.norvivel.zysx.bean.WithdrawRecordBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import kotlin.coroutines.Continuation;
import retrofit2.Response;

public interface ApiService {
    @POST("/api/register")
    Object register(@Body Map<String, String> body, Continuation<? super ResponseBean<Object>> continuation);

    @GET("/api/version")
    Object getVersionInfo(@Query("AppId") String bId, Continuation<? super ResponseBean<UpdateBean>> continuation);

    @POST("/api/captcha")
    Object createCaptcha(Continuation<? super ResponseBean<CaptchaBean>> continuation);

    @POST("/api/password-login")
    Object passwordLogin(@Body Map<String, String> body, Continuation<? super ResponseBean<LoginBean>> continuation);

    @PATCH("/api/forget-password")
    Object forgetPassword(@Body Map<String, String> body, Continuation<? super ResponseBean<Object>> continuation);

    @POST("/api/sms")
    Object sendSms(@Body Map<String, Object> body, Continuation<? super ResponseBean<Object>> continuation);

    @GET("/api/me")
    Object getUserInfo(Continuation<? super ResponseBean<UserInfoBean>> continuation);

    @GET(" /api/assets")
    Object getAssets(Continuation<? super ResponseBean<List<PointBean>>> continuation);

    @GET("/api/assets/withdraws")
    Object getWithdrawRecords(@Query("page") int i, Continuation<? super ResponseBean<List<WithdrawRecordBean>>> continuation);

    @GET("/api/assets/mall-transfers")
    Object getMallTransfers(@Query("page") int i, Continuation<? super ResponseBean<List<WithdrawRecordBean>>> continuation);

    @GET("/api/assets/g-shop-transfers")
    Object getGShopTransfers(@Query("page") int i, Continuation<? super ResponseBean<List<WithdrawRecordBean>>> continuation);

    @POST("/api/assets/withdraw")
    Object withdraw(@Body Map<String, Object> body, Continuation<? super ResponseBean<Object>> continuation);

    @GET("/api/exchanges")
    Object getExchangeRecords(@Query("page") int i, @Query("coin_id") int coin_id, Continuation<? super ResponseBean<List<ExchangeRecordBean>>> continuation);

    @POST("/api/face/v3/recognition")
    Object verifyFaceRecognition(@Body Map<String, String> body, Continuation<? super ResponseBean<Object>> continuation);

    @GET("/api/face/verification/pay")
    Object getFaceVerificationPay(Continuation<? super ResponseBean<Object>> continuation);

    @POST("/api/exchanges")
    Object createExchange(@Body Map<String, Object> body, Continuation<? super ResponseBean<Object>> continuation);

    @POST("/api/face/assists")
    Object submitFaceAssists(@Body Map<String, String> body, Continuation<? super ResponseBean<Object>> continuation);

    @POST("/api/user/bind-push-id")
    Object bindPushId(@Body Map<String, String> body, Continuation<? super ResponseBean<Object>> continuation);

    @PATCH("/api/user/avatar")
    Object updateAvatar(@Body Map<String, String> body, Continuation<? super ResponseBean<Object>> continuation);

    @PATCH("/api/user/nickname")
    Object updateNickname(@Body Map<String, String> body, Continuation<? super ResponseBean<Object>> continuation);

    @PATCH("/api/user/address")
    Object updateAddress(@Body Map<String, String> body, Continuation<? super ResponseBean<Object>> continuation);

    @PATCH("/api/user/allow-notice")
    Object updateAllowNotice(@Body Map<String, Boolean> body, Continuation<? super ResponseBean<Object>> continuation);

    @PATCH("/api/user/allow-voice-notice")
    Object updateAllowVoiceNotice(@Body Map<String, Boolean> body, Continuation<? super ResponseBean<Object>> continuation);

    @PATCH("/api/user/trade-password")
    Object updateTradePassword(@Body Map<String, String> body, Continuation<? super ResponseBean<Object>> continuation);

    @PATCH("/api/user/login-password")
    Object updateLoginPassword(@Body Map<String, String> body, Continuation<? super ResponseBean<Object>> continuation);

    @PATCH("/api/v-level")
    Object updateVLevel(@Body Map<String, Integer> body, Continuation<? super ResponseBean<Object>> continuation);

    @POST("/api/user/test-push-notice")
    Object testPushNotice(Continuation<? super ResponseBean<Object>> continuation);

    @GET("/api/announcements")
    Object getAnnouncements(Continuation<? super ResponseBean<java.util.List<SystemNoticeBean>>> continuation);

    @GET("/api/announcements/{id}")
    Object getAnnouncementDetail(@Path("id") String id, Continuation<? super ResponseBean<SystemNoticeDetailBean>> continuation);

    @GET("/api/custom-market/info")
    Object getCustomMarketInfo(Continuation<? super ResponseBean<PriceInfoBean>> continuation);

    @GET("/api/daily-limit")
    Object getDailyLimit(@Query("type") String type, Continuation<? super ResponseBean<DailyLimitBean>> continuation);

    @GET("/api/packets")
    Object getPackets(Continuation<? super ResponseBean<List<PacketBean>>> continuation);

    @GET("/api/packet-orders")
    Object getPacketOrders(@Query("packet_id") int packetId, @Query("page") int page, Continuation<? super ResponseBean<List<PacketRecordBean>>> continuation);

    @GET("http://tasks.example/gvtask/packet/receive")
    Object getPacketReceiveFeeds(@Query("page") int page, @Query("limit") int limit, Continuation<? super ResponseBean<List<TaskReceiveFeedsBean>>> continuation);

    @GET("/api/composite-stat")
    Object getCompositeStatistics(Continuation<? super ResponseBean<CompositeStatisticsBean>> continuation);

    @GET("/api/packet-order/{order_id}/tasks")
    Object getPacketOrderTasks(@Path("order_id") String orderId, Continuation<? super ResponseBean<List<TaskBean>>> continuation);

    @POST("/api/packet-orders")
    Object createPacketOrder(@Body Map<String, Integer> body, Continuation<? super ResponseBean<Object>> continuation);

    @POST("/api/packet-orders/check")
    Object checkPacketOrder(@Body Map<String, Integer> body, Continuation<? super ResponseBean<Object>> continuation);

    @GET("http://tasks.example/gvtask/packet/today")
    Object getTodayPacket(Continuation<? super ResponseBean<TodayTaskBean>> continuation);

    @GET("/api/tasks/all-remaining")
    Object getAllRemainingTasks(Continuation<? super ResponseBean<RemainTaskWrapperBean>> continuation);

    @GET("/api/tasks/records")
    Object getTaskRecords(@Query("task_type") String str, @Query("page") int i, Continuation<? super ResponseBean<List<TaskRecordBean>>> continuation);

    @POST("http://tasks.example/gvtask/task/complete")
    Object completeTask(@Body Map<String, String> body, Continuation<? super ResponseBean<TaskCompleteBean>> continuation);

    @GET("http://tasks.example/gvtask/task/apply")
    Object applyForTask(Continuation<? super ResponseBean<String>> continuation);

    @POST("/api/tasks/short-video-records")
    Object createShortVideoRecord(@Body Map<String, Object> body, Continuation<? super ResponseBean<ShortVideoBean>> continuation);

    @POST("/api/tasks/short-video-records/{id}")
    Object submitShortVideoRecord(@Path("id") String id, Continuation<? super ResponseBean<Object>> continuation);

    @POST("/api/tasks/short-article-records")
    Object createShortArticleRecord(@Body Map<String, Object> body, Continuation<? super ResponseBean<ArticleBean>> continuation);

    @POST("/api/tasks/short-article-records/{id}")
    Object submitShortArticleRecord(@Path("id") String id, Continuation<? super ResponseBean<Object>> continuation);

    @POST("/api/tasks/ad-video-records")
    Object createAdVideoRecord(@Body Map<String, Object> body, Continuation<? super ResponseBean<Object>> continuation);

    @POST("/api/tasks/ad-video-records/{id}")
    Object submitAdVideoRecord(@Path("id") String id, Continuation<? super ResponseBean<Object>> continuation);

    @GET("/api/my-league")
    Object getMyLeague(Continuation<? super ResponseBean<LeagueBean>> continuation);

    @GET("/api/my-fans")
    Object getMyFans(Continuation<? super ResponseBean<List<FansBean>>> continuation);

    @GET("/api/flows/v2")
    Object getFlows(@Query("page") int page, @Query("coin_id") int coinId, Continuation<? super ResponseBean<List<FlowBean>>> continuation);

    @POST("/api/upload/info")
    @Multipart
    Object uploadImageInfo(@Part List<MultipartBody.Part> parts, Continuation<? super ResponseBean<UploadImageBean>> continuation);

    @POST("/api/assets/mall-transfer")
    Object createMallTransfer(@Body Map<String, Object> body, Continuation<? super ResponseBean<Object>> continuation);

    @POST("/api/assets/mall-transfer-check")
    Object checkMallTransfer(@Body Map<String, Object> body, Continuation<? super ResponseBean<Object>> continuation);

    @POST("/api/assets/g-shop-transfer")
    Object createGShopTransfer(@Body Map<String, Object> body, Continuation<? super ResponseBean<Object>> continuation);

    @POST("/api/assets/g-shop-transfer-check")
    Object checkGShopTransfer(@Body Map<String, Object> body, Continuation<? super ResponseBean<Object>> continuation);

    @POST("/api/gs-to-gss")
    Object convertGsToGss(@Body Map<String, Object> body, Continuation<? super ResponseBean<Object>> continuation);

    @GET("https://restapi.amap.com/v3/geocode/geo?key=YOUR_AMAP_KEY")
    Object geocodeAddress(@Query("address") String address, Continuation<? super GeoBean> continuation);

    @GET("/api/collection-orders/payee")
    Object getPayee(@Query("key") String key, Continuation<? super ResponseBean<PayeeBean>> continuation);

    @GET("/api/collection-orders/config")
    Object getCollectionConfig(Continuation<? super ResponseBean<ReceiveQrCodeBean>> continuation);

    @POST("/api/collection-orders/place")
    Object placeOrder(@Body Map<String, Object> body, Continuation<? super ResponseBean<PlaceOrderBean>> continuation);
    @GET("/api/collection-orders")
    Object getCollectionOrders(@Query("type") String type, @Query("page") int page, @Query("size") int size, Continuation<? super ResponseBean<List<OrderBean>>> continuation);

    @POST("/api/collection-orders/pay")
    Object payCollectionOrder(@Body Map<String, Object> body, Continuation<? super ResponseBean<Object>> continuation);

    @POST("/api/collection-orders/pay-check")
    Object checkCollectionPay(@Body Map<String, Object> body, Continuation<? super ResponseBean<Object>> continuation);
    @GET
    @Streaming
    Object downloadFile(@Url String url, Continuation<? super Response<ResponseBody>> continuation);

    @GET("/api/collection-orders/scan-place-gss")
    Object scanPlaceGss(@Query("key") String key, Continuation<? super ResponseBean<CollectGssBean>> continuation);

    @GET("/api/collection-orders/set-place-gss")
    Object getCollectPlaceGss(Continuation<? super ResponseBean<CollectGssBean>> continuation);

    @POST("/api/ex-shop")
    Object createExShop(@Body Map<String, Object> body, Continuation<? super ResponseBean<Object>> continuation);

    @GET("/api/my-ex-shop")
    Object getMyExShop(Continuation<? super ResponseBean<MyStoreWrapperBean>> continuation);

    @GET("/api/experience-shops")
    Object getExperienceShops(
            @Query("name") String name,
            @Query("page") int page,
            @Query("size") int size,
            @Query("longitude") String longitude,
            @Query("latitude") String latitude,
            @Query("radius") String radius,
            Continuation<? super ResponseBean<List<StoreBean>>> continuation);

    @GET("/api/experience-shops/{id}")
    Object getExperienceShop(@Path("id") String id, Continuation<? super ResponseBean<StoreBean>> continuation);
}
