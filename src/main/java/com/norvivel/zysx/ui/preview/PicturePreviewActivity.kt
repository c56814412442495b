/*
 * Shows a swipeable full-screen preview of picture URLs, with a page counter, a close button and a
 * save button. ARouter fills the start page and the URL list through the Autowired fields.
 * onCreate inflates the layout, sets up the pager and listeners, then makes the status bar
 * transparent with a fullscreen layout. Saving loads the current page's URL as a bitmap drawable
 * in a coroutine. It hands the bitmap to ImageSaver, or shows a failure toast when no bitmap comes
 * back.
 */
package com.norvivel.zysx.ui.preview

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bolan.android.international.R
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.databinding.ActivityPicturePreviewBinding
import app.core.ImageLoader
import app.core.ImageSaver
import app.core.StatusBarHelper
import app.core.ToastUtils as ToastUtil
import kotlinx.coroutines.launch

@Route(path = "/app/picturePreview")
class PicturePreviewActivity:BaseActivity() {
    lateinit var binding: ActivityPicturePreviewBinding

    /**
     * Page to open first. initView resets any value outside the list's range to 0.
     */
    @Autowired
    @JvmField
    var index: Int = 0

    /**
     * Picture URLs, one per page. When null or empty, initView finishes the activity at once.
     */
    @Autowired
    @JvmField
    var list: ArrayList<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPicturePreviewBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)

        initView()

        initListener()

        StatusBarHelper.instance.setStatusBarColor(this, Color.TRANSPARENT)

        StatusBarHelper.instance.setFullscreenLayout(this)
    }

    private fun initView() {

        // Local copy so the null check smart-casts; the field is a mutable var. With no picture
        // there is nothing to page.
        val list = list
        if (list.isNullOrEmpty()){
            finish()
            return
        }

        // A value outside the range goes back to the first page rather than being clamped. With 3
        // pictures, both -1 and 5 become 0.
        if (index < 0) {
            index = 0
        }else if(index >= list.size){
            index = 0
        }
        // Sets the offscreen limit to the list size, so every page is kept alive and no picture is
        // reloaded while swiping.
        binding.viewPager2.offscreenPageLimit = list.size
        // The counter is 1-based. A start index of 0 in a 3-picture list passes 1 and 3 to the
        // backslash format string.
        binding.tvIndex.text = getString(R.string.backslash, index+1, list.size)
        binding.viewPager2.adapter = PicturePreviewAdapter(this.list?.toList())
        binding.viewPager2.setCurrentItem(index,false)
        binding.viewPager2.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The list was non-empty when this callback was registered, so the non-null
                // assertion holds unless the field is later set to null.
                binding.tvIndex.text = getString(R.string.backslash, position+1, this@PicturePreviewActivity.list!!.size)
            }
        })

        // Adds the status bar height to the margin already in the layout, so the counter and the
        // close button sit below the status bar. Each call adds again, so this runs once per
        // initView.
        binding.tvIndex.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin += StatusBarHelper.instance.getStatusBarHeight()
        }

        binding.ivClose.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin += StatusBarHelper.instance.getStatusBarHeight()
        }
    }

    private fun initListener() {
        binding.ivClose.setOnClickListener {
            finish()
        }
        binding.tvSavePic.setOnClickListener {
            save()
        }
    }

    private fun save(){

        if (list.isNullOrEmpty()){
            return
        }

        // currentItem is the page now shown. The emptiness check above makes the index valid.
        val url = list!![binding.viewPager2.currentItem]

        lifecycleScope.launch {
            val drawable = ImageLoader.loadBitmapDrawable(this@PicturePreviewActivity, url)
            // If either the drawable or its bitmap is null, the save_fail toast is shown instead
            // of saving.
            val bitmap = drawable?.bitmap
            if (bitmap != null){
                ImageSaver.save(this@PicturePreviewActivity, bitmap)
            }else {
                ToastUtil.show(R.string.save_fail)
            }
        }
    }
}
