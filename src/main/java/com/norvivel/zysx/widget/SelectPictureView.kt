/*
 * Shows a tappable picture slot that launches a single-image picker, cropping only when both size
 * attributes are set. The picked file is passed to block, and the string it returns is stored in
 * url and loaded into the image view. If block is unset or returns null, the view does not change.
 * Each tap cancels the previous job, so only the latest pick can update the view.
 */
package com.norvivel.zysx.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import coil.load
import com.norvivel.zysx.R
import com.norvivel.zysx.databinding.LayoutSelectPicBinding
import kotlinx.coroutines.Job
import java.io.File
import kotlinx.coroutines.launch
import app.core.ImagePicker
import ext.ContextExt
import util.onClick

class SelectPictureView(context: Context, attributeSet: AttributeSet?) : AspectFrameLayout(context, attributeSet) {

    private val pictureWidth: Int
    private val pictureHeight: Int

    private val binding: LayoutSelectPicBinding

    /**
     * Kept so that a new tap can cancel a pick or block call that is still running.
     */
    var job: Job? = null

    var url: String? = null
    /**
     * Receives only the first picked file, and a null result leaves url and the image unchanged.
     */
    var block: (suspend (File) -> String?)? = null

    init {
        // Both sizes default to 0, which means no cropping.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SelectPictureView)
        pictureWidth = typedArray.getInt(R.styleable.SelectPictureView_pictureWidth, 0)
        pictureHeight = typedArray.getInt(R.styleable.SelectPictureView_pictureHeight, 0)

        typedArray.recycle()

        setBackgroundColor(ContextExt.getColorCompat(context, com.bolan.android.international.R.color.ec))
        setRatio(355, 125)


        inflate(context, com.bolan.android.international.R.layout.layout_select_pic, this)
        // Binding must follow inflate, because the layout's views are only children of this view
        // once inflate has added them.
        binding = LayoutSelectPicBinding.bind(this)

        binding.root.onClick {
            selectPicture()
        }
    }

    private fun selectPicture() {
        job?.cancel()
        // Without a lifecycle owner no coroutine starts and job becomes null, so the tap does
        // nothing.
        job = findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            val activity = context as? FragmentActivity ?: return@launch
            // Cropping needs both sizes to be nonzero, e.g. 300 by 0 picks without cropping.
            val isCut = pictureWidth != 0 && pictureHeight != 0
            val paths = ImagePicker.selectPicture(activity, 1, isCut, pictureWidth, pictureHeight)
            if(paths.isNullOrEmpty()) return@launch
            val url = block?.invoke(paths[0]) ?: return@launch
            this@SelectPictureView.url = url
            binding.ivPic.load(url)

            // Swaps the add placeholder for the loaded picture.
            binding.ivPic.isVisible = true
            binding.ivAdd.isVisible = false

        }
    }
}
