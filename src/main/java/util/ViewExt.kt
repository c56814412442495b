package util

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.core.DebouncedClickListener
import app.core.ToastUtils

/**
 * Pads the view by the navigation bar, so content laid out edge to edge stays clear of it.
 */
fun View.applyInsets() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        v.setPadding(bars.left, v.paddingTop, bars.right, bars.bottom)
        insets
    }
}

/** A click listener that ignores repeated clicks on the view within a short delay. */
fun View.onClick(block: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(block))
}

fun Context.toastShort(@StringRes id: Int) {
    ToastUtils.show(getString(id))
}
