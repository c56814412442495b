/*
 * Loads the asset list through the API service and gives each entry a display string and
 * background image picked by its coin_id, with a fallback pair for ids outside 1 to 6. If position
 * is a valid index into the returned list, that entry is wrapped in an EventBean and posted on the
 * event bus. The response is then returned to the feeds base class.
 */
package com.norvivel.zysx.ui.league.point

import app.core.EventBusHelper
import app.network.ApiClient
import com.bolan.android.international.R
import com.norvivel.zysx.base.feeds.FeedsModel
import com.norvivel.zysx.bean.EventBean
import com.norvivel.zysx.bean.LoadMethod
import com.norvivel.zysx.bean.PointBean
import com.norvivel.zysx.bean.ResponseBean

class LeaguePointViewModel : FeedsModel<MutableList<PointBean>, PointBean>() {

    /**
     * 在列表中的位置
     */
    var position = -1

    /**
     * Every paging argument is ignored, so each load fetches the full asset list in one call,
     * whatever the method or page.
     */
    override suspend fun getApi(
        method: LoadMethod,
        loadDirectionUp: Boolean?,
        page: Int,
        size: Int,
        lastFeeds: PointBean?,
        body: MutableList<PointBean>?
    ): ResponseBean<MutableList<PointBean>> {
        val responseBean = ApiClient.instance.apiService.getAssets()
        // Entries are changed in place, so the returned response carries the resource ids. A null
        // data list skips this step.
        responseBean.data?.forEach {
            when (it.coin_id) {
                1 -> {
                    it.name = R.string.gm
                    it.bg = R.mipmap.bg_gm
                }

                2 -> {
                    it.name = R.string.gs
                    it.bg = R.mipmap.bg_gs
                }

                3 -> {
                    it.name = R.string.gds
                    it.bg = R.mipmap.bg_gds
                }

                4 -> {
                    it.name = R.string.gy
                    it.bg = R.mipmap.bg_gy
                }

                5 -> {
                    it.name = R.string.gcoin
                    it.bg = R.mipmap.bg_gcoin
                }

				6 -> {
					it.name = R.string.gss
					it.bg = R.mipmap.bg_gss
				}

                else -> {
                    // Unknown ids get the default string but share the background used for id 5.
                    it.name = R.string.default_value
                    it.bg = R.mipmap.bg_gcoin
                }
            }
        }

		// For example, with position 2 and three entries, entry 2 is posted. With position 3,
		// nothing is posted.
		if (responseBean.data != null && position >= 0 && position < responseBean.data!!.size) {
			EventBusHelper.instance.postEvent(EventBean(9, responseBean.data!![position]))
		}

        return responseBean
    }
}
