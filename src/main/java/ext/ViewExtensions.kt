package ext

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object ViewExtensions {
    /**
     * Hides the keyboard from the activity's focused view.
     */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val focus = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(focus.windowToken, 0)
    }

    /**
     * A touch outside the focused text field hides the keyboard and clears the field's focus.
     */
    @JvmStatic
    fun hideKeyboardOnTouchOutside(focus: View, event: MotionEvent) {
        if (focus !is EditText) return
        val rect = Rect()
        focus.getGlobalVisibleRect(rect)
        if (rect.contains(event.rawX.toInt(), event.rawY.toInt())) return
        (focus.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(focus.windowToken, 0)
        focus.clearFocus()
    }
}
