package com.norvivel.zysx.bean

/**
 * 个人资料
 */
data class ProfileBean(
    val active_num:String = "",
    //是否允许接收通知
    var allow_notice:Boolean = false,
    var voice_notice:Boolean = false,
    //头像图片地址
    var avatar:String = "",
    //昵称
    var nickname:String = "",
    //用户等级
    var v_level: Int = 0,
    //电话区号
    var area_code: String = "",
    //是否实名认证
    var has_id_card: Boolean = false,
    val push_id: String = "",
    //游戏等级
    val g_level: Int = 0,
    //性别
    val gender:Int = 0,
    //邀请码
    val invitation_code:String = "",
    //手机号
    val mobile:String = "",
){
}
