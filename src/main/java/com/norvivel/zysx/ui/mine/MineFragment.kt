/*
 * Shows the signed-in user's profile page: a header with avatar, nickname and activity value, a
 * login prompt when signed out, and two 4-column grids of service and partner entries. Network
 * reloads start from lazyLoad, pull-to-refresh and event code 1. They go through UserViewModel and
 * TaskViewModel, whose LiveData observers redraw the header from UserSession and set a badge count
 * on the task-center grid item. That badge writes into serviceAdapter's data at index 3, so the
 * service grid must be filled before any header or badge update runs. Scanning a payment code runs
 * a camera-permission check, a capture screen and a result callback that parses the text into a
 * payment route.
 */
package com.norvivel.zysx.ui.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bolan.android.international.R
import com.king.zxing.CameraScan
import com.norvivel.zysx.base.BaseFragment
import com.norvivel.zysx.bean.EventBean
import com.norvivel.zysx.bean.MineItemBean
import com.norvivel.zysx.databinding.FragmentMineBinding
import com.norvivel.zysx.ui.main.MainActivity
import com.norvivel.zysx.ui.qrcode.CustomCaptureActivity
import com.norvivel.zysx.viewmodel.TaskViewModel
import com.norvivel.zysx.viewmodel.UserViewModel
import com.norvivel.zysx.widget.RefreshLayout
import common.OpenLocationSettingsAction
import common.OpenSettingsAction
import common.TaskUpdates
import dialog.TipDialogs
import annotation.BindEventBus
import kotlinx.coroutines.launch
import permission.PermissionRequester
import push.PushManager
import app.router.AppRouter
import session.UserSession
import app.core.StatusBarHelper
import app.core.ImageLoader
import app.core.ToastUtils as ToastUtil

/**
 * 我的
 */
@BindEventBus
class MineFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so any access before the view exists throws.
     */
    lateinit var binding: FragmentMineBinding

    /**
     * Must match the task-center entry's index in initServiceRecyclerView and the `3` branch of
     * the service click handler.
     */
    private val taskCenterPosition = 3

    private val taskViewModel by viewModels<TaskViewModel>()

    private val serviceAdapter: MineAdapter by lazy { MineAdapter() }

    private val cooperationAdapter: MineAdapter by lazy { MineAdapter() }

    private val userViewModel by viewModels<UserViewModel>()

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created.
     */
    private val qrCodeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            // A cancelled or failed scan does nothing.
            return@registerForActivityResult
        }
        val resultData = result.data
        // A result with no data or no scan-result extra is ignored the same way.
        val resultContent = resultData?.getStringExtra(CameraScan.SCAN_RESULT) ?: return@registerForActivityResult
        // The scanner returns only the collection code "qqbl:key=..&currency=..&amount=..&mark=.."
        // (CollectionActivity), which opens the payment to that payee.
        val params = resultContent.removePrefix("qqbl:").split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
        // For example, "qqbl:key=ab&amount=5&currency=1" becomes toPay("ab", 5.0, "", 1). A
        // missing or unparsable amount becomes 0.0, and a missing currency becomes 2. If a name
        // repeats, the last pair wins.
        AppRouter.toPay(params["key"] ?: "", params["amount"]?.toDoubleOrNull() ?: 0.0, params["mark"] ?: "", params["currency"]?.toIntOrNull() ?: 2)
    }

    /**
     * Sends the device push id only when it is non-empty and differs from the one stored in
     * UserSession, so unchanged ids are not re-sent after every profile reload.
     */
    private fun bindPushId() {
        val pushId = PushManager.getPushId()
        if (!pushId.isNullOrEmpty() && pushId != UserSession.getPushId()) {
            userViewModel.bindPushId(pushId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): RefreshLayout {
        binding = FragmentMineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView fills the service grid before it calls setUserView, whose signed-out branch
        // writes the badge at index 3. Observers are attached last.
        initView()
        initListener()
        observeLiveData()
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on every resume, since other screens may change the status bar style.
        StatusBarHelper.instance.setLightStatusBar(requireActivity())
        // 每次切换到前台更新显示的用户信息
        setUserView()
    }

    /**
     * Code 3 reloads only today's task. Code 1 reloads both profile and task. Other codes are
     * ignored here beyond the base handling.
     */
    override fun handleEvent(eventBean: EventBean) {
        super.handleEvent(eventBean)
        if (eventBean.code == 3) {// 刷新任务信息
            taskViewModel.getTodayTask()
        } else if (eventBean.code == 1) {
            loadData()
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        loadData()
    }

    private fun observeLiveData() {
        userViewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            // Stops the refresh spinner for every emitted value, including null, so a failed load
            // does not leave it spinning.
            binding.layoutRefresh.finishRefresh()
            if (it == null) {
                return@observe
            }
            // The header is redrawn from UserSession rather than from the emitted value.
            setUserView()
            bindPushId()
        }
        TaskUpdates.todayTaskLiveData.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            // The badge is updated only while the task is unfinished (finish == 0).
            if (it.finish == 0) {
                setTaskCenterRedPoint(it.packets)
            }
        }
    }

    private fun startStore() {
        if (!UserSession.isLoggedIn()) {
            AppRouter.toLogin()
            return
        }
        // Runs in a coroutine because PermissionRequester.request suspends until the user answers
        // the permission prompt.
        lifecycleScope.launch {
            val activity = requireActivity()
            // 检查权限
            val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            // Both fine and coarse location are requested together. Any refusal shows a dialog
            // whose action opens location settings instead of the store.
            val hasLocationPermission = PermissionRequester.request(activity, permissions)
            if (!hasLocationPermission) {// 定位权限没有授权
                TipDialogs.show(activity, OpenLocationSettingsAction(activity))
                return@launch
            }
            AppRouter.toStore()
        }
    }

    /**
     * No login check here; the scan button's listener checks login before calling this.
     */
    private fun startScanQrCode() {
        lifecycleScope.launch {
            val activity = requireActivity()
            // 检查权限
            val permissions = arrayOf(Manifest.permission.CAMERA)
            // If camera permission is refused, a dialog offering the settings action is shown and
            // the scanner is not opened.
            val hasCameraPermission = PermissionRequester.request(activity, permissions)
            if (!hasCameraPermission) {// 相机权限没有授权
                TipDialogs.show(activity, OpenSettingsAction(activity))
                return@launch
            }
            qrCodeLauncher.launch(Intent(context, CustomCaptureActivity::class.java))
        }
    }

    /**
     * Reads login state and profile from UserSession, so it works without a network call. That is
     * why onResume and the user-info observer can both call it.
     */
    private fun setUserView() {
        if (UserSession.isLoggedIn()) {
            binding.layoutRefresh.setEnableRefresh(true)
            binding.layoutUserInfo.visibility = View.VISIBLE
            binding.layoutLogin.visibility = View.GONE
            val profile = UserSession.getUserInfo().user?.profile
            // With no profile, the header views keep whatever they showed before.
            profile?.let {
                ImageLoader.load(binding.ivHeader, it.avatar)
                binding.tvNickname.text = it.nickname
                binding.tvActivity.text = it.active_num
            }
        } else {// 没有登录
            // While signed out, pull-to-refresh is disabled and the task badge is cleared to 0.
            binding.layoutRefresh.setEnableRefresh(false)
            binding.layoutUserInfo.visibility = View.GONE
            binding.layoutLogin.visibility = View.VISIBLE
            setTaskCenterRedPoint(0)
        }
    }

    // 设置任务中心小红点
    private fun setTaskCenterRedPoint(count: Int) {
        // Assumes the service list has at least taskCenterPosition + 1 items. Only that one cell
        // is redrawn.
        serviceAdapter.data[taskCenterPosition].apply {
            this.count = count
        }
        serviceAdapter.notifyItemChanged(taskCenterPosition)
    }

    private fun initView() {
        // Only pull-down refresh is used; load-more is turned off.
        binding.layoutRefresh.setEnableLoadMore(false)
        initServiceRecyclerView()
        initCooperationRecyclerView()
        setUserView()
        val version = ""
        if (version.isEmpty()) {
            binding.tvVersionTag.visibility = View.GONE
        } else {
            binding.tvVersionTag.visibility = View.VISIBLE
            binding.tvVersionTag.text = version
        }
    }

    private fun loadData() {
        // When signed out, nothing is requested, which matches refresh being disabled in that
        // state.
        if (UserSession.isLoggedIn()) {
            userViewModel.getUserInfo()
            taskViewModel.getTodayTask()
        }
    }

    private fun initListener() {
        binding.layoutRefresh.setOnRefreshListener { loadData() }
        binding.layoutLogin.setOnClickListener { AppRouter.toLogin() }
        binding.ivHeader.setOnClickListener { AppRouter.toPersonCenter() }
        binding.tvNickname.setOnClickListener { AppRouter.toModifyNickname() }
        binding.layoutActivity.setOnClickListener { AppRouter.toWeb("https://docs.example/active-intro.html") }
        binding.ivScan.setOnClickListener {
            if (!UserSession.isLoggedIn()) {
                AppRouter.toLogin()
                return@setOnClickListener
            }
            startScanQrCode()
        }
        binding.ivShare.setOnClickListener { AppRouter.toShare() }
        binding.ivCollection.setOnClickListener { AppRouter.toCollection() }
        binding.ivSetting.setOnClickListener { AppRouter.toSetting() }
        // Positions follow the list order in initServiceRecyclerView. Reordering that list
        // requires updating these branches and taskCenterPosition.
        serviceAdapter.setOnItemClickListener { _, _, position ->
            when (position) {
                // Goes through startStore, which also checks login and location permission.
                0 -> startStore()
                1 -> AppRouter.toSecurityCenter()
                2 -> AppRouter.toAuthCenter()
                3 -> AppRouter.toTaskCenter()
                4 -> AppRouter.toSystemNotice()
                5 -> AppRouter.toWeb("https://qiyukf.com/client?k=YOUR_QIYU_APP_KEY&wp=1")
                6 -> AppRouter.toPersonCenter()
                7 -> AppRouter.toMyDataPacket()
                8 -> AppRouter.toLeague()
            }
        }
        cooperationAdapter.setOnItemClickListener { _, _, position ->
            when (position) {
                // The first partner entry needs login, then switches the host MainActivity to its
                // entertainment tab instead of opening a new screen.
                0 -> {
                    if (!UserSession.isLoggedIn()) {
                        AppRouter.toLogin()
                        return@setOnItemClickListener
                    }
                    (requireActivity() as MainActivity).switchEntertainmentTab()
                }
                1 -> {
                    AppRouter.toNovel()
                }
                // The remaining ten partner entries only show a "not available yet" toast.
                2, 3, 4, 5, 6, 7, 8, 9, 10, 11 -> {
                    ToastUtil.show(R.string.not_available_yet)
                }
            }
        }
    }

    private fun initServiceRecyclerView() {
        // Index 3 (task center) is the cell whose count field holds the red-point badge.
        val list = mutableListOf(
            MineItemBean(R.mipmap.ic_store, R.string.my_store),
            MineItemBean(R.mipmap.ic_security, R.string.security_center),
            MineItemBean(R.mipmap.ic_auth, R.string.auth_center),
            MineItemBean(R.mipmap.ic_task, R.string.task_center),
            MineItemBean(R.mipmap.ic_system_notice, R.string.system_notice),
            MineItemBean(R.mipmap.ic_feedback, R.string.to_feedback),
            MineItemBean(R.mipmap.ic_personal_center, R.string.personal_center),
            MineItemBean(R.mipmap.ic_data_packet, R.string.my_data_packet),
            MineItemBean(R.mipmap.ic_personal_center, R.string.title_league),
        )
        serviceAdapter.setNewInstance(list)
        binding.recyclerView.adapter = serviceAdapter
        // With 4 columns, the 9 service items fill 3 rows and the 12 cooperation items fill 3
        // rows.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
    }

    private fun initCooperationRecyclerView() {
        // Of these twelve entries, only the first two open screens; the rest map to the toast
        // branch in initListener.
        val list = mutableListOf(
            MineItemBean(R.mipmap.ic_mine_game, R.string.mine_game),
            MineItemBean(R.mipmap.ic_mine_novel, R.string.mine_novel),
            MineItemBean(R.mipmap.ic_mine_video, R.string.mine_video),
            MineItemBean(R.mipmap.ic_mine_travel, R.string.mine_travel),
            MineItemBean(R.mipmap.ic_mine_journey, R.string.mine_journey),
            MineItemBean(R.mipmap.ic_mine_chat, R.string.mine_chat),
            MineItemBean(R.mipmap.ic_mine_shop, R.string.mine_shop),
            MineItemBean(R.mipmap.ic_mine_life, R.string.mine_life),
            MineItemBean(R.mipmap.ic_mine_welfare, R.string.mine_welfare),
            MineItemBean(R.mipmap.ic_mine_digital_economy, R.string.mine_digital_economy),
            MineItemBean(R.mipmap.ic_mine_token, R.string.mine_token),
            MineItemBean(R.mipmap.ic_mine_healthy, R.string.mine_healthy),
        )
        cooperationAdapter.setNewInstance(list)
        binding.recyclerViewCooperation.adapter = cooperationAdapter
        binding.recyclerViewCooperation.layoutManager = GridLayoutManager(requireContext(), 4)
    }
}
