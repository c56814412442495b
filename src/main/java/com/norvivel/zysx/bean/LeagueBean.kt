package com.norvivel.zysx.bean

/**
 *@t Description : 联盟首页数据
 */
data class LeagueBean(val fans_count: Int = 0,
                      val league_active_num: Int = 0,
                      val league_users_count: Int = 0,
                      val loaded_at: String = "",
                      val valid_fans_count: Int = 0)
