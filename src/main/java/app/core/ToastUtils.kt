/*
 * Shows short centered toasts. show accepts text or a string resource and, when called off the
 * main thread, posts the work to the main looper. showNow builds a fresh toast each time through
 * createToast, which cancels the toast held in toastRef before remembering the new one, so only
 * the latest message stays visible. The toast's view is a styled TextView, and CustomToast routes
 * setText to that view.
 */
package app.core

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import com.bolan.android.international.R
import com.norvivel.zysx.App
import java.lang.ref.WeakReference
import java.lang.reflect.Field

object ToastUtils {

    /**
     * Held weakly so that a finished toast can be collected; it is read and replaced only inside
     * createToast.
     */
    var toastRef: WeakReference<Toast>? = null

    var mainHandler = Handler(Looper.getMainLooper())

    fun createToast(): Toast {
        val context = App.instance

        val toast: Toast = CustomToast(context)
        // Android 7.1 的 Bug 修复
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            // On API 25 the toast's internal handler is replaced by reflection with a SafeHandler,
            // so exceptions thrown while it dispatches messages are printed instead of
            // propagating. If the fields are not found, the toast keeps its own handler.
            try {
                val mTN: Field = Toast::class.java.getDeclaredField("mTN")
                mTN.isAccessible = true
                val mTNObj = mTN[toast]
                val mHandler: Field = mTN.type.getDeclaredField("mHandler")
                mHandler.isAccessible = true
                val handler = mHandler[mTNObj] as Handler
                mHandler[mTNObj] = SafeHandler(handler)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 取消吐司显示
        toastRef?.get()?.cancel()
        toastRef = WeakReference(toast)

        toast.setDuration(Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        // 设置 Toast 背景和样式
        val messageView = TextView(context)
        messageView.setBackgroundResource(R.drawable.bg_toast)
        messageView.setTextSize(14f)
        messageView.setTextColor(Color.WHITE)
        messageView.setGravity(Gravity.CENTER)

        // This must happen before setText, since CustomToast writes the text into this view and
        // does nothing when the view is not a TextView.
        toast.setView(messageView)

        return toast
    }

    @JvmStatic
    fun show(@StringRes id: Int) {
        show(App.instance.resources.getString(id))
    }

    @JvmStatic
    fun show(text: String) {
        if (Looper.getMainLooper() == Looper.myLooper())
            showNow(text)
        else {
            mainHandler.post { showNow(text) }
        }
    }

    @JvmStatic
    fun log(message: String) {
        Log.d("ToastUtils", message)
    }

    @JvmStatic
    fun screenWidth(): Int = App.instance.resources.displayMetrics.widthPixels

    fun showNow(text: String) {
        // Empty text shows nothing and leaves any current toast on screen.
        if (text.isEmpty()) return

        val toast = createToast()

        toast.setText(text)
        toast.show()
    }

    // 包装 Toast 内部的 Handler，捕获分发消息时抛出的异常
    class SafeHandler(val impl: Handler) : Handler() {
        override fun dispatchMessage(msg: Message) {
            try {
                impl.dispatchMessage(msg)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun handleMessage(msg: Message) {
            impl.handleMessage(msg)
        }
    }

    // 自定义 Toast，文本显示在自定义的 TextView 上
    class CustomToast(context: Context) : Toast(context) {

        override fun setText(text: CharSequence) {
            (view as? TextView)?.text = text
        }

        override fun setText(resId: Int) {
            (view as? TextView)?.setText(resId)
        }
    }
}
