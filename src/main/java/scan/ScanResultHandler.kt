/*
 * Toasts the unrecognized_qrcode string when a scan fails.
 */
package scan

import android.app.Activity
import app.core.ToastUtils
import com.bolan.android.international.R

/**
 * 扫码失败处理
 */
object ScanResultHandler {

    fun onFailure(activity: Activity) {
        ToastUtils.show(activity.getString(R.string.unrecognized_qrcode))
    }
}
