/*
 * Runs a payment screen that looks up a payee by the injected key, shows the payee's name and
 * limit, and sends an entered amount after a password prompt. onCreate binds the layout first,
 * then requests payee data, fills the views, wires the listeners and observes the result. A pay
 * tap checks the amount, then runs one coroutine through these steps in order: the special check
 * for coin 6, placing the order, the pay check and the payment. Any failed step stops the chain.
 * The gss answer is cached in canCollectGss, and the remark from the dialog is kept in payerMark.
 */
package com.norvivel.zysx.ui.pay

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bolan.android.international.R
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.PayeeBean
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.databinding.ActivityPayBinding
import com.norvivel.zysx.dialog.PasswordDialog
import com.norvivel.zysx.dialog.RemarkDialog
import com.norvivel.zysx.viewmodel.TransferViewModel
import app.core.PacketResources
import app.core.SafeNumberParser
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.core.ToastUtils as ToastUtil
import ext.ContextExt.getColorCompat
import util.onClick as safeClick

@Route(path = "/app/pay")
class PayActivity : BaseActivity() {

    /**
     * Resolved on first use, so it reads coinId as it stands then, not at construction.
     */
    private val coinName by lazy { PacketResources.instance.getRewardText(coinId) }

    @JvmField
    @Autowired
    var key = ""

    @JvmField
    @Autowired
    var mark = ""

    @JvmField
    @Autowired
    var coinId = 0

    @JvmField
    @Autowired
    var amount = 0.0


    /**
     * This is the remark typed in RemarkDialog and is sent only with pay(). placeOrder and
     * payCheck receive the injected mark instead.
     */
    private var payerMark = ""


    private val transferViewModel: TransferViewModel by viewModels()


    /**
     * This holds the latest payment coroutine. It is cancelled before a new one starts, so a
     * second password entry doesn't run two payment flows at once.
     */
    private var job: Job? = null


    lateinit var binding: ActivityPayBinding

    /**
     * gss 特殊处理
     */
    var canCollectGss: Boolean? = null
    /**
     * Any coinId other than 6 passes at once. For 6 the view model is asked only while the cache
     * is null. A cached false shows a toast and blocks. A null answer blocks silently and is asked
     * again on the next attempt.
     */
    private suspend fun checkCanPayGss(): Boolean {
        if (coinId != 6) return true

        if (canCollectGss == null) {
            canCollectGss = transferViewModel.canCollectGss(key)
        }

        return when (canCollectGss) {
            null -> false
            false -> {
                ToastUtil.show(R.string.other_can_not_collect_gss)
                false
            }

            else -> true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        window.statusBarColor = getColorCompat(this, R.color.edeef0)
        initData()
        initView()
        initListener()
        observeLiveData()
    }


    private fun checkMetaCode(payeeBean: PayeeBean?) {
        val metaMap = payeeBean?.mate
        // Code falls back to 1 when mate is absent, is not a map, or holds no numeric "code" (Gson gives a Double).
        val code = if (metaMap is Map<*, *>) (metaMap["code"] as? Number)?.toInt() ?: 1 else 1

        // code 为 2 时支付功能被禁用
        if (code == 2) {
            ToastUtil.show(R.string.pay_func_has_ban)
            finish()
        }
    }


    private fun observeLiveData() {
        transferViewModel.payeeLiveData.observe(this) {
            it?.payee?.let { payee -> binding.tvNickname.text = payee.nickname }
            // Shows the default text when the bean or its limit is null.
            binding.tvLimit.text = it?.payer_limit_amount ?: getString(R.string.default_value)
            // This may close the screen once the payee data is shown.
            checkMetaCode(it)
            binding.tvCoinName.text = coinName
        }
    }


    private fun initView() {
        binding.tvTitlePay.text = getString(R.string.pay_coin_to_other, coinName)
        binding.btnPay.text = getString(R.string.title_pay_stub, coinName)
        title = getString(R.string.title_pay_stub, coinName)
        // With no amount extra this prefills "0.0", which pay() rejects until the user enters a
        // value.
        binding.etNumber.setText(amount.toString())
    }


    private fun initListener() {
        binding.tvAddRemark.setOnClickListener {
            RemarkDialog.show(this) {
                payerMark = it
            }
        }

        binding.btnPay.safeClick {
            pay()
        }
    }


    private fun pay() {
        val amountStr = binding.etNumber.text.toString().trim()

        // Unparsable text such as "abc" becomes 0.0, so the check below stops it with a toast.
        val payAmount = SafeNumberParser.instance.parseDoubleOrDefault(amountStr, 0.0)

        if (payAmount <= 0) {
            ToastUtil.show(R.string.please_input_pay_number)
            return
        }

        PasswordDialog.show(this) { password ->
            job?.cancel()
            job = lifecycleScope.launch {
                if (!checkCanPayGss()) return@launch

                // A null order ends the flow. The returned order is not used otherwise.
                transferViewModel.placeOrder(key, payAmount, mark, coinId) ?: return@launch

                if (!transferViewModel.payCheck(payAmount, password, mark, coinId)) return@launch

                // Only a true result shows success and closes. False leaves the screen open so the
                // user can retry.
                if (transferViewModel.pay(payAmount, password, payerMark, coinId)) {
                    ToastUtil.show(R.string.pay_success)
                    finish()
                }
            }
        }
    }

    private fun initData() {
        transferViewModel.getPayeeInfo(key)
    }

    override fun initTitle(): TitleBean = TitleBean(0, 0, 0, getColorCompat(this, R.color.edeef0), false)
}
