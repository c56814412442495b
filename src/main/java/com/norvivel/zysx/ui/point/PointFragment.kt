/*
 * Shows a points screen with four task rows (ad video, short video, article, steps) filled from
 * PointViewModel data, and sends each button tap to an ad, a tab switch or a task record page.
 * Data arrives after lazyLoad or pull-to-refresh call queryData: the view model posts a
 * RemainTaskWrapperBean to remainTaskLiveData, and the observer stores it in bean and redraws
 * every row through setUpItem. For ads, startAd records startTime and shows a reward video; on
 * reward, rewardVideo reports the watched seconds and queries again. Closing the ad or an ad error
 * starts a three-second lock on the ad button, and isBtnCounting stops a refresh in that window
 * from re-enabling it.
 */
package com.norvivel.zysx.ui.point

import settings.AdManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bolan.android.international.R
import com.norvivel.zysx.base.BaseFragment
import com.norvivel.zysx.bean.EventBean
import com.norvivel.zysx.bean.RemainTaskBean
import com.norvivel.zysx.bean.RemainTaskWrapperBean
import com.norvivel.zysx.databinding.FragmentPointBinding
import com.norvivel.zysx.ui.main.MainActivity
import com.norvivel.zysx.viewmodel.PointViewModel
import com.norvivel.zysx.widget.RefreshLayout
import com.norvivel.zysx.widget.TaskItemView
import dialogs.DialogUtils
import annotation.BindEventBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import menu.MenuPopupHelper
import app.router.AppRouter
import app.core.ToastUtils as ToastUtil
import app.core.Md5Signer
import app.core.StatusBarHelper

@BindEventBus
class PointFragment : BaseFragment() {
    private val pointViewModel by viewModels<PointViewModel>()

    lateinit var binding: FragmentPointBinding

    var bean: RemainTaskWrapperBean? = null
    var dialog: DialogFragment? = null
    var startTime = 0L

    private var job: Job? = null
    var isBtnCounting = false

    private var countDownJob: Job? = null

    private fun buttonCountDown() {
        // Skips the lock once the daily ad limit is reached; if bean or ad_video is null the let
        // yields false, so the countdown still runs.
        if (bean?.ad_video.let { it != null && it.finished_count == it.daily_limit_count }) {
            return
        }
        // Cancels any running countdown so two loops never write to the button at once.
        countDownJob?.cancel()
        // Keeps the ad button disabled for three seconds, showing the remaining seconds
        countDownJob = lifecycleScope.launch {
            var count = 3
            // Post-decrement gives labels 3, 2, 1: count 3 passes 3>=1 and becomes 2, so count+1
            // shows 3; at count 0 the loop ends after three seconds.
            while (count-- >= 1) {
                isBtnCounting = true
                binding.layoutAd.btn.isEnabled = false
                binding.layoutAd.btn.setBackgroundResource(R.drawable.shape_e0_25)
                binding.layoutAd.btn.text = getString(R.string.second_stub, count + 1)
                delay(1000L)
            }
            isBtnCounting = false
            // Clears the flag first so setUpItem no longer returns early and restores the normal
            // ad button.
            setUpItem(binding.layoutAd, R.string.ad_browse_stub, bean?.ad_video)
        }
    }

    private fun initListener() {
        binding.layoutRefresh.setOnRefreshListener {
            lifecycleScope.launch {
                queryData()
            }
        }

        binding.ivIntro.setOnClickListener {
            AppRouter.toWeb("https://help.example/g-coin-intro.html")
        }

        binding.ivMenu.setOnClickListener {
            MenuPopupHelper.show(requireActivity(), it)
        }

        binding.layoutAd.btn.setOnClickListener {
            startAd()
        }
        binding.layoutVideo.btn.setOnClickListener {
            startVideo()
        }
        binding.layoutNovel.btn.setOnClickListener {
            startNovel()
        }
    }

    private fun initView() {
        binding.layoutRefresh.setEnableLoadMore(false)
    }

    private fun observeLiveData() {
        // Tied to viewLifecycleOwner so updates stop with the view; each emission also ends the
        // refresh spinner.
        pointViewModel.remainTaskLiveData.observe(viewLifecycleOwner) {
            binding.layoutRefresh.finishRefresh()
            this.bean = it
            setUpItem(binding.layoutAd, R.string.ad_browse_stub, bean?.ad_video)
            setUpItem(binding.layoutVideo, R.string.video_count_stub, bean?.short_video)
            setUpItem(binding.layoutNovel, R.string.article_reading_stub, bean?.article)
            // The step row passes isClickable false, so its button stays disabled and shows
            // not_yet_open.
            setUpItem(binding.layoutStep, R.string.step_count_stub, bean?.walk, false)
        }
    }

    fun queryData() {
        pointViewModel.getRemainTask()
    }

    private fun rewardVideo() {
        job?.cancel()
        job = lifecycleScope.launch {
            // Seconds, matching startTime from startAd; for example a start of 1000 and an end of
            // 1030 sends a duration of 30 to be signed.
            val endTime = System.currentTimeMillis() / 1000
            val duration = endTime - startTime
            val sign = Md5Signer.instance.signTimestamp(duration)
            val result = pointViewModel.finishRewardVideo(startTime, endTime, sign)
            // The task counts are queried again only when the server call reports success.
            if (result) {
                queryData()
            }
        }
    }

    private fun setUpItem(
        item: TaskItemView,
        @StringRes titleRes: Int,
        bean: RemainTaskBean? = null,
        isClickable: Boolean = true
    ) {
        // With no data for the row, the row keeps its current contents.
        if (bean == null) {
            return
        }
        item.tvTitle.text = getString(titleRes, bean.finished_count, bean.daily_limit_count)
        item.tvDesc.text = getString(R.string.add_gcoin_per_time, bean.contribute_value)

        // Title and description still update for the ad row, but during a countdown its button is
        // left as buttonCountDown set it; reaching the limit ends the countdown first.
        if (item == binding.layoutAd) {
            if (bean.finished_count == bean.daily_limit_count) {
                countDownJob?.cancel()
                isBtnCounting = false
            }
            if (isBtnCounting) {
                return
            }
        }
        item.btn.isEnabled = isClickable
        item.btn.setBackgroundResource(if (isClickable) R.drawable.shape_fe8081_25 else R.drawable.shape_e0_25)
        // A remaining_count of 0 shows get_reward, and the matching start method then opens the
        // task record page.
        item.btn.text = if (isClickable) {
            getString(
                if (bean.remaining_count == 0) R.string.get_reward else R.string.start_browser
            )
        } else {
            getString(R.string.not_yet_open)
        }
    }

    private fun startAd() {
        // Taps before the first data load do nothing.
        val adVideo = bean?.ad_video ?: return
        if (adVideo.remaining_count == 0) {
            // Each task type passes its own id string to the record page.
            AppRouter.toTaskRecord("1")
            return
        }

        // Dismisses an earlier loading dialog so only one is kept in dialog.
        dialog?.dismissAllowingStateLoss()
        dialog = DialogUtils.createLoading(requireActivity())
        startTime = System.currentTimeMillis() / 1000

        AdManager.getInstance().showRewardVideo(requireActivity(), "rv2", false, "", object : AdManager.AdListener {
            // On an error the loading dialog is closed and the ad button is locked for three
            // seconds.
            override fun onError(extra: String?, errorCode: Int, errorMessage: String?) {
                ToastUtil.show("$errorMessage【$errorCode】")
                dialog?.dismissAllowingStateLoss()
                buttonCountDown()
            }

            override fun onAdLoad(extra: String?) {}
            override fun onAdShow(extra: String?) {}
            override fun onAdClick(extra: String?) {}
            override fun onVideoComplete(extra: String?) {}
            override fun onVideoCached(extra: String?) {}

            override fun onReward(extra: String?) {
                // A reward is reported only when the callback carries a non-empty extra.
                if (!TextUtils.isEmpty(extra)) {
                    rewardVideo()
                }
            }

            override fun onAdClose(extra: String?) {
                // Uses the same non-empty extra check before closing the loading dialog and
                // starting the button lock.
                if (!TextUtils.isEmpty(extra)) {
                    dialog?.dismissAllowingStateLoss()
                    buttonCountDown()
                }
            }
        })
    }

    private fun startNovel() {
        val article = bean?.article ?: return
        if (article.remaining_count == 0) {
            AppRouter.toTaskRecord("4")
            return
        }
        (requireActivity() as MainActivity).switchNewsTab()
    }

    private fun startVideo() {
        val shortVideo = bean?.short_video ?: return
        if (shortVideo.remaining_count == 0) {
            AppRouter.toTaskRecord("3")
            return
        }
        (requireActivity() as MainActivity).switchVideoTab()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): RefreshLayout {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = FragmentPointBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun handleEvent(eventBean: EventBean) {
        super.handleEvent(eventBean)
        // Only event code 4 marks the screen to refresh when it next resumes.
        if (eventBean.code == 4) {
            setRefreshWhenResume(true)
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // The first data load happens here rather than in onViewCreated.
        queryData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        observeLiveData()
    }

    override fun onResume() {
        super.onResume()
        // Applies the fullscreen status bar layout again on every resume.
        StatusBarHelper.instance.setFullscreenLayout(requireActivity())
    }
}
