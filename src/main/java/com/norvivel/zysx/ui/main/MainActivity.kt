/*
 * Hosts five bottom tabs in a ViewPager2 with swiping turned off, so pages change only through the
 * TabLayout or the public switch methods. onCreate must run initFragments before initView, because
 * the adapter, the offscreen limit and the tab mediator all read the fragment list. It then
 * requests the app version, and the observed result may open an update dialog. The home and mall
 * fragments are lazy single instances, shared by the page list and the switch methods. Back
 * presses first go through the mall page's own history, then need a second press within the
 * interval to exit.
 */
package com.norvivel.zysx.ui.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.core.AppInfo
import app.core.StatusBarHelper
import app.core.UrlValidator
import session.UserSession
import com.alibaba.android.arouter.facade.annotation.Route
import com.bolan.android.international.R
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.databinding.ActivityMainBinding
import com.norvivel.zysx.databinding.LayoutBottomTabBinding
import com.norvivel.zysx.dialog.UpdateDialog
import com.norvivel.zysx.ui.mine.MineFragment
import com.norvivel.zysx.ui.point.PointFragment
import com.norvivel.zysx.ui.video.VideoFragment
import util.DensityUtil
import util.StateDrawableUtil
import util.applyInsets
import util.toastShort
import com.norvivel.zysx.viewmodel.AppViewModel
import com.norvivel.zysx.widget.VideoAnimatorView
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/app/main")
class MainActivity : BaseActivity() {

    companion object {
        /**
         * This is the time in milliseconds within which a second back press exits instead of
         * showing the hint toast again.
         */
        private const val MAX_PRESS_BACK_INTERVAL = 2000

        /**
         * These lists are indexed by tab position. Index 2 holds 0 because newTabView builds its
         * own view for the middle tab and never reads these lists for it.
         */
        private val selectIcon = listOf(
            R.mipmap.ic_home_selected,
            R.mipmap.ic_mall_selected,
            0,//中间的不用
            R.mipmap.ic_point_selected,
            R.mipmap.ic_mine_selected
        )

        private val unSelectIcon = listOf(
            R.mipmap.ic_home_unselected,
            R.mipmap.ic_mall_unselected,
            0,
            R.mipmap.ic_point_unselected,
            R.mipmap.ic_mine_unselected
        )

        private val tabTexts = listOf(
            R.string.tab_name_home,
            R.string.tab_name_mall,
            0,
            R.string.tab_name_point,
            R.string.tab_name_mine
        )
    }

    lateinit var binding: ActivityMainBinding

    /**
     * 上一次点击back键的时间
     */
    private var lastBackPressedTime = 0L

    private val appViewModel: AppViewModel by viewModels()

    /**
     * These are the tab positions whose touches are swallowed while logged out. Positions 0 and 4
     * stay open.
     */
    private val loginIndexList = intArrayOf(1, 2, 3)

    private val fragments = mutableListOf<Fragment>()

    /**
     * The instance is created on first access and then reused, so the switch methods reach the
     * same fragment the pager shows.
     */
    private val homeFragment by lazy(HomeFragmentFactory)
    private val mallFragment by lazy(MallFragmentFactory)

    fun switchEntertainmentTab() {
        binding.viewPager2.setCurrentItem(0, false)
        homeFragment.switchEntertainmentTab()
    }

    /**
     * A listener is added only for indices in loginIndexList. Returning true on ACTION_DOWN while
     * logged out consumes the press before the tab view gets it. All later events are passed
     * through.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun checkLogin(view: View, index: Int) {
        if (loginIndexList.contains(index)) {
            // 未登录时拦截按下事件
            view.setOnTouchListener { _, e ->
                if (e.action == MotionEvent.ACTION_DOWN) {
                    return@setOnTouchListener !UserSession.instance.isLoggedIn()
                }
                return@setOnTouchListener false
            }
        }
    }

    /**
     * The super call is left out, so no view or fragment state is written to the bundle.
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
    }

    fun switchNewsTab() {
        binding.viewPager2.setCurrentItem(0, false)
        homeFragment.switchNewsTab()
    }

    fun switchVideoTab() {
        // With five pages, fragments.size / 2 is 2, the middle video tab.
        binding.viewPager2.setCurrentItem(fragments.size / 2, false)
    }

    /**
     * Gives the middle tab a fixed 71 by 67 dp size, anchored to the bottom. A weight of 0 keeps
     * LinearLayout from giving it a share of the spare width.
     */
    private fun configMiddleTab() {
        // Tabs exist only after the mediator attaches, so this returns early if called before
        // initView's attach.
        val tab = binding.tabLayout.getTabAt(2) ?: return

        val tabView = tab.view

        val layoutParams = tabView.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = DensityUtil.dp2px(71)
        layoutParams.height = DensityUtil.dp2px(67)
        layoutParams.weight = 0f
        layoutParams.gravity = Gravity.BOTTOM
        tabView.layoutParams = layoutParams
    }

    private fun initData() {
        appViewModel.getAppVersion()
    }

    private fun initFragments() {

        fragments.add(homeFragment)
        fragments.add(mallFragment)
        fragments.add(VideoFragment())
        fragments.add(PointFragment())
        fragments.add(MineFragment())
    }

    private fun initView() {

        binding.root.applyInsets()

        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }

        binding.viewPager2.isUserInputEnabled = false

        // ViewPager2's first child is its inner RecyclerView. Turning off overscroll there removes
        // the edge glow.
        val recyclerView = binding.viewPager2.getChildAt(0)
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        // Keeping every page offscreen means no page is destroyed when tabs switch.
        binding.viewPager2.offscreenPageLimit = fragments.size

        // autoRefresh true rebuilds the tabs when the adapter changes. smoothScroll false makes a
        // tab tap jump straight to its page.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2, true, false)
        { tab, position ->
            val tabView = newTabView(position)
            checkLogin(tabView, position)
            tab.customView = tabView
        }.attach()

        configMiddleTab()
    }

    private fun newTabView(position: Int): View {
        // Position 2 gets the animated video view instead of the inflated icon-and-text layout.
        if (position == 2) {
            return VideoAnimatorView(this, null)
        }

        val holder = LayoutBottomTabBinding.inflate(layoutInflater, decorView, false)
        val stateDrawable =
            StateDrawableUtil.create(this@MainActivity, selectIcon[position], unSelectIcon[position])
        holder.icon.setImageDrawable(stateDrawable)
        holder.text.setText(tabTexts[position])

        return holder.root
    }

    private fun observeLiveData() {

        // Null values are ignored. The dialog appears only if AppInfo reports an update and the
        // resolved download URL is not empty.
        appViewModel.updateLiveData.observe(this) {
            if (it == null) {
                return@observe
            }

            if (AppInfo.isUpdateAvailable(it)) {
                // The URL is resolved on the IO dispatcher and written back into the bean, and the
                // dialog is shown on Main. The job belongs to lifecycleScope, so it is cancelled
                // when the activity is destroyed.
                lifecycleScope.launch(Dispatchers.IO) {
                    it.android_url = UrlValidator.resolveUrl(it.android_url)
                    if (it.android_url.isNotEmpty()) {
                        withContext(Dispatchers.Main) {
                            UpdateDialog.show(this@MainActivity, it)
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // On the mall page, back first steps through that fragment's history. It falls through
        // only when canGoBack is false.
        if (binding.viewPager2.currentItem == 1 && mallFragment.canGoBack()) {
            mallFragment.goBack()
            return
        }

        val current = System.currentTimeMillis()
        // lastBackPressedTime starts at 0, so the first press always shows the toast. Presses at 0
        // and 1500 ms exit. Presses at 0 and 2500 ms only show the toast again and restart the
        // window.
        if (current - lastBackPressedTime > MAX_PRESS_BACK_INTERVAL) {
            toastShort(R.string.press_again_exit)
            lastBackPressedTime = current
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater, decorView, false)

        setContentView(binding.root)

        with(StatusBarHelper.instance) {
            resetStatusBarColor(this@MainActivity)
            setLightStatusBar(this@MainActivity)
        }

        // Fragments must exist before initView sizes the adapter and the offscreen limit from the
        // list.
        initFragments()
        initView()
        initData()

        observeLiveData()
    }
}
