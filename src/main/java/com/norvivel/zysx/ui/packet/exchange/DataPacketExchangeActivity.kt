/*
 * Shows one data packet handed in through routing and lets the user exchange it for either of two
 * coin kinds or, for packet id 1, claim it as a novice benefit. onCreate inflates the layout and
 * closes the screen at once if no packet arrived; otherwise it fills the views, wires the buttons
 * and observes the user's level. An exchange goes from a button to tip, which shows a confirm
 * dialog, then to exchange, which runs a check call and then the exchange call in a coroutine. The
 * dialog and job fields are shared across calls, so each new exchange replaces the previous
 * loading dialog and cancels the previous job.
 */
package com.norvivel.zysx.ui.packet.exchange

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bolan.android.international.R
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.EventBean
import com.norvivel.zysx.bean.PacketBean
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.databinding.ActivityDataPacketExchangeBinding
import com.norvivel.zysx.viewmodel.TaskViewModel
import com.norvivel.zysx.viewmodel.UserViewModel
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.router.AppRouter
import session.UserSession
import app.core.EventBusHelper
import app.core.PacketResources
import dialogs.DialogUtils
import dialog.TipDialogs
import util.DensityUtil
import util.keep
import util.onClick
import app.core.ToastUtils as ToastUtil

@Route(path = "/app/dataPacketExchange")
class DataPacketExchangeActivity : BaseActivity() {

    @Autowired
    @JvmField
    var bean: PacketBean? = null

    lateinit var binding: ActivityDataPacketExchangeBinding

    var dialog: DialogFragment? = null

    var job: Job? = null

    private val taskViewModel: TaskViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()
    override fun initTitle(): TitleBean =
        TitleBean(0, R.layout.layout_right_data_packet_exchange)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDataPacketExchangeBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        // The check comes after setContentView and returns before any view setup, so no later code
        // runs without a packet.
        if (bean == null) {
            finish()
            return
        }
        initView()
        initListener()
        observeLiveData()
    }

    private fun initListener() {
        // This view is looked up by id rather than through binding; a null packet falls back to id
        // 1 and an empty name.
        findViewById<View>(R.id.tv_exchange_record).setOnClickListener {
            AppRouter.toDataPacketRecord(bean?.id ?: 1, bean?.name ?: "")
        }
        binding.btnExchangeByGm.onClick {
            // The coin id is used twice: tip uses it to look up the coin's name, and exchange
            // sends it to the view model.
            tip(1)
        }
        binding.btnExchangeByGy.onClick {
            tip(4)
        }
        binding.btnNovice.onClick {
            // The button state is not changed here; the observer in observeLiveData refreshes it
            // when vLevelLiveData emits.
            userViewModel.updateVLevel(2)
        }
    }

    private fun initView() {
        bean?.let {
            setTitle(it.name)
            binding.ivDataPacket.setImageResource(PacketResources.instance.getPacketIcon(it.id))
            binding.tvPacketName.text = it.name
            val price = it.price.keep(2)
            val text = getString(R.string.gm_or_gy_cost, price)
            val spannableString = SpannableString(text)
            val absoluteSizeSpan = AbsoluteSizeSpan(DensityUtil.sp2px(20))
            // The span covers the last price.length characters, which assumes the formatted string
            // ends with the price; with a price of "12.50", the final five characters are drawn at
            // 20sp.
            spannableString.setSpan(
                absoluteSizeSpan,
                spannableString.length - price.length,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvCost.text = spannableString
            val list = mutableListOf(
                getString(R.string.add_activity, it.active_num),
                getString(R.string.add_task_day, it.days)
            )
            // Only packet id 1 gets the third label, and the when block below gives it the novice
            // button instead of the exchange buttons.
            if (it.id == 1) {
                list.add(getString(R.string.novice_benefits))
            }
            binding.recyclerView.layoutManager = FlexboxLayoutManager(this)
            binding.recyclerView.adapter = PacketLabelAdapter().apply {
                setNewInstance(list)
            }
            binding.tvTotalOutput.text = it.total_number.keep(4)
            binding.tvDayOutput.text = it.day_number.keep(4)
            binding.tvLimitBuyNum.text = it.limit
            binding.tvCycle.text = it.days
            when {
                it.id == 1 -> {
                    binding.layoutExchange.visibility = View.GONE
                    binding.btnNovice.visibility = View.VISIBLE
                    updateNoviceButton()
                }

                else -> {
                    binding.layoutExchange.visibility = View.VISIBLE
                    binding.btnNovice.visibility = View.GONE
                }
            }
        }
    }

    private fun observeLiveData() {
        userViewModel.vLevelLiveData.observe(this) {
            // The emitted value is ignored; the button reads the level from UserSession again.
            updateNoviceButton()
        }
    }

    private fun tip(coinId: Int) {
        val coinName = PacketResources.instance.getRewardText(coinId)
        bean?.let {
            TipDialogs.show(this) {
                setTitleRes(R.string.exchange)
                setContent(
                    getString(
                        R.string.dialog_content_exchange_packet,
                        it.name,
                        it.price.toString(),
                        coinName
                    )
                )
                setConfirmListener {
                    exchange(coinId)
                }
            }
        }
    }

    fun exchange(coinId: Int) {
        // The earlier loading dialog is closed before the field is overwritten, so it cannot be
        // left on screen without a reference.
        dialog?.dismissAllowingStateLoss()
        dialog = DialogUtils.createLoading(this)
        // Cancelling the earlier job keeps repeated confirms from running two exchanges at once.
        job?.cancel()
        job = lifecycleScope.launch {
            bean?.let {
                val check = taskViewModel.checkExchangePacket(it.id, coinId)
                // A failed check only closes the loading dialog; no message is shown here.
                if (!check) {
                    dialog?.dismissAllowingStateLoss()
                    return@launch
                }
                val result = taskViewModel.exchangePacket(it.id, coinId)
                dialog?.dismissAllowingStateLoss()
                // On failure only the loading dialog closes and the screen stays open; on success
                // an EventBean(3) goes out on the event bus before the screen finishes.
                if (result) {
                    ToastUtil.show(R.string.exchange_success)
                    EventBusHelper.instance.postEvent(EventBean(3))
                    finish()
                }
            }
        }
    }

    // v_level 1 means the novice packet can still be received
    private fun updateNoviceButton() {
        // A missing user or profile counts as level 1, so the button is enabled.
        val level = UserSession.getUserInfo().user?.profile?.v_level ?: 1
        when (level) {
            1 -> {
                binding.btnNovice.isEnabled = true
                binding.btnNovice.setBackgroundResource(R.drawable.shape_1777ff_25)
                binding.btnNovice.text = getString(R.string.receive_now)
            }

            else -> {
                binding.btnNovice.isEnabled = false
                binding.btnNovice.setBackgroundResource(R.drawable.shape_9e_25)
                binding.btnNovice.text = getString(R.string.has_received)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the dialog needs closing here; the job runs in lifecycleScope and is cancelled with
        // it.
        dialog?.dismissAllowingStateLoss()
    }
}
