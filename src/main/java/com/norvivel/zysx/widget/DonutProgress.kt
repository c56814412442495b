/*
 * Draws a light grey full circle as the track, then a blue arc over it whose sweep is progress
 * times 3.6 degrees. setProgress clamps the value and asks for a redraw; the progress property
 * itself can't be set from outside.
 */
package com.norvivel.zysx.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring filled clockwise from the top by progress, out of 100.
 */
class DonutProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var progress = 0f
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 10 * resources.displayMetrics.density
    }
    private val rect = RectF()

    fun setProgress(progress: Float) {
        // 150 becomes 100 and -5 becomes 0, so the sweep stays within one turn.
        this.progress = progress.coerceIn(0f, 100f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Insetting by half the stroke keeps the stroke's outer edge inside a square on the
        // smaller side, anchored at the top-left corner.
        val inset = paint.strokeWidth / 2
        val size = minOf(width, height).toFloat()
        rect.set(inset, inset, size - inset, size - inset)
        paint.color = Color.LTGRAY
        canvas.drawArc(rect, 0f, 360f, false, paint)
        paint.color = Color.parseColor("#1777FF")
        // -90 degrees is the top; progress 25 sweeps 90 degrees clockwise to the right side.
        canvas.drawArc(rect, -90f, progress * 3.6f, false, paint)
    }
}
