/*
 * Opens app screens through RouterServices: each to* method builds a path in the /app group, adds
 * its arguments as extras, and navigates. Each extra's key is the name of its parameter. The
 * object also holds two flags for the whole process: whether the policy is accepted and whether
 * the user is logged in. Both live only in memory, so each new process starts with the policy
 * accepted and the user logged out.
 */
package app.router

import com.norvivel.zysx.bean.PacketBean
import com.norvivel.zysx.bean.PacketRecordBean
import com.norvivel.zysx.bean.PointBean
import com.norvivel.zysx.bean.StoreBean
import navigation.RouterServices

object AppRouter {

    /**
     * Both fields point at the object itself, so code that reaches it as AppRouter.instance or
     * AppRouter.Companion gets this same singleton and its flags.
     */
    @JvmField
    val instance = this

    @JvmField
    val Companion = this

    /**
     * One value for every accessor. Accepted by default.
     */
    var policyAccepted = true

    /**
     * The same flag as policyAccepted.
     */
    var isAccept: Boolean
        get() = policyAccepted
        set(value) {
            // Writes through to policyAccepted, so a change made under either name is seen under
            // the other.
            policyAccepted = value
        }

    /**
     * Starts false and nothing here saves it, so it is lost when the process ends.
     */
    private var loggedIn = false

    fun toNovel() {
        // Every call builds a fresh path from RouterServices.getInstance(); no builder is kept
        // between calls.
        RouterServices.getInstance().build("/app/novel").navigation()
    }

    fun toPay(key: String?, amount: Double, mark: String?, coinId: Int) {
        // Sends four extras: key and mark as strings, amount as a double and coinId as an int. The
        // screen must read them with these same keys and types.
        RouterServices.getInstance().build("/app/pay").withString("key", key).withDouble("amount", amount).withString("mark", mark).withInt("coinId", coinId).navigation()
    }

    fun toPersonCenter() {
        RouterServices.getInstance().build("/app/personCenter").navigation()
    }

    fun toPicturePreview(index: Int, list: ArrayList<String>?) {
        // Sends the start index and the list as they are; index is not checked against the list's
        // size here.
        RouterServices.getInstance().build("/app/picturePreview").withInt("index", index).withStringArrayList("list", list).navigation()
    }

    fun toLeaguePoint() {
        RouterServices.getInstance().build("/app/leaguePoint").navigation()
    }

    fun toLeague() {
        RouterServices.getInstance().build("/app/league").navigation()
    }

    fun toRegister() {
        RouterServices.getInstance().build("/app/register").navigation()
    }

    fun toSecurityCenter() {
        RouterServices.getInstance().build("/app/securityCenter").navigation()
    }

    fun toSetting() {
        RouterServices.getInstance().build("/app/setting").navigation()
    }

    fun toShare() {
        RouterServices.getInstance().build("/app/share").navigation()
    }

    fun toStore() {
        RouterServices.getInstance().build("/app/store").navigation()
    }

    fun toStoreDetail(id: String?, distance: Double) {
        // The shop id and the distance are passed on unchanged; this method does no conversion or
        // check on the distance.
        RouterServices.getInstance().build("/app/storeDetail").withString("id", id).withDouble("distance", distance).navigation()
    }

    fun toStoreMap(bean: StoreBean?) {
        // The StoreBean goes in as a Parcelable under "bean". toCoin, toFlow, toExchange,
        // toTaskList and toDataPacketExchange use the same key for their beans.
        RouterServices.getInstance().build("/app/storeMap").withParcelable("bean", bean).navigation()
    }

    fun toBusinessRegister() {
        RouterServices.getInstance().build("/app/businessRegister").navigation()
    }

    fun toStoreSearch() {
        RouterServices.getInstance().build("/app/storeSearch").navigation()
    }

    fun toSystemNotice() {
        RouterServices.getInstance().build("/app/systemNotice").navigation()
    }

    fun toSystemNoticeDetail(id: String?) {
        RouterServices.getInstance().build("/app/systemNoticeDetail").withString("id", id).navigation()
    }

    fun toTaskCenter() {
        RouterServices.getInstance().build("/app/taskCenter").navigation()
    }

    fun toTaskList(packetId: Int, bean: PacketRecordBean?) {
        // Sends an int and a Parcelable together, so the screen reads packetId with an int getter
        // and bean with a parcelable one.
        RouterServices.getInstance().build("/app/taskList").withInt("packetId", packetId).withParcelable("bean", bean).navigation()
    }

    fun toTaskRecord(type: String?) {
        RouterServices.getInstance().build("/app/taskRecord").withString("type", type).navigation()
    }

    fun toVoiceSetting() {
        RouterServices.getInstance().build("/app/voiceSetting").navigation()
    }

    fun toWeb(url: String?) {
        RouterServices.getInstance().build("/app/web").withString("url", url).navigation()
    }

    fun toWithdrawFlow(type: String?) {
        RouterServices.getInstance().build("/app/withdrawFlow").withString("type", type).navigation()
    }

    /**
     * Accessors over the flags. Any caller sees changes made through any other.
     */
    fun getLoggedIn(): Boolean {
        return loggedIn
    }

    fun setLoggedIn(isLoggedIn: Boolean) {
        // Overwrites the flag and does nothing else; changing it starts no navigation.
        loggedIn = isLoggedIn
    }

    fun toAboutUs() {
        RouterServices.getInstance().build("/app/aboutUs").navigation()
    }

    fun toAuth() {
        RouterServices.getInstance().build("/app/auth").navigation()
    }

    fun toAuthCenter() {
        RouterServices.getInstance().build("/app/authCenter").navigation()
    }

    fun toBill() {
        RouterServices.getInstance().build("/app/bill").navigation()
    }

    fun toCoin(bean: PointBean?) {
        RouterServices.getInstance().build("/app/coin").withParcelable("bean", bean).navigation()
    }

    fun toCollection() {
        RouterServices.getInstance().build("/app/collection").navigation()
    }

    fun toComposite() {
        RouterServices.getInstance().build("/app/composite").navigation()
    }

    fun toDataPacketCategory() {
        RouterServices.getInstance().build("/app/dataPacketCategory").navigation()
    }

    fun toDataPacketExchange(bean: PacketBean?) {
        RouterServices.getInstance().build("/app/dataPacketExchange").withParcelable("bean", bean).navigation()
    }

    fun toDataPacketRecord(packetId: Int, packetName: String?) {
        RouterServices.getInstance().build("/app/dataPacketRecord").withInt("packetId", packetId).withString("packetName", packetName).navigation()
    }

    fun toExchange(bean: PointBean?, hasRealSpend: Boolean, hasRealExchange: Boolean, activityTitle: String?, type: String?) {
        // Sends five extras: the PointBean, two booleans and two strings. A false boolean is still
        // sent as a value, not left out.
        RouterServices.getInstance().build("/app/exchange").withParcelable("bean", bean).withBoolean("hasRealSpend", hasRealSpend).withBoolean("hasRealExchange", hasRealExchange).withString("activityTitle", activityTitle).withString("type", type).navigation()
    }

    fun toExchangeFlow(coinId: Int) {
        RouterServices.getInstance().build("/app/exchangeFlow").withInt("coinId", coinId).navigation()
    }

    fun toFlow(bean: PointBean?) {
        RouterServices.getInstance().build("/app/flow").withParcelable("bean", bean).navigation()
    }

    fun toForgetPassword() {
        RouterServices.getInstance().build("/app/forgetPassword").navigation()
    }

    fun toLocalRewardVideo() {
        RouterServices.getInstance().build("/app/localRewardVideo").navigation()
    }

    fun toLogin() {
        RouterServices.getInstance().build("/app/login").navigation()
    }

    fun toMain() {
        RouterServices.getInstance().build("/app/main").navigation()
    }

    fun toModifyHeader() {
        RouterServices.getInstance().build("/app/modifyHeader").navigation()
    }

    fun toModifyNickname() {
        RouterServices.getInstance().build("/app/modifyNickname").navigation()
    }

    fun toModifyPassword(isLoginPassword: Boolean) {
        // The boolean is always sent, true or false, under isLoginPassword.
        RouterServices.getInstance().build("/app/modifyPassword").withBoolean("isLoginPassword", isLoginPassword).navigation()
    }

    fun toMyDataPacket() {
        RouterServices.getInstance().build("/app/myDataPacket").navigation()
    }

    fun toNoticeSetting() {
        // Like the other routes with no parameters, this builds the path and navigates without
        // extras.
        RouterServices.getInstance().build("/app/noticeSetting").navigation()
    }
}
