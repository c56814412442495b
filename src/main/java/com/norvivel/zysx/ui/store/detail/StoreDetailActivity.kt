/*
 * Shows one shop's details. ARouter injects id and distance, onCreate observes AppViewModel's
 * store-detail data and then requests the shop by id, and show fills the layout from each
 * StoreBean delivered. The distance shown comes from the caller, not from the bean, and the
 * address row passes the whole bean on to the map route.
 */
package com.norvivel.zysx.ui.store.detail

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import app.core.ImageLoader
import app.core.TimeHelper
import app.router.AppRouter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bolan.android.international.R
import com.google.android.flexbox.FlexboxLayoutManager
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.StoreBean
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.databinding.ActivityStoreDetailBinding
import com.norvivel.zysx.ui.store.StoreLabelAdapter
import com.norvivel.zysx.viewmodel.AppViewModel
import util.DensityUtil
import util.DistanceFormatter
import util.onClick

// 门店详情：列表与"我的门店"打开，地址一栏进入地图
@Route(path = "/app/storeDetail")
class StoreDetailActivity : BaseActivity() {
    /**
     * Sent as is to getStoreDetail; with no extra the request still goes out with the empty
     * string.
     */
    @Autowired
    @JvmField
    var id: String = ""

    /** Distance from the list (0.0 for the user's own shop). */
    @Autowired
    @JvmField
    var distance: Double = 0.0

    /**
     * Assigned in onCreate before the observer is registered, so show can reach it.
     */
    lateinit var binding: ActivityStoreDetailBinding
    private val appViewModel: AppViewModel by viewModels()

    override fun initTitle(): TitleBean = TitleBean(R.string.title_store_detail)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with decorView as parent but not attached, so the root's layout params resolve
        // while setContentView does the attaching.
        binding = ActivityStoreDetailBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        // The observer is registered before the request so the result is not missed; a new
        // observer also gets the LiveData's latest value at once.
        appViewModel.getStoreDetailLiveData().observe(this) { show(it) }
        appViewModel.getStoreDetail(id)
    }

    /**
     * Can run more than once for one screen, so each view is set rather than added to, and the
     * picture column is emptied before refilling.
     */
    private fun show(bean: StoreBean) {
        ImageLoader.load(binding.ivCover, bean.cover?.src)
        binding.tvName.text = bean.name
        binding.viewStar.count = bean.rating
        binding.tvScore.text = getString(R.string.fen_stub, bean.rating.toString())
        val open = TimeHelper.instance.isWithinOpenHours(bean.opened_at, bean.closed_at)
        binding.tvState.setText(if (open) R.string.in_business else R.string.out_business)
        binding.recyclerView.layoutManager = FlexboxLayoutManager(this)
        // Splits the comma-separated business text into labels and drops blank pieces:
        // "wifi,,parking" gives two labels, and an empty string gives none.
        binding.recyclerView.adapter = StoreLabelAdapter(bean.business.split(",").filter { it.isNotBlank() }.toMutableList())
        binding.tvTime.text = getString(R.string.business_hours_stub, bean.opened_at, bean.closed_at)
        binding.tvContact.text = getString(R.string.contact_stub, bean.contact)
        // location and address are joined with no separator between them.
        binding.tvAddress.text = getString(R.string.address_stub, bean.location + bean.address)
        binding.tvDistance.text = getString(R.string.km_stub, DistanceFormatter.format(distance))
        binding.layoutAddress.onClick { AppRouter.toStoreMap(bean) }
        binding.layoutImages.removeAllViews()
        for (image in bean.images.orEmpty()) {
            val iv = ImageView(this)
            iv.scaleType = ImageView.ScaleType.CENTER_CROP
            // Each picture spans the column's full width at a fixed height, and CENTER_CROP cuts
            // off what doesn't fit that box.
            binding.layoutImages.addView(iv, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp(180)))
            ImageLoader.load(iv, image.src)
        }
    }
}
