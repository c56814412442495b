/*
 * Shows an AlertDialog described by a block: show creates a Builder, runs the block on it, then
 * turns the stored title, message and confirm listener into the dialog. Cancel only closes it;
 * sure also runs the listener when one was set.
 */
package dialog

import android.app.Activity
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.bolan.android.international.R

/**
 * 提示弹框：标题、内容、取消和确定
 */
object TipDialogs {

    class Builder {
        /**
         * 0 means unset, and the dialog then gets no title.
         */
        @StringRes
        private var titleRes = 0

        @StringRes
        private var contentRes = 0

        private var content: CharSequence? = null

        private var confirmListener: (() -> Unit)? = null

        fun setTitleRes(@StringRes titleRes: Int) {
            this.titleRes = titleRes
        }

        fun setContentRes(@StringRes contentRes: Int) {
            this.contentRes = contentRes
        }

        fun setContent(content: CharSequence) {
            this.content = content
        }

        fun setConfirmListener(listener: () -> Unit) {
            confirmListener = listener
        }

        internal fun show(activity: Activity) {
            val dialog = AlertDialog.Builder(activity)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.sure) { _, _ -> confirmListener?.invoke() }
            if (titleRes != 0) dialog.setTitle(titleRes)
            if (contentRes != 0) dialog.setMessage(contentRes)
            // Set after the resource message, so text given through setContent replaces one from
            // setContentRes.
            content?.let { dialog.setMessage(it) }
            dialog.show()
        }
    }

    fun show(activity: Activity, block: Builder.() -> Unit) {
        Builder().apply(block).show(activity)
    }
}
