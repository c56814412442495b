/*
 * Shows a row of tabs over a swipeable pager, one page per channel from the subclass's channels
 * list, with an indicator that follows both. onViewCreated finds the three views and then runs
 * initChannel. initChannel copies the list, builds the adapter, links tabs and pager with
 * TabLayoutMediator and registers this fragment as the tab listener. selectTabById and
 * selectTabByIndex may run before the view exists; they store the request in
 * initSelectedTabId/initSelectedIndex, and initChannel applies it. Tab changes reach subclasses
 * only through the positional onTabSelected, onTabUnselected and onTabRender hooks.
 */
package com.norvivel.zysx.base.feeds

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bolan.android.international.R
import com.norvivel.zysx.base.BaseFragment
import com.norvivel.zysx.bean.ChannelBean
import com.norvivel.zysx.widget.IndicatorView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ext.ContextExt

abstract class ChannelsFragment : BaseFragment(), TabLayout.OnTabSelectedListener {

    lateinit var viewPager2: ViewPager2
    lateinit var tabLayout: TabLayout
    lateinit var indicator: IndicatorView
    /**
     * Copy of channels taken once in initChannel. The adapter, the tab setup and every lookup
     * index into this same list, so positions stay consistent even if the channels getter builds a
     * new list each time.
     */
    lateinit var tabChannels: List<ChannelBean>

    // 初始化 fragment 的数据 以及 子类fragment
    abstract val channels: List<ChannelBean>
    /**
     * Color resource id, not a color value; onConfigureTab resolves it through
     * ContextExt.getColorCompat.
     */
    open val selectedTextColor: Int
        get() = R.color.black

    open val unSelectedTextColor: Int
        get() = R.color._6f

    /**
     * Pending selection requests; -1 means none. They survive until initChannel reads them.
     */
    private var initSelectedTabId = ""
    private var initSelectedIndex = -1
    private fun initView(view: View) {
        viewPager2 = view.findViewById(R.id.view_pager2)
        tabLayout = view.findViewById(R.id.tab_layout)
        indicator = view.findViewById(R.id.indicator)
    }

    // 第 0 个标签默认已选中，因此只有大于 0 的下标才需要额外处理
    private val isInitSelectedIndexValid: Boolean
        get() = initSelectedIndex > 0 && initSelectedIndex < tabChannels.size

    fun initChannel() {
        tabChannels = this.channels

        if (initSelectedTabId.isNotEmpty()) {
            // indexOfFirst gives -1 when no tabId matches, which isInitSelectedIndexValid rejects,
            // so the pager stays on tab 0.
            initSelectedIndex = tabChannels.indexOfFirst { it.tabId == initSelectedTabId }
        }

        viewPager2.adapter = object : FragmentStateAdapter(this@ChannelsFragment) {
            override fun createFragment(position: Int): Fragment {
                return tabChannels[position].fragment
            }

            override fun getItemCount(): Int {
                return tabChannels.size
            }
        }
        // The first child of ViewPager2 is its internal RecyclerView; turning off over-scroll
        // there removes the edge glow.
        viewPager2.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        // ViewPager2 rejects an offscreen limit of 0, so an empty list keeps the default.
        // Otherwise every page stays alive.
        if (tabChannels.size != 0) {
            viewPager2.offscreenPageLimit = tabChannels.size
        }
        // item 的 渲染
        TabLayoutMediator(
            tabLayout, viewPager2
        ) { tab, position: Int -> this.onConfigureTab(tab, position) }
            .attach()
        // 对选中 的 事件监听
        tabLayout.addOnTabSelectedListener(this)


        // Binds the indicator to both tab clicks and pager swipes.
        indicator.setupWithTabLayout(tabLayout)
        indicator.setupWithViewPager(viewPager2)
        // Jumps without animation once the tabs exist. Example: a pending tabId found at index 2
        // of 4 opens page 2 directly.
        if (isInitSelectedIndexValid) {
            viewPager2.setCurrentItem(initSelectedIndex, false)
            indicator.setCurrentItem(initSelectedIndex)
        }
    }

    /**
     * Called by the mediator once per tab, in position order, during attach.
     */
    fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val channelBean = tabChannels[position]

        val tabItemView: View =
            LayoutInflater.from(context)
                .inflate(R.layout.item_tab, view as ViewGroup, false)
        val tvTab: TextView = tabItemView.findViewById(R.id.tv_tab)
        // A tabNameRes of 0 means no string resource, so the title falls back to tabNameSequence.
        tvTab.text = if (channelBean.tabNameRes != 0) {
            getString(channelBean.tabNameRes)
        } else {
            channelBean.tabNameSequence
        }
        val selectedColor = ContextExt.getColorCompat(requireContext(), selectedTextColor)
        val unSelectedColor = ContextExt.getColorCompat(requireContext(), unSelectedTextColor)
        // ColorStateList uses the first state set that matches. The empty set matches everything,
        // so it must stay last or the selected color would never apply.
        val csl = ColorStateList(
            arrayOf(
                intArrayOf(
                    android.R.attr.state_selected
                ), intArrayOf()
            ), intArrayOf(
                selectedColor,
                unSelectedColor
            )
        )
        tvTab.setTextColor(csl)
        tab.customView = tabItemView

        // The listener is added only after attach, so the default selection of tab 0 reaches the
        // hooks only through this call. With a valid pending index, this step is skipped, and the
        // listener reports the change when initChannel moves the pager.
        if (!isInitSelectedIndexValid) {
            if (position == 0) {
                onTabSelected(tab, 0)
            }
            onTabRender(tab, position == 0, position)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The layout must contain view_pager2, tab_layout and indicator, which initView looks up.
        return inflater.inflate(R.layout.fragment_channel, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first, because initChannel uses the lateinit views.
        initView(view)
        initChannel()
    }

    /**
     * Final, so every tab change reaches both the positional hook and onTabRender; subclasses
     * override those hooks instead.
     */
    final override fun onTabSelected(tab: TabLayout.Tab) {
        onTabSelected(tab, tab.position)
        onTabRender(tab, true, tab.position)
    }

    open fun onTabSelected(tab: TabLayout.Tab, position: Int) {

    }

    open fun onTabRender(tab: TabLayout.Tab, isSelected: Boolean, position: Int) {

    }

    final override fun onTabUnselected(tab: TabLayout.Tab) {
        onTabUnselected(tab, tab.position)
        onTabRender(tab, false, tab.position)
    }

    open fun onTabUnselected(tab: TabLayout.Tab, position: Int) {
    }

    /**
     * Tapping the already selected tab does nothing.
     */
    final override fun onTabReselected(tab: TabLayout.Tab) {
    }

    /**
     * The id is stored even when the views are not ready. An id that is not found resolves to -1,
     * which selectTabByIndex stores but does not apply.
     */
    fun selectTabById(tabId: String) {
        initSelectedTabId = tabId
        if (tabId.isNotEmpty() && this::tabChannels.isInitialized) {
            val tabIndex = tabChannels.indexOfFirst { it.tabId == tabId }
            selectTabByIndex(tabIndex)
        }
    }

    /**
     * The parameter shadows the field; the field is always updated. Unlike the initChannel check,
     * index 0 is accepted here.
     */
    fun selectTabByIndex(initSelectedIndex: Int) {
        this.initSelectedIndex = initSelectedIndex
        if (this::viewPager2.isInitialized && this::tabChannels.isInitialized && initSelectedIndex >= 0 && initSelectedIndex < tabChannels.size) {
            viewPager2.setCurrentItem(initSelectedIndex, false)
            indicator.setCurrentItem(initSelectedIndex)
        }
    }



    /**
     * Gives -1 before initChannel runs, or when the pager position falls outside the list, for
     * example when the list is empty.
     */
    val currentItem: Int
        get() {
            if (this::tabChannels.isInitialized && this::viewPager2.isInitialized) {
                val currentItem: Int = viewPager2.currentItem
                if (currentItem >= 0 && currentItem < tabChannels.size) {
                    return currentItem
                }
            }
            return -1
        }

    val currentChannel: ChannelBean?
        get() = if (currentItem != -1) {
            tabChannels[currentItem]
        } else null

    /**
     * Does nothing for an index out of range, or for a tab without a tv_tab custom view.
     */
    fun setTabName(position: Int,tabName: CharSequence) {
        if (this::tabChannels.isInitialized && position >= 0 && position < tabChannels.size) {
            val tab: TabLayout.Tab? = tabLayout.getTabAt(position)
            if (tab != null && tab.customView != null) {
                val tabItemView: TextView? = tab.customView!!.findViewById(R.id.tv_tab)
                if (tabItemView != null) {
                    tabItemView.text = tabName
                }
            }
        }
    }


    /**
     * Lets the tabs scroll instead of fitting the width.
     */
    fun setScrollableMode() {
        tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
    }

    /**
     * Needs the view to be created. It shrinks the tab container, tabs and indicator to their
     * content, then wraps the container in a new white, centered LinearLayout placed first in the
     * root.
     */
    fun setTabLayoutWrapContentAndCenter() {
        val tabParent: View = tabLayout.parent as View
        tabParent.layoutParams = tabParent.layoutParams.apply { width = LinearLayout.LayoutParams.WRAP_CONTENT }
        tabLayout.layoutParams = tabLayout.layoutParams.apply {  width = LinearLayout.LayoutParams.WRAP_CONTENT }
        indicator.layoutParams = indicator.layoutParams.apply { width = LinearLayout.LayoutParams.WRAP_CONTENT }
        view?.let {
            if (it is ViewGroup) {
                val linear = LinearLayout(requireContext()).apply {
                    setBackgroundColor(Color.WHITE)
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    gravity = Gravity.CENTER
                }
                (tabParent.parent as? ViewGroup)?.removeView(tabParent)
                linear.addView(tabParent)
                it.addView(linear, 0)
            }
        }
    }
}
