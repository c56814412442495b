/*
 * Adds spacing between the cells of a GridLayoutManager list backed by a BaseQuickAdapter, leaving
 * the header row without offsets. getItemOffsets splits verticalSpan into left and right insets by
 * column. getBottom gives each cell a bottom gap of horizonSpan, except on the last data row and
 * the footer, where isShowLastLine decides. Header and footer counts come from hasHeaderLayout and
 * hasFooterLayout, so each one is 0 or 1.
 */
package com.norvivel.zysx.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter

class GridItemDecoration @JvmOverloads constructor(
    private val horizonSpan: Int = 0,
    private val verticalSpan: Int = 0,
    private val isShowLastLine: Boolean = false): RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val spanCount = getSpanCount(parent)
        val itemCount = parent.adapter!!.itemCount
        val headerLayoutCount: Int = headerLayoutCount(parent)
        val layoutParams: RecyclerView.LayoutParams =
            view.layoutParams as RecyclerView.LayoutParams
        val position: Int = layoutParams.viewLayoutPosition
        //只对内容主体部分进行偏移
        if (position < headerLayoutCount) {
            return
        }
        // column = (position - headerLayoutCount) % spanCount
        val column = (position - headerLayoutCount) % spanCount
        // Each cell gets the same total inset while the gaps stay even. With spanCount 3 and
        // verticalSpan 30, columns 0, 1 and 2 get left/right of 0/20, 10/10 and 20/0.
        val left: Int = column * verticalSpan / spanCount
        val right: Int = verticalSpan - (column + 1) * verticalSpan / spanCount

        outRect[left, 0, right] = getBottom(parent, position, spanCount, itemCount)
    }

    /**
     * Example with a header and a footer, itemCount 8 and spanCount 3: dataCount is 6, an exact
     * multiple, so positions 4 to 6 (the last data row) return 0 and the footer at 7 gets
     * horizonSpan only when isShowLastLine is set.
     */
    private fun getBottom(parent: RecyclerView, position: Int, spanCount: Int, itemCount: Int): Int {
        val headerLayoutCount: Int = headerLayoutCount(parent)
        val footerLayoutCount: Int = footerLayoutCount(parent)
        val dataCount: Int = itemCount - headerLayoutCount - footerLayoutCount
        if (position < headerLayoutCount) {
            return 0
        }
        if (footerLayoutCount > 0) {
            //位于最后一个条目,看是否需要显示分割线
            if (position == itemCount - 1) {
                return if (isShowLastLine) horizonSpan else 0
            }
            //对条目是否在最后一行进行区别处理
            if (dataCount % spanCount == 0) {
                if (position >= itemCount - spanCount - footerLayoutCount) {
                    return 0
                }
            } else {
                if (position >= itemCount - dataCount % spanCount - footerLayoutCount) {
                    return 0
                }
            }
        }
        // Without a footer, the last data row is the final spanCount items, or the remainder when
        // dataCount doesn't divide evenly.
        if (dataCount % spanCount == 0) {
            if (position >= itemCount - spanCount) {
                return if (isShowLastLine) horizonSpan else 0
            }
        } else {
            if (position >= itemCount - dataCount % spanCount) {
                return if (isShowLastLine) horizonSpan else 0
            }
        }
        return horizonSpan
    }

    /**
     * Returns -1 when the layout manager is not a GridLayoutManager.
     */
    private fun getSpanCount(parent: RecyclerView): Int {
        // 获取
        // LayoutManager
        var spanCount = -1
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            spanCount = layoutManager.spanCount
        }
        return spanCount
    }

    private fun headerLayoutCount(parent: RecyclerView): Int {
        return if ((parent.adapter as? BaseQuickAdapter<*, *>)?.hasHeaderLayout() == true) 1 else 0
    }

    private fun footerLayoutCount(parent: RecyclerView): Int {
        return if ((parent.adapter as? BaseQuickAdapter<*, *>)?.hasFooterLayout() == true) 1 else 0
    }
}
