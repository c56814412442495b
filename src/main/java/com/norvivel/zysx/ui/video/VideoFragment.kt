/*
 * Runs a short-video feed from DrawVideoSdk and fills a countdown bar while videos play, so that
 * watching earns a reward. SDK listener callbacks pick the current video, and a CountdownAnimator
 * adds progress for it, with each video adding at most its remaining time in videoTimeMap. When
 * the bar fills, the server is told the watch finished and returns dataId, and a tap on the bar
 * then claims the reward with that id. onReward resets the bar and restarts counting, and the
 * server's remaining-task count decides whether the bar stays visible.
 */
package com.norvivel.zysx.ui.video

import session.UserSession
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import anim.CountdownAnimator
import com.norvivel.zysx.base.BaseFragment
import com.norvivel.zysx.bean.EventBean
import com.norvivel.zysx.databinding.FragmentVideoBinding
import com.norvivel.zysx.viewmodel.PointViewModel
import com.bolan.android.international.R
import app.core.EventBusHelper
import app.core.Md5Signer
import app.core.StatusBarHelper
import drawvideo.DrawVideoSdk
import util.onClick
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VideoFragment : BaseFragment() {

    lateinit var binding: FragmentVideoBinding
    private val pointViewModel by viewModels<PointViewModel>()
    /**
     * STATE_INIT while the bar fills. STATE_TO_REWARD lasts from the moment it fills until
     * onReward runs, and blocks new counting in onVideoStart and onVideoResume.
     */
    var videoRewardState = STATE_INIT
    var currentId = ""
    /**
     * Id returned by finishShortVideo for the filled bar. When it is null or empty, getReward
     * falls back to onReward(false).
     */
    internal var dataId: String? = null
    /**
     * Epoch seconds of the first onResume. It stays fixed afterwards and marks the start of the
     * span sent in the finish report.
     */
    var startTime = 0L
    var rewardJob: Job? = null
    var fullCountJob: Job? = null
    var currentVideoCountdownTime = 0L
    /**
     * Bar progress carried over from earlier videos, so new progress is added on top of it instead
     * of starting from zero.
     */
    private var lastProgress = 0

    /** 每个视频剩余的计时时长 */
    val videoTimeMap = mutableMapOf<String, Long>()


    /**
     * The running total is mapped onto the bar at PROGRESS_MAX per full bar. With max 100 and
     * lastProgress 33, a total of 15000 gives 33 + 33 = 66.
     */
    private val rewardAnimator = CountdownAnimator { animator, delta, total ->
        val currentProgress =
            lastProgress + (total * 1f / PROGRESS_MAX * binding.countdown.max).toInt()
        // Fires only on the tick that first reaches the end while still in STATE_INIT. Cancelling
        // stops further ticks, and the state change keeps this branch from running twice.
        if (binding.countdown.progress < binding.countdown.max && currentProgress >= binding.countdown.max && videoRewardState == STATE_INIT) {
            animator.cancel()
            binding.countdown.startRedPackAnimation()
            videoRewardState = STATE_TO_REWARD
            lastProgress = 0
            fullCountJob?.cancel()
            fullCountJob = lifecycleScope.launch {
                val curTime = System.currentTimeMillis() / 1000
                val seconds = curTime - startTime
                val sign = Md5Signer.instance.signTimestamp(seconds)
                dataId = pointViewModel.finishShortVideo(startTime, curTime, sign)
                // Without an id there is nothing to claim, so the bar is reset at once as a failed
                // reward.
                if (dataId.isNullOrEmpty()) {
                    onReward(false)
                } else {
                    EventBusHelper.instance.postEvent(EventBean(4))
                }
            }
        } else {
            binding.countdown.progress = currentProgress
        }
        // Stores the time this video may still count, clamped at 0, so returning to it later
        // counts only the leftover.
        videoTimeMap[currentId] =
            (currentVideoCountdownTime - total).run { if (this <= 0) 0 else this }
    }

    private fun addDrawVideoFragment() {
        // 创建 Fragment 对象
        val drawFragment =
            DrawVideoSdk.getInstance().createFragment(requireActivity(), "df1", drawVideoListener)

        // 将 Fragment 动态添加到容器中
        childFragmentManager.beginTransaction()
            .add(R.id.container, drawFragment)
            .commitAllowingStateLoss()
    }

    /**
     * 监听短视频
     */
    private val drawVideoListener = object : DrawVideoSdk.Listener {
        override fun onVideoStart(videoId: String?, position: Int) {
            // onVideoShow must set currentId first. Starts for other videos, or while a reward is
            // pending, are ignored.
            if (videoId.isNullOrEmpty() || videoId != currentId || videoRewardState != STATE_INIT) return
            startVideoCountdown()
        }

        override fun onVideoPause(videoId: String?, position: Int) {
            rewardAnimator.cancel()
        }

        override fun onVideoResume(videoId: String?, position: Int) {
            if (!UserSession.instance.isVideoRewardEnabled()) return
            if (videoRewardState == STATE_INIT) {
                if (rewardAnimator.isPaused) {
                    rewardAnimator.resume() // 继续动画，不要 restart()
                } else {
                    // 首次启动时才调用 start
                    startVideoCountdown()
                }
            }
        }

        override fun onVideoComplete(videoId: String?, position: Int) {
            if (videoId.isNullOrEmpty()) return
            if (videoTimeMap.containsKey(videoId)) {
                rewardAnimator.cancel()
                // A finished video may add no more time. Setting its time to 0 makes
                // startVideoCountdown skip it.
                videoTimeMap[videoId] = 0L
            }
        }

        override fun onVideoError(videoId: String?, code: Int, msg: Int) {

        }

        override fun onError(videoId: String?, code: Int, msg: String?) {

        }

        override fun onVideoShow(videoId: String?, position: Int) {
            if (videoId.isNullOrEmpty()) return
            // 如果map没有这个id证明从来没启动过计时器
            if (!videoTimeMap.containsKey(videoId)) {
                videoTimeMap[videoId] = DURATION_VIDEO
            }
            if (videoRewardState == STATE_INIT) {
                // Keeps a partly filled bar across videos. The modulo turns a full bar into 0.
                lastProgress = binding.countdown.progress % binding.countdown.max
            } else {
                lastProgress = 0
            }
            // 刷新当前的剩余计时
            currentVideoCountdownTime = videoTimeMap[videoId]!!
            currentId = videoId
            // Stops counting for the previous video. Counting for this one begins only in
            // onVideoStart or onVideoResume.
            rewardAnimator.cancel()
        }
    }


    companion object {
        const val STATE_INIT = 0
        const val STATE_TO_REWARD = 1
        /**
         * Playback time that fills the whole bar: three videos of DURATION_VIDEO each.
         */
        const val PROGRESS_MAX = 15 * 3 * 1000L
        const val DURATION_VIDEO = 15 * 1000L
    }

    override fun onResume() {
        super.onResume()
        StatusBarHelper.instance.setFullscreenLayout(requireActivity())
        if (startTime == 0L) {
            startTime = System.currentTimeMillis() / 1000
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout {
        binding = FragmentVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addDrawVideoFragment()
        initListener()
    }

    private fun checkCountdownView() {
        lifecycleScope.launch {
            pointViewModel.suspendGetRemainTask()?.short_video?.let { shortVideo ->
                if (shortVideo.remaining_count == 0) {
                    // With no tasks left the bar is hidden, which also makes startVideoCountdown
                    // return early, so counting stops.
                    rewardAnimator.reset()
                    binding.countdown.visibility = View.GONE
                } else {
                    binding.countdown.visibility = View.VISIBLE
                    if (!rewardAnimator.isActive()) {
                        startVideoCountdown()
                    }
                }
            }
        }
    }

    private fun getReward() {
        // A claim needs a login, a current video, a filled bar and an id from the finish report.
        if (!UserSession.instance.isLoggedIn()) return
        if (currentId.isEmpty()) return
        if (videoRewardState != STATE_TO_REWARD) return
        if (dataId.isNullOrEmpty()) {
            onReward(false)
            return
        }
        // Cancelling the earlier job first means repeated taps leave at most one claim running.
        rewardJob?.cancel()
        rewardJob = lifecycleScope.launch {
            val success = pointViewModel.getShortVideoReward(dataId!!)
            if (!success) {
                onReward(false)
                return@launch
            } else {
                val result = pointViewModel.suspendGetRemainTask()
                onReward(true)
                if (result?.short_video?.remaining_count == 0) {
                    rewardAnimator.reset()
                    // The one-second wait keeps the success shown by onReward visible before the
                    // bar is hidden.
                    delay(1000)
                    binding.countdown.visibility = View.GONE
                } else {
                    binding.countdown.visibility = View.VISIBLE
                }
            }
        }
    }


    /** 初始化点击事件等 */
    private fun initListener() {
        binding.countdown.onClick {
            getReward()
        }
    }

    /**
     * 领取奖励后的操作
     */
    internal fun onReward(success: Boolean) {
        // Returns to STATE_INIT with an empty bar so the next fill starts over. This runs on
        // success and on every failure path.
        videoRewardState = STATE_INIT
        binding.countdown.progress = 0
        binding.countdown.showReward(success, 1)
        startVideoCountdown()
    }


    private fun startVideoCountdown() {
        // Counting needs a visible bar and a known current video with time left. start is always
        // called, but play only runs when video rewards are enabled.
        if (binding.countdown.visibility != View.VISIBLE) return
        if (!videoTimeMap.containsKey(currentId)) return
        val dur = videoTimeMap[currentId] ?: return
        if (dur <= 0L) return
        rewardAnimator.start(dur)
        if (UserSession.instance.isVideoRewardEnabled()) {
            rewardAnimator.play()
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        checkCountdownView()
    }

}
