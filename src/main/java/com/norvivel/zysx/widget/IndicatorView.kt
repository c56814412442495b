/*
 * Draws a movable indicator drawable under a TabLayout and keeps it in step with a ViewPager2.
 * setupWithTabLayout hides the TabLayout's own indicator and tab backgrounds and mirrors its width
 * and scroll. setupWithViewPager moves centerX as pages scroll and syncs tab selection both ways.
 * onDraw paints the drawable centred on centerX. Both setup methods must run before tabs are
 * selected or pages scroll, because each callback reads the other's lateinit property.
 */
package com.norvivel.zysx.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.bolan.android.international.R
import com.norvivel.zysx.R.styleable
import com.google.android.material.tabs.TabLayout

class IndicatorView : View,TabLayout.OnTabSelectedListener {
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2
    private var centerX = 0
    private var bgIndicator: Int = 0
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    /**
     * Reads indicatorDrawable from the IndicatorView attributes, falling back to shape_indicator
     * when it is not set.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, styleable.IndicatorView)
        bgIndicator = typedArray.getResourceId(styleable.IndicatorView_indicatorDrawable, R.drawable.shape_indicator)
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawIndicator(canvas)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // The check breaks the loop: setting the page fires onPageSelected, which selects a tab
        // only when it differs from the current one.
        if (tab.position != viewPager.currentItem) {
            viewPager.setCurrentItem(tab.position)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    fun setBgIndicator(bgIndicator: Int) {
        this.bgIndicator = bgIndicator
        invalidate()
    }

    /**
     * Places the indicator on a tab with no interpolation, such as for a starting position before
     * any scroll.
     */
    fun setCurrentItem(currentItem: Int) {
        updateCenter(currentItem, 0f)
        invalidate()
    }

    fun setupWithTabLayout(tabLayout: TabLayout) {
        this.tabLayout = tabLayout
        // A colour of 0 is transparent, so only this view's drawable shows as the indicator.
        tabLayout.setSelectedTabIndicatorColor(0)
        tabLayout.addOnTabSelectedListener(this)
        // Keeps this view as wide as the TabLayout and copies its scroll offset, so the indicator
        // stays under tabs that have scrolled.
        // The listener lands on the window's observer, so onDetachedFromWindow removes it again.
        val listener = ViewTreeObserver.OnScrollChangedListener {
            val layoutParams = layoutParams
            layoutParams.width = tabLayout.width
            setLayoutParams(layoutParams)
            if (tabLayout.scrollX != this.scrollX) {
                scrollTo(tabLayout.scrollX, tabLayout.scrollY)
            }
        }
        scrollListener = listener
        tabLayout.viewTreeObserver.addOnScrollChangedListener(listener)

        // Copies the TabLayout's elevation so this view is not drawn beneath it.
        ViewCompat.setElevation(this, ViewCompat.getElevation(tabLayout))
        for(i in 0 until tabLayout.tabCount) {
            // Clears each tab's background so only the indicator marks the selection.
            getTabView(i).setBackgroundResource(0)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scrollListener?.let { viewTreeObserver.removeOnScrollChangedListener(it) }
    }

    fun setupWithViewPager(viewPager: ViewPager2) {
        this.viewPager = viewPager
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Tabs not laid out yet: defer until the pager has been laid out
                if (tabLayout.width == 0) {
                    this@IndicatorView.viewPager.post {
                        updateCenter(position, positionOffset)
                        invalidate()
                    }
                } else {
                    updateCenter(position, positionOffset)
                    invalidate()
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (tabLayout.selectedTabPosition != position) {
                    val tabAt = tabLayout.getTabAt(position)
                    // A position without a matching tab throws here.
                    tabAt!!.select()
                }
            }
        })
    }

    /**
     * Interpolates the edges between the current tab and the next one. With tab 0 at 0..100, tab 1
     * at 100..220 and an offset of 0.5, left is 50, right is 160 and centerX is 105.
     */
    private fun updateCenter(position: Int, positionOffset: Float) {
        val tabView = getTabView(position)
        var left = tabView.left
        var right = tabView.right
        if (positionOffset > 0f && position < tabLayout.tabCount - 1) {
            val nextTabView = getTabView(position + 1)
            left = (tabView.left * (1f - positionOffset) + nextTabView.left * positionOffset).toInt()
            right =
                (tabView.right * (1f - positionOffset) + nextTabView.right * positionOffset).toInt()
        }
        centerX = (left + right) / 2
    }

    private fun getTabView(i: Int): View {
        // Relies on the TabLayout's first child being the strip that holds the tab views in tab
        // order.
        val tabStrip = tabLayout.getChildAt(0) as ViewGroup
        return tabStrip.getChildAt(i)
    }

    private fun drawIndicator(canvas: Canvas){
        // centerX stays 0 until updateCenter has run, so nothing is drawn before a position is
        // known.
        if(centerX <= 0) return

        val saveCount = canvas.save()
        // The drawable is fetched on every draw, given its intrinsic width around centerX and
        // stretched to the full canvas height.
        val indicator = ContextCompat.getDrawable(context, bgIndicator)!!
        val size = indicator.intrinsicWidth
        indicator.setBounds((centerX - size / 2f).toInt(), 0, (centerX + size / 2f).toInt()
            , canvas.height)
        indicator.draw(canvas)
        canvas.restoreToCount(saveCount)
    }
}
