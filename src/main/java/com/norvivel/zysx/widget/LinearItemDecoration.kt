/*
 * Reserves a band of span pixels after each item of a RecyclerView (below it when vertical, to its
 * right otherwise) and paints a divider into that band. getItemOffsets and the two draw routines
 * ask notDrawDivider the same question, so no gap is reserved where nothing is drawn and no
 * divider is drawn without a gap. A nonzero padding shortens the divider at both ends, and bgPaint
 * fills the exposed ends of the band.
 */
package com.norvivel.zysx.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The default endSkipCount of 1 leaves the last item without a divider, while startSkipCount 0
 * keeps the first.
 */
class LinearItemDecoration @JvmOverloads constructor(
    val span: Int,
    color: Int = 0,
    val padding: Int = 0,
    bgColor: Int = 0x00000000,
    val orientation: Int = RecyclerView.VERTICAL,
    val startSkipCount: Int = 0,
    val endSkipCount: Int = 1,
): RecyclerView.ItemDecoration() {
    /**
     * Drawn only when padding is nonzero and filling the whole band behind the shorter divider;
     * the default colour is fully transparent.
     */
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = bgColor
        style = Paint.Style.FILL
    }

    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.FILL
    }

    private fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        val top = parent.paddingTop
        // The divider spans the parent's content height, from paddingTop to measuredHeight minus
        // paddingBottom.
        val bottom = parent.measuredHeight - parent.paddingBottom
        val size = parent.childCount

        for(i in 0 until size) {
            val child = parent.getChildAt(i)
            if (notDrawDivider(parent,child)) {
                // 不需要绘制间隔线
                continue
            }
            val layoutParams = (child.layoutParams as RecyclerView.LayoutParams)
            // The band begins after the child's right margin, e.g. right 200, rightMargin 8 and
            // span 2 give a band from 208 to 210.
            val left = child.right + layoutParams.rightMargin
            val right = left + span

            if (padding != 0) {
                c.drawRect(
                    left.toFloat(),
                    top.toFloat(),
                    right.toFloat(),
                    bottom.toFloat(),
                    bgPaint
                )
            }

            // The divider is inset by padding at the top and bottom, e.g. a band from 0 to 100
            // with padding 10 is drawn from 10 to 90.
            c.drawRect(
                left.toFloat(),
                top + padding.toFloat(),
                right.toFloat(),
                bottom - padding.toFloat(),
                dividerPaint
            )
        }
    }

    private fun drawVertical(c: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft
        val right = parent.measuredWidth - parent.paddingRight
        val size = parent.childCount

        for(i in 0 until size) {
            val child = parent.getChildAt(i)
            if (notDrawDivider(parent,child)) {
                // 不需要绘制间隔线
                continue
            }
            val layoutParams = (child.layoutParams as RecyclerView.LayoutParams)
            // The band begins below the child's bottom margin and is span pixels tall.
            val top = child.bottom + layoutParams.bottomMargin
            val bottom = top + span

            if (padding != 0) {
                c.drawRect(
                    left.toFloat(),
                    top.toFloat(),
                    right.toFloat(),
                    bottom.toFloat(),
                    bgPaint
                )
            }

            c.drawRect(
                left + padding.toFloat(),
                top.toFloat(),
                right - padding.toFloat(),
                bottom.toFloat(),
                dividerPaint
            )
        }
    }

    /**
     * Throws if no adapter is set. With itemCount 5, startSkipCount 0 and endSkipCount 1, positions
     * 0 to 3 get a divider and the last does not. NO_POSITION (-1) is skipped whenever
     * startSkipCount is 0 or more.
     */
    private fun notDrawDivider(parent: RecyclerView, view: View): Boolean {
        val adapter = parent.adapter ?: throw IllegalArgumentException("should set adapter first")
        val position = parent.getChildViewHolder(view).adapterPosition
        // Only positions in the range from startSkipCount up to, but not including, itemCount
        // minus endSkipCount get a divider.
        return if (position < startSkipCount) true else (position >= (adapter.itemCount - endSkipCount))
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // 忽略首尾的分割线
        var skipSpan = span
        // A skipped item reserves no space, so no empty gap appears where no divider is drawn.
        if (notDrawDivider(parent,view)) skipSpan = 0

        // Any orientation value other than VERTICAL is laid out as horizontal.
        if(orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, skipSpan)
        } else {
            outRect.set(0, 0, skipSpan, 0)
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Drawing in onDrawOver happens after the children, so the divider appears above any item
        // content that overlaps the band.
        super.onDrawOver(c, parent, state)
        if(orientation == RecyclerView.VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }
}
