/*
 * Puts plain text on the system clipboard through the application context and, unless showToast is
 * false, confirms the copy with a short toast from ToastUtils.
 */
package app.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.bolan.android.international.R
import com.norvivel.zysx.App

object ClipboardUtils {

    /**
     * 复制文本到粘贴板
     */
    fun copyToClipboard(text: String, showToast: Boolean = true) {
        val context = App.instance
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
        if (showToast) {
            ToastUtils.show(R.string.copy_success)
        }
    }
}
