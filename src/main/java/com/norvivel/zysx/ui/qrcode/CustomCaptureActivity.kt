/*
 * Extends the library camera scanner with a gallery option. The user picks one image, it is
 * decoded off the main thread, and only text starting with "qqbl:" is returned to the caller as
 * RESULT_OK under CameraScan.SCAN_RESULT. Any other decoded text is shown in a toast, and the
 * screen stays open. The job field holds the current pick-and-decode coroutine, so a new tap
 * cancels the earlier one.
 */
package com.norvivel.zysx.ui.qrcode

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.bolan.android.international.R
import com.king.zxing.CameraScan
import com.king.zxing.CaptureActivity
import app.core.ImagePicker
import app.core.StatusBarHelper
import decode.QrCodeDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import scan.ScanResultHandler
import app.core.ToastUtils as ToastUtil
import util.onClick as setOnSingleClickListener

class CustomCaptureActivity : CaptureActivity() {

    /**
     * Tied to lifecycleScope, so it is also cancelled when the activity is destroyed.
     */
    var job: Job? = null

    /**
     * The base CaptureActivity inflates this layout in place of its default.
     */
    override fun getLayoutId() = R.layout.activity_custom_capture

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initListener()
    }

    /**
     * Failures from the camera scan are handed to ScanResultHandler rather than dealt with here.
     */
    override fun onScanResultFailure() {
        ScanResultHandler.onFailure(this)
    }

    private fun initView() {
        // Shifts the title bar down by the status bar height so it is not drawn under the status
        // bar.
        findViewById<View>(R.id.layout_title).layoutParams = (findViewById<View>(R.id.layout_title).layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = StatusBarHelper.instance.getStatusBarHeight()
        }
    }

    private fun initListener() {
        // 图片
        findViewById<View>(R.id.iv_gallery).setOnSingleClickListener {
            selectPicture()
        }
        // 返回
        findViewById<View>(R.id.iv_back).setOnSingleClickListener {
            finish()
        }
    }

    private fun selectPicture() {
        // 取消任务
        job?.cancel()
        // 新任务
        job = lifecycleScope.launch {
            // 选取
            val list = ImagePicker.selectPicture(
                context = this@CustomCaptureActivity,
                maxFile = 1,
                selectCamera = false,
                enableCrop = false,
            )
            // 判空
            if (null == list || list.isEmpty()) return@launch
            // 解析
            var qrcode: String? = null
            // File decoding and QR parsing run on the IO dispatcher to keep the UI thread free.
            withContext(Dispatchers.IO) {
                qrcode = QrCodeDecoder.parse(BitmapFactory.decodeFile(list[0].absolutePath))
            }
            // 处理结果
            if (qrcode.isNullOrEmpty()) {
                ToastUtil.show(R.string.unrecognized_qrcode)
            } else {
                when {
                    // 本应用的二维码，返回扫描结果
                    qrcode!!.startsWith("qqbl:") -> {
                        val intent = Intent()
                        intent.putExtra(CameraScan.SCAN_RESULT, qrcode)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                    // 否则显示信息
                    else -> {
                        ToastUtil.show(qrcode)
                    }
                }
            }
        }
    }
}
