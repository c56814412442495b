package app.router;

import com.norvivel.zysx.bean.PacketBean;
import com.norvivel.zysx.bean.PacketRecordBean;
import com.norvivel.zysx.bean.PointBean;
import com.norvivel.zysx.bean.StoreBean;

import java.util.ArrayList;

import navigation.RouterServices;

/**
 * Each method opens one route by its path string and passes arguments as named extras.
 * AuthInterceptor matches paths exactly against protectedPaths, so renaming a path here without
 * updating that list removes its access check.
 */
public final class AppRouter {

    /**
     * Single shared instance. AuthInterceptor calls toLogin through it.
     */
    public static final AppRouter instance = new AppRouter();

    /**
     * Static, so every accessor shares one value. Accepted by default.
     */
    public static boolean policyAccepted = true;
    /**
     * False until setLoggedIn is called. This flag is separate from UserSession, which the
     * interceptor consults instead.
     */
    public static boolean loggedIn;

    public final void toNovel() {
        RouterServices.getInstance().build("/app/novel").navigation();
    }

    /**
     * The amount travels as a double extra and coinId as an int. The receiving screen must read
     * them with matching keys and types.
     */
    public final void toPay(String key, double amount, String mark, int coinId) {
        RouterServices.getInstance().build("/app/pay").withString("key", key).withDouble("amount", amount).withString("mark", mark).withInt("coinId", coinId).navigation();
    }

    /**
     * Protected path: the interceptor lets it open only when the session is authorized.
     */
    public final void toPersonCenter() {
        RouterServices.getInstance().build("/app/personCenter").navigation();
    }

    public final void toPicturePreview(int index, ArrayList<String> list) {
        RouterServices.getInstance().build("/app/picturePreview").withInt("index", index).withStringArrayList("list", list).navigation();
    }

    public final void toLeaguePoint() {
        RouterServices.getInstance().build("/app/leaguePoint").navigation();
    }

    public final void toRegister() {
        RouterServices.getInstance().build("/app/register").navigation();
    }

    /**
     * Protected path, like setting, share, taskCenter, authCenter, collection and myDataPacket.
     */
    public final void toSecurityCenter() {
        RouterServices.getInstance().build("/app/securityCenter").navigation();
    }

    public final void toSetting() {
        RouterServices.getInstance().build("/app/setting").navigation();
    }

    public final void toShare() {
        RouterServices.getInstance().build("/app/share").navigation();
    }

    public final void toStore() {
        RouterServices.getInstance().build("/app/store").navigation();
    }

    public final void toStoreDetail(String id, double distance) {
        RouterServices.getInstance().build("/app/storeDetail").withString("id", id).withDouble("distance", distance).navigation();
    }

    public final void toStoreMap(StoreBean bean) {
        RouterServices.getInstance().build("/app/storeMap").withParcelable("bean", bean).navigation();
    }

    public final void toBusinessRegister() {
        RouterServices.getInstance().build("/app/businessRegister").navigation();
    }

    public final void toStoreSearch() {
        RouterServices.getInstance().build("/app/storeSearch").navigation();
    }

    public final void toSystemNotice() {
        RouterServices.getInstance().build("/app/systemNotice").navigation();
    }

    public final void toSystemNoticeDetail(String id) {
        RouterServices.getInstance().build("/app/systemNoticeDetail").withString("id", id).navigation();
    }

    public final void toTaskCenter() {
        RouterServices.getInstance().build("/app/taskCenter").navigation();
    }

    public final void toTaskList(int packetId, PacketRecordBean bean) {
        RouterServices.getInstance().build("/app/taskList").withInt("packetId", packetId).withParcelable("bean", bean).navigation();
    }

    public final void toTaskRecord(String type) {
        RouterServices.getInstance().build("/app/taskRecord").withString("type", type).navigation();
    }

    public final void toVoiceSetting() {
        RouterServices.getInstance().build("/app/voiceSetting").navigation();
    }

    public final void toWeb(String url) {
        RouterServices.getInstance().build("/app/web").withString("url", url).navigation();
    }

    public final void toWithdrawFlow(String type) {
        RouterServices.getInstance().build("/app/withdrawFlow").withString("type", type).navigation();
    }

    /**
     * Instance accessors over the static flags. Any caller sees changes made through any other.
     */
    public final boolean getPolicyAccepted() {
        return policyAccepted;
    }

    public final boolean getLoggedIn() {
        return loggedIn;
    }

    public final void setPolicyAccepted(boolean accepted) {
        policyAccepted = accepted;
    }

    public final void setLoggedIn(boolean isLoggedIn) {
        loggedIn = isLoggedIn;
    }

    public final void toAboutUs() {
        RouterServices.getInstance().build("/app/aboutUs").navigation();
    }

    public final void toAuth() {
        RouterServices.getInstance().build("/app/auth").navigation();
    }

    public final void toAuthCenter() {
        RouterServices.getInstance().build("/app/authCenter").navigation();
    }

    public final void toBill() {
        RouterServices.getInstance().build("/app/bill").navigation();
    }

    public final void toCoin(PointBean bean) {
        RouterServices.getInstance().build("/app/coin").withParcelable("bean", bean).navigation();
    }

    public final void toCollection() {
        RouterServices.getInstance().build("/app/collection").navigation();
    }

    public final void toComposite() {
        RouterServices.getInstance().build("/app/composite").navigation();
    }

    public final void toDataPacketCategory() {
        RouterServices.getInstance().build("/app/dataPacketCategory").navigation();
    }

    public final void toDataPacketExchange(PacketBean bean) {
        RouterServices.getInstance().build("/app/dataPacketExchange").withParcelable("bean", bean).navigation();
    }

    public final void toDataPacketRecord(int packetId, String packetName) {
        RouterServices.getInstance().build("/app/dataPacketRecord").withInt("packetId", packetId).withString("packetName", packetName).navigation();
    }

    /**
     * Five extras under fixed keys. The keys and types here must stay in step with what the
     * receiving screen reads.
     */
    public final void toExchange(PointBean bean, boolean hasRealSpend, boolean hasRealExchange, String activityTitle, String type) {
        RouterServices.getInstance().build("/app/exchange").withParcelable("bean", bean).withBoolean("hasRealSpend", hasRealSpend).withBoolean("hasRealExchange", hasRealExchange).withString("activityTitle", activityTitle).withString("type", type).navigation();
    }

    public final void toExchangeFlow(int coinId) {
        RouterServices.getInstance().build("/app/exchangeFlow").withInt("coinId", coinId).navigation();
    }

    public final void toFlow(PointBean bean) {
        RouterServices.getInstance().build("/app/flow").withParcelable("bean", bean).navigation();
    }

    public final void toForgetPassword() {
        RouterServices.getInstance().build("/app/forgetPassword").navigation();
    }

    public final void toLocalRewardVideo() {
        RouterServices.getInstance().build("/app/localRewardVideo").navigation();
    }

    /**
     * Target of the interceptor's login redirect. Its path is not in the protected list and has no
     * checkLogin query, so opening it passes both checks and cannot trigger another redirect.
     */
    public final void toLogin() {
        RouterServices.getInstance().build("/app/login").navigation();
    }

    public final void toMain() {
        RouterServices.getInstance().build("/app/main").navigation();
    }

    public final void toModifyHeader() {
        RouterServices.getInstance().build("/app/modifyHeader").navigation();
    }

    public final void toModifyNickname() {
        RouterServices.getInstance().build("/app/modifyNickname").navigation();
    }

    public final void toModifyPassword(boolean isLoginPassword) {
        RouterServices.getInstance().build("/app/modifyPassword").withBoolean("isLoginPassword", isLoginPassword).navigation();
    }

    public final void toMyDataPacket() {
        RouterServices.getInstance().build("/app/myDataPacket").navigation();
    }

    public final void toNoticeSetting() {
        RouterServices.getInstance().build("/app/noticeSetting").navigation();
    }
}
