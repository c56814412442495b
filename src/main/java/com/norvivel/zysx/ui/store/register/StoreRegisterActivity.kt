/*
 * Collects a store registration form: name, contact, opening and closing times, address, labels,
 * three single images and a grid of up to eight store photos. Photos picked from the grid are
 * uploaded one file after another, and only the returned URLs are kept in the adapter. On commit,
 * the fields are checked in order, and the first empty or invalid one stops with a toast. After
 * that, the address is geocoded and the form is sent through storeViewModel. One dialog field is
 * shared by every loading step and is dismissed before it is replaced. On success an EventBean(2)
 * is posted and the activity finishes.
 */
package com.norvivel.zysx.ui.store.register

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bolan.android.international.R
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.EventBean
import com.norvivel.zysx.bean.ImageFooterBean
import com.norvivel.zysx.bean.ImageItemBean
import com.norvivel.zysx.bean.StoreImageBean
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.databinding.ActivityStoreRegisterBinding
import com.norvivel.zysx.viewmodel.AppViewModel
import com.norvivel.zysx.viewmodel.StoreViewModel
import com.norvivel.zysx.widget.GridItemDecoration
import dialogs.DialogUtils
import dialogs.PickerDialogHelper
import picker.AddressPicker
import app.core.EventBusHelper
import app.core.ImagePicker
import app.core.TimeHelper
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.router.AppRouter
import util.DensityUtil
import app.core.ToastUtils as ToastUtil
import util.onClick

// 商家入驻
@Route(path = "/app/businessRegister")
class StoreRegisterActivity : BaseActivity() {
    lateinit var binding: ActivityStoreRegisterBinding
    private val appViewModel: AppViewModel by viewModels()
    private val storeViewModel: StoreViewModel by viewModels()
    /**
     * Shared by selectPicture, uploadPicture and commit; each one dismisses the current dialog
     * before assigning a new one, so an older loading dialog is not left open.
     */
    private var dialog: DialogFragment? = null
    /**
     * Holds the running submission; commit cancels it before launching another, so repeated taps
     * do not run two submissions at once.
     */
    private var job: Job? = null
    /**
     * Cancelled when the add item is tapped again, so only the newest pick-and-upload sequence
     * inserts photos.
     */
    private var selectImageJob: Job? = null
    private val imageAdapter by lazy { StoreRegisterImageAdapter() }

    // 添加图片的占位项
    private val footerBean by lazy {
        ImageFooterBean()
    }

    override fun initTitle(): TitleBean {
        return TitleBean(R.string.title_business_register, R.layout.layout_right_business_register)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoreRegisterBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        initView()
        initListener()
    }

    private fun initView() {
        binding.tvOpenStoreTime.text = getString(R.string.hour_10)
        binding.tvCloseStoreTime.text = getString(R.string.hour_18)
        // Four columns with 10dp spacing on both axes.
        binding.recyclerViewPics.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerViewPics.addItemDecoration(GridItemDecoration(DensityUtil.dp(10), DensityUtil.dp(10)))
        binding.recyclerViewPics.adapter = imageAdapter
        // The list starts with only the footer and keeps the order photos first, then at most one
        // footer at the end.
        imageAdapter.addData(footerBean)
    }

    private fun initListener() {
        findViewById<View>(R.id.tv_commit).onClick {
            commit()
        }
        binding.tvOpenStoreTime.setOnClickListener {
            val currentTime = binding.tvOpenStoreTime.text.toString().trim()
            // The picker opens at the time already shown, which is 10 or 18 o'clock from initView
            // until the user changes it.
            val (currentHour, currentMinute) = TimeHelper.instance.parseTime(currentTime)
            PickerDialogHelper.showTimePicker(this, currentHour, currentMinute) { time ->
                binding.tvOpenStoreTime.text = time
            }
        }
        binding.tvCloseStoreTime.setOnClickListener {
            val currentTime = binding.tvCloseStoreTime.text.toString().trim()
            val (currentHour, currentMinute) = TimeHelper.instance.parseTime(currentTime)
            PickerDialogHelper.showTimePicker(this, currentHour, currentMinute) { time ->
                binding.tvCloseStoreTime.text = time
            }
        }
        binding.tvAddress.setOnClickListener {
            AddressPicker.show(this) { address, _ ->
                binding.tvAddress.text = address
            }
        }
        // The three single-image layouts all use uploadPicture as their upload function.
        binding.layoutHeader.block = ::uploadPicture
        binding.layoutBusinessLicense.block = ::uploadPicture
        binding.layoutFullPic.block = ::uploadPicture
        imageAdapter.setOnItemClickListener { _, _, position ->
            if (imageAdapter.data[position].itemType == 2) {
                selectImageJob?.cancel()
                selectImageJob = lifecycleScope.launch {
                    // Remaining quota. For example, 5 photos lets the picker allow 8 - 5 = 3 more.
                    val num = imageAdapter.data.filterIsInstance<ImageItemBean>().size
                    val result = selectPicture(MAX_SIZE - num) ?: return@launch
                    // The tapped footer is the last item, so new photos go in before it and it
                    // stays last.
                    val index = imageAdapter.data.size - 1
                    if (index < 0) {
                        return@launch
                    }
                    imageAdapter.data.addAll(index, result.map { ImageItemBean(it) })
                    val currentSize = imageAdapter.data.filterIsInstance<ImageItemBean>().size
                    // For example, 5 existing photos plus 3 uploaded makes 8, so the footer at the
                    // last index is removed. If uploads fail, fewer photos are added and the
                    // footer stays.
                    if (currentSize >= MAX_SIZE && hasFooter()) {
                        // 如果达到了最大图片数量，则去掉footer
                        imageAdapter.data.removeAt(imageAdapter.data.size - 1)
                    }
                    imageAdapter.notifyDataSetChanged()
                }
            } else {
                // Photos always come before the footer, so this adapter position matches the index
                // in the URL list.
                AppRouter.toPicturePreview(position, getImageUrls())
            }
        }
        imageAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.iv_close) {
                imageAdapter.data.removeAt(position)
                // A footer is missing only when 8 photos were shown, so after a deletion it is
                // appended at the end again.
                if (!hasFooter()) {
                    // 如果图片数量不够，加回footer
                    imageAdapter.data.add(footerBean)
                }
                imageAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Scans every item for itemType 2 instead of checking only the last item.
     */
    private fun hasFooter(): Boolean {
        for (item in imageAdapter.data) {
            if (item.itemType == 2) {
                return true
            }
        }
        return false
    }

    private fun getImageUrls(): ArrayList<String> {
        val result = arrayListOf<String>()
        for (item in imageAdapter.data) {
            if (item is ImageItemBean) {
                result.add(item.url)
            }
        }
        return result
    }

    // 请求相册并且获取图片之后就上传
    private suspend fun selectPicture(num: Int): List<String>? {
        val result = ImagePicker.selectPicture(this, num, false)
        // Returning null for a cancelled or empty pick makes the caller return without changing
        // the list.
        if (result.isNullOrEmpty()) {
            return null
        }
        val urlList = arrayListOf<String>()
        dialog?.dismissAllowingStateLoss()
        dialog = DialogUtils.createLoading(this)
        // Files are uploaded one at a time, and any that yield a null or empty URL are skipped, so
        // the result can be shorter than the pick. Each uploadPicture call replaces the loading
        // dialog created above.
        for (file in result) {
            val url = uploadPicture(file)
            if (url.isNullOrEmpty()) {
                continue
            }
            urlList.add(url)
        }
        dialog?.dismissAllowingStateLoss()
        return urlList
    }

    // 提交商家信息
    private fun commit() {
        // Checks run in the order the fields appear, and only the first failure is reported.
        val storeName = binding.etStoreName.text.toString().trim()
        if (storeName.isEmpty()) {
            ToastUtil.show(R.string.please_input_store_name)
            return
        }
        val contactInfo = binding.etContactInfo.text.toString().trim()
        if (contactInfo.isEmpty()) {
            ToastUtil.show(R.string.please_input_contact_info)
            return
        }
        val openTime = binding.tvOpenStoreTime.text.toString().trim()
        val closeTime = binding.tvCloseStoreTime.text.toString().trim()
        // When the time check fails, the message says that closing must be later than opening.
        if (!TimeHelper.instance.isValidTimeRange(openTime, closeTime)) {
            ToastUtil.show(R.string.close_store_time_should_later_than_open_store_time)
            return
        }
        val province = binding.tvAddress.text.toString().trim()
        if (province.isEmpty()) {
            ToastUtil.show(R.string.please_select_address)
            return
        }
        val detailAddress = binding.etDetailAddress.text.toString().trim()
        if (detailAddress.isEmpty()) {
            ToastUtil.show(R.string.please_input_detail_address)
            return
        }
        val briefIntro = binding.etStoreBriefIntro.text.toString().trim()
        if (briefIntro.isEmpty()) {
            ToastUtil.show(R.string.please_input_brief_intro)
            return
        }
        val list = binding.layoutLabel.data
        // At least one label is required. The labels are joined with commas, so ["a","b"] becomes
        // "a,b".
        if (list.isNullOrEmpty()) {
            ToastUtil.show(R.string.please_input_store_label)
            return
        }
        val tags = binding.layoutLabel.data.joinToString(",")
        val storeHeadUrl = binding.layoutHeader.url
        if (storeHeadUrl.isNullOrEmpty()) {
            ToastUtil.show(R.string.please_select_store_header)
            return
        }
        val businessLicenseUrl = binding.layoutBusinessLicense.url
        if (businessLicenseUrl.isNullOrEmpty()) {
            ToastUtil.show(R.string.please_select_business_license)
            return
        }
        val fullSceneUrl = binding.layoutFullPic.url
        if (fullSceneUrl.isNullOrEmpty()) {
            ToastUtil.show(R.string.please_select_store_full_pic)
            return
        }
        val images = getImages()
        if (images.isEmpty()) {
            ToastUtil.show(R.string.please_select_store_pics)
            return
        }
        // The previous dialog is dismissed before the coroutine creates a new one.
        job?.cancel()
        dialog?.dismissAllowingStateLoss()
        job = lifecycleScope.launch {
            dialog = DialogUtils.createLoading(this@StoreRegisterActivity)
            // The geocoding query joins the selected region and the detail address with no
            // separator. A null result dismisses the loading dialog and stops without a toast.
            val geo = appViewModel.getGeo("$province$detailAddress")
            if (geo == null) {
                dialog?.dismissAllowingStateLoss()
                return@launch
            }
            // The URLs are read from the layouts again instead of from the checked locals, and
            // createImageBean maps a null URL to an empty string.
            val headBean = createImageBean(binding.layoutHeader.url)
            val fullSceneBean = createImageBean(binding.layoutFullPic.url)
            val result = storeViewModel.storeRegister(
                store_name = storeName,
                contact = contactInfo,
                opened_at = openTime,
                closed_at = closeTime,
                location = province,
                address = detailAddress,
                longitude = geo.longitude,
                latitude = geo.latitude,
                introduction = briefIntro,
                business = tags,
                cover = headBean,
                license = binding.layoutBusinessLicense.url,
                banner = fullSceneBean,
                images = images
            )
            dialog?.dismissAllowingStateLoss()
            // When the result is false, the loading dialog is already dismissed and the form stays
            // open for another try.
            if (result) {
                ToastUtil.show(R.string.commit_success)
                EventBusHelper.instance.postEvent(EventBean(2))
                finish()
            }
        }
    }

    /**
     * Wraps a URL with the type "image", the shape used for the cover, banner and photo entries.
     */
    private fun createImageBean(url: String?) = StoreImageBean(url ?: "", "image")

    // 获取选择的图片列表
    private fun getImages(): List<StoreImageBean> {
        // Keeps adapter order and skips the footer, matching the order of getImageUrls.
        val list = arrayListOf<StoreImageBean>()
        for (item in imageAdapter.data) {
            if (item is ImageItemBean) {
                list.add(createImageBean(item.url))
            }
        }
        return list
    }

    // 上传图片
    private suspend fun uploadPicture(file: File): String? {
        // Each upload shows its own loading dialog, which is dismissed whether the URL comes back
        // or not.
        dialog?.dismissAllowingStateLoss()
        dialog = DialogUtils.createLoading(this)
        val url = appViewModel.suspendUploadImage(file)
        dialog?.dismissAllowingStateLoss()
        return url
    }

    companion object {
        /**
         * Limits the number of store photos, and therefore the picker quota and when the footer is
         * shown.
         */
        const val MAX_SIZE = 8
    }
}
