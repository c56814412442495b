/*
 * Runs a daily task screen. It loads today's task and the received-record list in parallel and
 * draws the progress ring, reward text and button state from them. A task starts by fetching an
 * extra token, showing a reward video with it, and then reporting completion with that token and
 * the ad's log id. The flags hasPackets, isTodayTaskFinished and isBtnCounting are shared by
 * setState, doTask and buttonCountDown. setState also caches the last task and records, so later
 * flows can redraw without refetching. A ticker shows the time left until reset, and location
 * gathered after a permission request is sent with Wi-Fi info before each task.
 */
package com.norvivel.zysx.ui.task

import settings.AdManager
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.bolan.android.international.R
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.EventBean
import com.norvivel.zysx.bean.TaskReceiveFeedsBean
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.bean.TodayTaskBean
import com.norvivel.zysx.databinding.ActivityTaskCenterBinding
import com.norvivel.zysx.sdk.LocationSdk
import com.norvivel.zysx.viewmodel.TaskViewModel
import app.core.AppInfo
import app.core.TimeHelper
import dialogs.DialogUtils
import helpers.AgreementTextProvider
import helpers.PermissionChecker
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import permission.PermissionRequester
import app.router.AppRouter
import annotation.BindEventBus
import app.core.ToastUtils as ToastUtil
import util.onClick as click
import util.keep
import utils.toTimeBean
import utils.toTimeText

@Route(path = "/app/taskCenter")
@BindEventBus
class TaskCenterActivity : BaseActivity() {

    internal val taskViewModel by viewModels<TaskViewModel>()

    // 获取 Fragment 时延迟初始化
    private val fragment by lazy { TaskChannelsFragment() }

    // 任务重置前的剩余秒数
    private val remainTime: Long by lazy {
        // Read once on first access, so the ticker counts down from this snapshot rather than
        // rechecking the clock each second.
        TimeHelper.instance.getSecondsUntilTomorrow()
    }

    lateinit var binding: ActivityTaskCenterBinding

    /**
     * Filled by the location callback and empty until a fix arrives; while either coordinate is
     * empty, recordWifiInfo sends nothing.
     */
    private var longitude = ""

    private var latitude = ""

    private var startTime = 0L

    /**
     * Token returned by applyTask. It is passed to the reward video and to finishTask, and
     * rewardVideo clears it once finishTask returns.
     */
    private var extra = ""

    /**
     * Each job field is cancelled before it is relaunched, so at most one job of each kind runs at
     * a time.
     */
    private var rewardVideoJob: Job? = null

    private var job: Job? = null

    private var requestJob: Job? = null

    /**
     * Set by setState from packets > 0. When it is false, doTask routes to the data packet
     * category instead of starting a video.
     */
    private var hasPackets = false

    private var dialog: DialogFragment? = null

    /**
     * True while the button countdown runs, so setState leaves the countdown text and the disabled
     * button alone.
     */
    private var isBtnCounting = false

    private var countDownJob: Job? = null

    private var isTodayTaskFinished = false

    /**
     * Last values passed to setState, reused by buttonCountDown and rewardVideo to redraw without
     * a new records request.
     */
    private var todayTaskBean: TodayTaskBean? = null

    private var records: List<TaskReceiveFeedsBean>? = null

    /**
     * Updated only when the records request succeeds, even if the today-task request failed.
     */
    val recordsLiveData = MutableLiveData<List<TaskReceiveFeedsBean>>()

    private val locationSdk = LocationSdk(this) { locationBean ->
        locationBean?.let {
            longitude = it.longitude.toString()
            latitude = it.latitude.toString()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTaskCenterBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        initView()
        getTodayTaskAndTaskRecords()
        initListener()
        startLocation()
    }

    override fun initTitle(): TitleBean {
        return TitleBean(R.string.title_task_center)
    }

    fun initView() {
        binding.refreshLayout.setEnableLoadMore(false)

        resetTaskCountDown()

        // commitNow adds the fragment synchronously; the state-loss variant avoids an exception if
        // state was already saved.
        supportFragmentManager.beginTransaction()
            .add(R.id.container, fragment)
            .commitNowAllowingStateLoss()
    }

    private fun getTodayTaskAndTaskRecords() {
        // Cancelling the previous request keeps an older response from overwriting a newer one
        // when the user refreshes again mid-load.
        requestJob?.cancel()

        requestJob = lifecycleScope.launch {
            // Both requests run concurrently, so the wait is that of the slower one.
            val todayTaskDeferred = async { taskViewModel.suspendGetTodayTask() }
            val recordsDeferred = async { taskViewModel.suspendGetReceiveList() }

            val todayTaskBean = todayTaskDeferred.await()
            val records = recordsDeferred.await()

            // The screen is redrawn only when both calls succeed; on failure the previous state
            // stays on screen.
            if (todayTaskBean != null && records != null) {
                setState(todayTaskBean, records)
            }
            if (records != null) {
                recordsLiveData.value = records
            }
            binding.refreshLayout.finishRefresh()
        }
    }

    private fun initListener() {
        binding.refreshLayout.setOnRefreshListener {
            getTodayTaskAndTaskRecords()
        }
        binding.btnDoTask.click { doTask() }
    }

    private fun doTask() {
        if (isTodayTaskFinished) return

        if (!hasPackets) {
            AppRouter.instance.toDataPacketCategory()
            return
        }

        recordWifiInfo()

        startTime = System.currentTimeMillis()

        // The old loading dialog is dismissed before a new one replaces it, so only one is ever
        // tracked in the field.
        dialog?.dismissAllowingStateLoss()
        dialog = DialogUtils.createLoading(this)

        rewardVideoJob?.cancel()

        rewardVideoJob = lifecycleScope.launch {
            extra = taskViewModel.applyTask()

            // An empty token means applyTask failed, so the loading dialog is removed and no video
            // is shown.
            if (extra.isEmpty()) {
                dialog?.dismissAllowingStateLoss()
                return@launch
            }

            AdManager.getInstance().showRewardVideo(this@TaskCenterActivity, "rv1", false, extra, object :
                AdManager.AdListener {
                override fun onAdLoad(logId: String?) {}
                override fun onAdShow(logId: String?) {}
                override fun onAdClick(logId: String?) {}
                override fun onVideoComplete(logId: String?) {}
                override fun onVideoCached(logId: String?) {}

                override fun onReward(logId: String?) {
                    // Completion is reported only when the ad supplies a log id, since that id
                    // goes to finishTask.
                    if (!logId.isNullOrEmpty()) {
                        rewardVideo(logId)
                    }
                }

                override fun onAdClose(logId: String?) {
                    // A close without a log id leaves the loading dialog up and starts no
                    // countdown.
                    if (logId.isNullOrEmpty()) {
                        return
                    }
                    dialog?.dismissAllowingStateLoss()
                    buttonCountDown()
                }

                override fun onError(logId: String?, code: Int, error: String?) {
                    // These codes route to the local reward video screen without a toast or
                    // countdown; any other code shows the error with its code and starts the
                    // cooldown.
                    if (code in ERROR_CODES) {
                        AppRouter.instance.toLocalRewardVideo()
                    } else {
                        dialog?.dismissAllowingStateLoss()
                        ToastUtil.show("$error【$code】")
                        buttonCountDown()
                    }
                }
            })
        }
    }

    /**
     * Disables the button for REWARD_VIDEO_INTERVAL seconds, then restores it through setState
     * with the cached task and records. Each tick rechecks the flags, so a finished or empty task
     * stops the countdown early.
     */
    internal fun buttonCountDown() {
        if (isTodayTaskFinished || !hasPackets) {
            isBtnCounting = false
            countDownJob?.cancel()
            return
        }

        countDownJob?.cancel()

        countDownJob = lifecycleScope.launch {
            // With an interval of 3, the button shows 3, 2 and 1, one second apart, before the
            // state is redrawn.
            for (i in REWARD_VIDEO_INTERVAL downTo 1) {
                if (isTodayTaskFinished || !hasPackets) {
                    break
                }

                isBtnCounting = true
                binding.btnDoTask.isEnabled = false
                binding.btnDoTask.text = getString(R.string.second_stub, i)
                delay(1000)
            }

            // Cleared before setState so that setState re-enables the button and sets its label.
            isBtnCounting = false

            val todayTaskBean = this@TaskCenterActivity.todayTaskBean
            val records = records
            if (todayTaskBean != null && records != null) {
                setState(todayTaskBean, records)
            }
        }
    }

    private fun setState(todayTaskBean: TodayTaskBean, records: List<TaskReceiveFeedsBean>) {
        this.todayTaskBean = todayTaskBean
        this.records = records

        val isEmpty = records.isNullOrEmpty()

        // Fraction of today's task that is done. For example, current 3 and total 10 gives 0.3,
        // which is drawn as 30. A total of 0 draws an empty ring.
        val progress = if (todayTaskBean.total > 0) todayTaskBean.current * 1f / todayTaskBean.total else 0f
        binding.donutProgress.setProgress(progress * 100)

        if (todayTaskBean.packets > 0) {

            hasPackets = true
            isTodayTaskFinished = false

            binding.tvReward.visibility = View.VISIBLE
            binding.tvReward.text =
                AgreementTextProvider.instance.rewardText(
                    todayTaskBean.total,
                    todayTaskBean.amount.keep(3)
                )

            // A running countdown keeps the button disabled with its seconds label.
            if (!isBtnCounting) {
                binding.btnDoTask.isEnabled = true
                binding.btnDoTask.text = getString(R.string.to_finish)
            }

            binding.tvTaskState.text = getString(R.string.status_unfinish)

            binding.tvTaskProgress.text = getString(
                R.string.slash,
                todayTaskBean.current, todayTaskBean.total
            )
        } else {

            hasPackets = false

            binding.tvReward.visibility = View.GONE
            isBtnCounting = false

            // Stops any countdown, since no task is left to wait for.
            countDownJob?.cancel()

            // With no packets and no records, today counts as done.
            if (isEmpty) {
                isTodayTaskFinished = true
                binding.btnDoTask.isEnabled = false
                binding.btnDoTask.text = getString(R.string.has_done)
                binding.tvTaskState.text = getString(R.string.has_done)
            } else {
                // The button stays enabled, but with hasPackets false doTask sends the user to the
                // data packet category.
                binding.btnDoTask.isEnabled = true
                binding.btnDoTask.text = getString(R.string.to_exchange)
                binding.tvTaskState.text = getString(R.string.no_tasks)
            }

            binding.tvTaskProgress.text = getString(R.string.slash, 0, 0)
        }
    }

    /**
     * Reports the finished video with the saved token and this ad id. A result with finish == 1
     * reloads both lists; otherwise only today's task is fetched again and drawn with the cached
     * records.
     */
    internal fun rewardVideo(adId: String) {

        job?.cancel()

        job = lifecycleScope.launch {
            val finishTaskBean = taskViewModel.finishTask(extra, adId)
            // The token is cleared whatever the result, so each token goes to finishTask only
            // once.
            extra = ""
            dialog?.dismissAllowingStateLoss()
            // A failed finish call leaves the screen unchanged once the dialog is closed.
            if (finishTaskBean == null) return@launch

            if (finishTaskBean.finish == 1) {
                ToastUtil.show(R.string.today_task_finish)
                getTodayTaskAndTaskRecords()
            } else {
                taskViewModel.suspendGetTodayTask()?.let {
                    val records = records
                    if (records != null) {
                        setState(it, records)
                    }
                }
            }
        }
    }

    private fun recordWifiInfo() {
        val wifiSsid = AppInfo.instance.getWifiSsid()
        // Wi-Fi info is sent only when both coordinates and the SSID are known.
        if (longitude.isNotEmpty() && latitude.isNotEmpty() && wifiSsid.isNotEmpty()) {
            taskViewModel.recordWifiInfo(longitude, latitude, wifiSsid)
        }
    }

    private fun resetTaskCountDown() {
        lifecycleScope.launch {
            var remaining = remainTime
            // Updates once per second from remainTime down to 1 and then stops. Nothing restarts
            // it at zero.
            while (remaining >= 1) {
                val (hour, minute, second) = remaining.toTimeBean()
                binding.tvRemainTime.text = getString(
                    R.string.reset_task_after,
                    hour.toTimeText(),
                    minute.toTimeText(),
                    second.toTimeText()
                )
                delay(1_000)
                remaining--
            }
        }
    }

    override fun handleEvent(eventBean: EventBean) {
        super.handleEvent(eventBean)
        // Code 8 with a true payload finishes the task using "local" as the ad id; any other
        // payload only closes the loading dialog. Code 3 reloads both lists.
        if (eventBean.code == 8) {
            if (eventBean.data as? Boolean == true) {
                rewardVideo("local")
            } else {
                dialog?.dismissAllowingStateLoss()
            }
        } else if (eventBean.code == 3) {
            getTodayTaskAndTaskRecords()
        }
    }

    private fun startLocation() {
        lifecycleScope.launch {
            val permission = arrayOf(
                android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
            // All five permissions are requested together, before the location check.
            PermissionRequester.request(this@TaskCenterActivity, permission)

            val hasLocation = PermissionChecker.check(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
            )
            // Location starts only when PermissionChecker approves the two location permissions;
            // otherwise the coordinates stay empty.
            if (hasLocation) {
                locationSdk.startLocation()
            }
        }
    }

    companion object {
        /**
         * Length of the post-video button countdown, in seconds.
         */
        const val REWARD_VIDEO_INTERVAL = 3
        /**
         * Ad error codes that fall back to the local reward video instead of showing an error
         * toast.
         */
        val ERROR_CODES = listOf(-10013, -30001, -30000, -10006, 40003, 6000, 200000)
    }
}
