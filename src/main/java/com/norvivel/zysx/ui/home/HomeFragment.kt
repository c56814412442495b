/*
 * Builds the home screen as a two-page ViewPager2, with the news portal on page 0 and the game
 * page on page 1, switched by two buttons whose styling follows the selected page. It also places
 * a countdown view on news articles through NewsSdk. When an eligible article's countdown is
 * ready, the fragment checks the remaining article tasks and starts the countdown. When the
 * countdown finishes, it reports the reading time to get a dataId. A later event with code 7
 * claims the reward with that dataId and passes the result back to the SDK handler. startTime,
 * dataId, handler and rewardedUrls are the state shared across these callbacks.
 */
package com.norvivel.zysx.ui.home

import session.UserSession
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bolan.android.international.R
import com.norvivel.zysx.base.BaseFragment
import com.norvivel.zysx.bean.EventBean
import com.norvivel.zysx.databinding.FragmentHomeBinding
import com.norvivel.zysx.viewmodel.PointViewModel
import com.mob.gamesdk.AppGameFragment
import com.mob.newssdk.NewsPortalFragment
import annotation.BindEventBus
import ext.ContextExt
import util.DensityUtil as DisplayUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import news.NewsSdk
import app.router.AppRouter
import app.core.EventBusHelper
import app.core.Md5Signer
import app.core.StatusBarHelper
import widget.NewsSlot

@BindEventBus
class HomeFragment : BaseFragment() {

    companion object {
        /**
         * Passed as the last argument to both startCountdown and setRewardResult, so every SDK
         * call for a countdown uses the same value.
         */
        const val REWARD_DATA = 1
    }

    private val pointViewModel by viewModels<PointViewModel>()

    /**
     * Article URLs whose finishArticle call returned a non-empty id. onCountdownReady skips them.
     * The set lives only in memory for this fragment instance.
     */
    var rewardedUrls: HashSet<String> = HashSet()
    /**
     * Reward handler from the latest onCountdownFinished. handleEvent reports the claim result
     * through it, and onNewsClose clears it.
     */
    var handler: NewsSdk.NewsRewardHandler? = null
    /**
     * Each job is cancelled before it is relaunched, so at most one query, finish or reward call
     * runs per kind.
     */
    var queryJob: Job? = null
    var finishJob: Job? = null

    /**
     * Id returned by finishArticle. Null or empty means there is nothing to claim. It is reset to
     * an empty string whenever a new countdown starts.
     */
    var dataId: String? = ""
    /**
     * Epoch seconds (currentTimeMillis / 1000) recorded when a countdown starts.
     */
    var startTime: Long = 0
    var rewardJob: Job? = null

    lateinit var binding: FragmentHomeBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
        return FragmentHomeBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, because another screen may have changed the status bar.
        StatusBarHelper.instance.setLightStatusBar(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    private fun initListener() {
        binding.btnNews.setOnClickListener {
            switchStyle(0)
            binding.viewPager2.setCurrentItem(0)
        }

        binding.btnEntertainment.setOnClickListener {
            // Without a login, the user is routed to login and the page and styling stay
            // unchanged.
            if (!UserSession.isLoggedIn()) {
                AppRouter.toLogin()
                return@setOnClickListener
            }
            switchStyle(1)
            binding.viewPager2.setCurrentItem(1)
        }
        configNewsCountDown()
    }

    private fun initView() {
        val fragments = ArrayList<Fragment>()
        fragments.add(NewsPortalFragment.newInstance())
        fragments.add(AppGameFragment.newInstance())

        // Swiping is off, so pages change only through the buttons or the switch*Tab methods.
        binding.viewPager2.isUserInputEnabled = false
        // Returns the prebuilt instances from the list, so the pages are always the same two
        // fragment objects.
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }
        // Keeps the button styling in step when the page is changed in code, such as by
        // switchNewsTab.
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                switchStyle(position)
            }
        })
    }

    private fun switchBtnStyle(tv: TextView, isSelected: Boolean) {
        if (isSelected) {
            tv.setBackgroundResource(R.drawable.shape_f44236_5)
            tv.setTextColor(ContextExt.getColorCompat(requireContext(), R.color.white))
        } else {
            tv.setBackgroundResource(R.drawable.shape_f5_5)
            tv.setTextColor(ContextExt.getColorCompat(requireContext(), R.color._6f))
        }
    }

    /**
     * Position 0 highlights news. Any other position highlights entertainment.
     */
    private fun switchStyle(position: Int) {
        switchBtnStyle(binding.btnNews, position == 0)
        switchBtnStyle(binding.btnEntertainment, position != 0)
    }

    /**
     * 配置新闻阅读倒计时：符合条件的文章开始倒计时，倒计时结束后上报阅读结果
     */
    private fun configNewsCountDown() {
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.END or Gravity.BOTTOM
        )
        // Anchors the countdown view at the bottom-end of the article with 8dp margins.
        layoutParams.setMargins(0, 0, DisplayUtils.dp(8), DisplayUtils.dp(8))
        NewsSdk.getInstance().setCountdownView(NewsSlot::class.java, layoutParams, object : NewsSdk.NewsCallback {
            override fun onNewsOpen(newsId: String?, newsUrl: String?, type: Int) {
            }

            override fun onCountdownFinished(
                handler: NewsSdk.NewsRewardHandler?,
                newsId: String?,
                newsUrl: String?,
                type: Int,
                extra: Any?
            ) {
                if (handler == null || newsUrl == null) {
                    return
                }
                // Stored so that the later code-7 claim in handleEvent can report its result to
                // this article.
                this@HomeFragment.handler = handler
                finishJob?.cancel()
                finishJob = lifecycleScope.launch {
                    val endTime = System.currentTimeMillis() / 1000
                    // The signed value is the elapsed time in seconds. For example, startTime 1000
                    // and endTime 1012 sign 12.
                    val sign = Md5Signer.instance.signTimestamp(endTime - startTime)
                    dataId = pointViewModel.finishArticle(startTime, endTime, sign)
                    // An empty id reports failure at once. Otherwise the URL is marked as rewarded
                    // and two events are posted. The reward itself is claimed later through the
                    // code-7 event.
                    if (dataId.isNullOrEmpty()) {
                        handler.setRewardResult(false, REWARD_DATA)
                    } else {
                        rewardedUrls.add(newsUrl)
                        EventBusHelper.instance.postEvent(EventBean(6))
                        EventBusHelper.instance.postEvent(EventBean(4))
                    }
                }
            }

            override fun onCountdownReady(
                handler: NewsSdk.NewsCountdownHandler?,
                newsId: String?,
                newsUrl: String?,
                type: Int
            ) {

                if (handler == null || newsUrl == null) {
                    return
                }
                // Logged-out users and URLs already rewarded get no countdown.
                if (!UserSession.isLoggedIn() || rewardedUrls.contains(newsUrl)) {
                    return
                }

                // Only types 1 and 2 can start a countdown. Other types are ignored.
                if (type == 1 || type == 2) {
                    queryJob?.cancel()
                    queryJob = lifecycleScope.launch {
                        val rewardBean = pointViewModel.suspendGetRemainTask()
                        // A null response counts as zero remaining, so no countdown starts.
                        val remainingCount = rewardBean?.article?.remaining_count ?: 0
                        if (remainingCount > 0) {
                            // startTime is set and dataId is cleared before the countdown starts.
                            // This makes the finish callback measure from this point and keeps an
                            // earlier id from being claimed.
                            startTime = System.currentTimeMillis() / 1000
                            dataId = ""
                            handler.startCountdown(10, 3, REWARD_DATA)
                        }
                    }
                }
            }

            override fun onCountdownPaused(
                handler: NewsSdk.NewsCountdownHandler?,
                newsId: String?,
                newsUrl: String?,
                type: Int
            ) {
            }

            override fun onNewsClose(newsId: String?, newsUrl: String?, type: Int) {
                // Clearing the stored handler means a reward result arriving after the article
                // closes is not delivered to it.
                handler = null
            }
        })
    }

    override fun handleEvent(eventBean: EventBean) {
        super.handleEvent(eventBean)
        when (eventBean.code) {
            7 -> {
                // With no finished read recorded, there is nothing to claim.
                if (dataId.isNullOrEmpty()) {
                    return
                }
                rewardJob?.cancel()
                rewardJob = lifecycleScope.launch {
                    val rewardRes = pointViewModel.getArticleReward(dataId!!)
                    if (rewardRes) {
                        EventBusHelper.instance.postEvent(EventBean(4))
                    }
                    // The result is reported whether or not the claim succeeded. Nothing is
                    // reported if the article was already closed.
                    handler?.setRewardResult(rewardRes, REWARD_DATA)
                }
            }
        }
    }

    fun switchEntertainmentTab() {
        // Switches without animation. The page callback then restyles the buttons.
        binding.viewPager2.setCurrentItem(1, false)
    }

    fun switchNewsTab() {
        binding.viewPager2.setCurrentItem(0, false)
    }

}
