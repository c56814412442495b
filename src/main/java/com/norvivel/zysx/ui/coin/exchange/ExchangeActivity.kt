/*
 * A screen that moves part of a routed point balance by one of several operations, chosen by the
 * routed `type` string: withdraw, exchange, mall transfer, g-shop transfer or gs-to-GSS. It builds
 * the views, wires the listeners, subscribes to the view model's daily-limit and price LiveData,
 * and only then requests that data. The daily limit is stored in `dailyLimitBean`, which gates
 * both the live fee preview and submission. Submitting validates the input, asks for a password
 * through PasswordDialog, then launches the matching suspend operation in `job`. On success the
 * screen shows a toast, posts EventBean(5) and finishes.
 */
package com.norvivel.zysx.ui.coin.exchange

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bolan.android.international.R
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.DailyLimitBean
import com.norvivel.zysx.bean.EventBean
import com.norvivel.zysx.bean.PointBean
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.databinding.ActivityExchangeBinding
import com.norvivel.zysx.dialog.PasswordDialog
import com.norvivel.zysx.viewmodel.TransferViewModel
import app.core.EventBusHelper
import app.core.SafeNumberParser
import app.router.AppRouter
import kotlinx.coroutines.Job
import app.core.ToastUtils as ToastUtil
import util.keep
import kotlinx.coroutines.launch

@Route(path = "/app/exchange")
class ExchangeActivity : BaseActivity() {
    /**
     * Route `type` values; each one selects the operation, the rule page and the record screen in
     * the `when` blocks below.
     */
    companion object {
        const val TYPE_G_SHOP_TRANSFER = "g_shop_transfer"

        const val TYPE_GM_TO_GSS = "exchange_1to6"
        const val TYPE_EXCHANGE_2TO1 = "exchange_2to1"// 2 ex 1
        const val TYPE_GS_TO_GSS = "exchange_2to6"// 2 ex 6
        const val TYPE_GS_MALL_TRANSFER = "mall_transfer"
        const val TYPE_WITHDRAW = "withdraw"
    }

    private val transferViewModel: TransferViewModel by viewModels()
    lateinit var binding: ActivityExchangeBinding
    /**
     * -1.0 means no price has arrived yet; the converted amount is only written while this is
     * positive.
     */
    var todayPrice = -1.0
    /**
     * Stays null until the first non-null daily-limit emission, and until then typing updates
     * nothing and the submit button does nothing.
     */
    var dailyLimitBean: DailyLimitBean? = null


    /**
     * These fields are filled by the injector in the second file from intent extras of the same
     * name, and keep these defaults when an extra is absent.
     */
    @Autowired
    @JvmField
    var activityTitle: String? = ""

    @Autowired
    @JvmField
    var bean: PointBean? = null

    @Autowired
    @JvmField
    var type: String = ""

    @Autowired
    @JvmField
    var hasRealSpend: Boolean = false

    @Autowired
    @JvmField
    var hasRealExchange: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated without attaching to the parent, so setContentView is what
        // places it on screen.
        binding= ActivityExchangeBinding.inflate(layoutInflater,decorView,false)
        setContentView(binding.root)
        initView()
        initListener()
        // Observers are registered before initData starts the requests they receive.
        observeData()
        initData()
    }

    override fun initTitle(): TitleBean? {
        return TitleBean(0, R.layout.layout_right_transfer_out)
    }

    private fun initData() {
        // The daily limit is fetched for every type, but price info only when `hasRealExchange` is
        // set, so otherwise `todayPrice` stays -1.0 and no converted amount is shown.
        transferViewModel.getDailyLimit(type)
        if (hasRealExchange) {
            transferViewModel.getPriceInfo()
        }
    }

    private fun initListener() {
        findViewById<View>(R.id.iv_record).setOnClickListener {
            startRecord()
        }
        findViewById<View>(R.id.iv_intro).setOnClickListener {
            startIntro()
        }
        binding.btnSure.setOnClickListener {
            transfer()
        }
        // Recalculates fees and resulting amounts whenever the input changes
        binding.etNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Example with rate 0.01, rate2 0.02 and input 100: fee 1, GSS fee 2, and a real
            // amount of 103 for withdraw (both fees added) or 101 for other types, each formatted
            // with keep(4).
            override fun afterTextChanged(s: Editable?) {
                dailyLimitBean?.let {
                    val numberStr = binding.etNumber.text.toString().trim()
                    val number = SafeNumberParser.instance.parseDoubleOrDefault(numberStr, 0.0)
                    (it.rate * number).run {
                        binding.tvFee.text = this.keep(4)
                    }
                    (it.rate2 * number).run {
                        binding.tvGssFee.text = this.keep(4)
                    }
                    if (type == TYPE_WITHDRAW) {
                        binding.tvRealNum.text = ((it.rate + it.rate2) * number + number).keep(4)
                    } else {
                        binding.tvRealNum.text = (it.rate * number + number).keep(4)
                    }
                    // For coin_id 1 the amount is multiplied by the price, otherwise divided:
                    // input 100 at price 2 gives 200 or 50.
                    if (todayPrice > 0) {
                        val coin1 = bean?.coin_id == 1
                        val value = if (coin1) {
                            number * todayPrice
                        } else {
                            number / todayPrice
                        }
                        binding.tvRealExchange.text = value.keep(4)
                    }
                }
            }
        })
    }

    private fun initView() {
        setTitle(activityTitle)
        // Only digits can be typed, with no sign or decimal point, which fits the integer parse
        // used when submitting.
        binding.etNumber.keyListener = DigitsKeyListener.getInstance("0123456789")
        binding.layoutRealExchange.visibility = if (hasRealExchange) View.VISIBLE else View.GONE
        binding.layoutReferencePrice.visibility = if (hasRealExchange) View.VISIBLE else View.GONE
        binding.layoutRealSpend.visibility = if (hasRealSpend) View.VISIBLE else View.GONE
        // The second fee row is shown only for withdraw, the same type that adds rate2 into the
        // real amount.
        binding.layoutGssRate.visibility = if (type == TYPE_WITHDRAW) View.VISIBLE else View.GONE
    }

    private fun observeData() {
        transferViewModel.dailyLimitLiveData.observe(this) {
            it ?: return@observe
            dailyLimitBean = it
            // The balance comes from the routed bean, not from the daily-limit response, and falls
            // back to the default string when the bean or `over_num` is null.
            binding.tvBalance.text = bean?.over_num?.keep(4) ?: getString(R.string.default_value)
            binding.tvLimit.text = getString(R.string.slash_str, it.used, it.amount)
            binding.tvFeeRate.text =
                getString(R.string.percent_stub, ((it.rate * 100.0).keep(2)))
            binding.tvGssFeeRate.text =
                getString(R.string.percent_stub, ((it.rate2 * 100.0).keep(2)))
        }
        transferViewModel.priceInfoLiveData.observe(this) {
            if (it != null) {
                // GS_TO_GSS uses the GSS price and every other type uses `today_price`; a null
                // emission keeps the previous price but still rewrites the text.
                todayPrice = if (type == TYPE_GS_TO_GSS) it.today_gss_price else it.today_price
            }
            binding.tvReferencePrice.text = todayPrice.toString()
        }
    }

    /**
     * The dialog callback receives the entered password as `it`. Any earlier submission coroutine
     * is cancelled first, and the new one runs in lifecycleScope, which ends it when the activity
     * is destroyed.
     */
    private fun showPasswordDialog(number: Int) {
        PasswordDialog.show(this) {
            binding.btnSure.setLoading(true)
            job?.cancel()
            job = lifecycleScope.launch {
                when (type) {
                    TYPE_WITHDRAW -> {
                        withdraw(bean?.coin_id ?: 0, number, it)
                    }

                    TYPE_EXCHANGE_2TO1, TYPE_GM_TO_GSS -> {
                        // The coin id passed is 2 for TYPE_EXCHANGE_2TO1 and 1 for TYPE_GM_TO_GSS.
                        exchange(if (type == TYPE_EXCHANGE_2TO1) 2 else 1, number, it)
                    }

                    TYPE_GS_MALL_TRANSFER -> {
                        gsToMall(number, it)
                    }

                    TYPE_G_SHOP_TRANSFER -> {
                        gShopTransfer(number, it)
                    }

                    TYPE_GS_TO_GSS -> {
                        gsToGSS(number, it)
                    }

                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Holds the latest submission coroutine so that showPasswordDialog can cancel it before
     * starting another.
     */
    var job: Job? = null

    /**
     * Opens the rule page for the current type in a web view; an unmatched type opens nothing.
     */
    private fun startIntro() {
        when (type) {
            TYPE_WITHDRAW -> {
                AppRouter.instance.toWeb(
                    "https://docs.app.example/withdraw-rule.html"
                )
            }

            TYPE_GM_TO_GSS, TYPE_EXCHANGE_2TO1, TYPE_GS_TO_GSS -> {
                AppRouter.instance.toWeb(
                    "https://docs.app.example/coin-exchange-rule.html"
                )
            }

            TYPE_GS_MALL_TRANSFER -> {
                AppRouter.instance.toWeb(
                    "https://docs.app.example/mall-transfer-rule.html"
                )
            }

            TYPE_G_SHOP_TRANSFER -> {
                AppRouter.instance.toWeb(
                    "https://docs.app.example/g-shop-transfer-rule.html"
                )
            }
        }
    }

    /**
     * Withdraw-style types open the withdraw flow with a tag string, while the exchange types open
     * the exchange flow with the bean's coin id, or 0 when there is no bean.
     */
    private fun startRecord() {
        when (type) {
            TYPE_WITHDRAW -> {
                AppRouter.instance.toWithdrawFlow("withdraw")
            }

            TYPE_GM_TO_GSS, TYPE_EXCHANGE_2TO1, TYPE_GS_TO_GSS -> {
                AppRouter.instance.toExchangeFlow(bean?.coin_id ?: 0)
            }

            TYPE_GS_MALL_TRANSFER -> {
                AppRouter.instance.toWithdrawFlow("mall")
            }

            TYPE_G_SHOP_TRANSFER -> {
                AppRouter.instance.toWithdrawFlow("g_shop")
            }
        }
    }

    /**
     * The first failing check wins: a status other than 1, empty text, a non-positive integer,
     * then an amount above the balance. For example, "0" parses to 0 and shows the correct-amount
     * message.
     */
    private fun transfer() {
        dailyLimitBean?.let {
            var errorInfo = 0
            when {
                it.status != 1 -> {
                    errorInfo = R.string.this_fun_is_ban
                }

                binding.etNumber.text.toString().trim().isEmpty() -> {
                    errorInfo = R.string.please_input_withdraw_amount
                }

                // Unparseable text also falls back to 0, so it fails this check.
                SafeNumberParser.instance.parseIntOrDefault(binding.etNumber.text.toString().trim(), 0) <= 0 -> {
                    errorInfo = R.string.please_input_corrent_withdraw_amount
                }

                else -> {
                    val number = SafeNumberParser.instance.parseIntOrDefault(binding.etNumber.text.toString().trim(), 0)
                    // When `bean` is null the balance counts as 0.0, so every positive amount is
                    // rejected here.
                    if (number > (bean?.over_num ?: 0.0)) {
                        errorInfo = R.string.withdraw_amount_bigger_than_over_number
                    }
                }
            }
            if (errorInfo != 0) {
                ToastUtil.show(errorInfo)
            } else {
                showPasswordDialog(SafeNumberParser.instance.parseIntOrDefault(binding.etNumber.text.toString().trim(), 0))
            }
        }


    }

    /**
     * Loading is cleared whatever the result; on failure the screen stays open for another
     * attempt, and success posts event code 5 before closing.
     */
    private suspend fun exchange(coinId: Int, point: Int, password: String) {
        val isSuccess = transferViewModel.exchange(
            coinId,
            point,
            password
        )

        binding.btnSure.setLoading(false)
        if (isSuccess) {
            ToastUtil.show(R.string.withdraw_success)
            EventBusHelper.instance.postEvent(EventBean(5))
            finish()
        }
    }

    /**
     * Two steps: the check call must succeed before the transfer call runs with the same amount
     * and password, and a failed check skips the transfer.
     */
    private suspend fun gShopTransfer(point: Int, password: String) {
        var isSuccess = transferViewModel.gShopTransferCheck(point, password)
        if (isSuccess) {
            isSuccess = transferViewModel.gShopTransfer(point, password)
        }
        binding.btnSure.setLoading(false)
        if (isSuccess) {
            ToastUtil.show(R.string.withdraw_success)
            EventBusHelper.instance.postEvent(EventBean(5))
            finish()
        }
    }

    private suspend fun gsToGSS(point: Int, password: String) {
        val isSuccess = transferViewModel.gsToGSS(
            point,
            password
        )

        binding.btnSure.setLoading(false)
        if (isSuccess) {
            ToastUtil.show(R.string.withdraw_success)
            EventBusHelper.instance.postEvent(EventBean(5))
            finish()
        }
    }

    /**
     * Uses the same check-then-transfer sequence as gShopTransfer, with the mall calls.
     */
    private suspend fun gsToMall(point: Int, password: String) {
        var isSuccess = transferViewModel.mallTransferCheck(point, password)
        if (isSuccess) {
            isSuccess = transferViewModel.mallTransfer(point, password)
        }
        binding.btnSure.setLoading(false)
        if (isSuccess) {
            ToastUtil.show(R.string.withdraw_success)
            EventBusHelper.instance.postEvent(EventBean(5))
            finish()
        }
    }

    /**
     * The coin id comes from `bean`, or 0 when there is no bean.
     */
    private suspend fun withdraw(coinId: Int, point: Int, password: String) {
        val isSuccess = transferViewModel.withdraw(
            coinId,
            point,
            password
        )
        binding.btnSure.setLoading(false)
        if (isSuccess) {
            ToastUtil.show(R.string.withdraw_success)
            EventBusHelper.instance.postEvent(EventBean(5))
            finish()
        }
    }
}
