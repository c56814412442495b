/*
 * Lets the user enter an amount and a remark for a QR-code transfer, choose between two coin
 * options, and return these to the caller as an activity result. Routing injects the starting
 * amount, remark, upper limit and coin id into the annotated fields. onCreate then binds the
 * layout, copies those values into the views, and starts a background check of whether the second
 * coin option may be chosen. Confirming checks the typed amount against zero and the limit before
 * finishing with RESULT_OK. Cancelling finishes without setting a result here.
 */
package com.norvivel.zysx.ui.qrcode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.core.PacketResources
import app.core.SafeNumberParser
import app.core.StatusBarHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bolan.android.international.R
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.databinding.ActivitySetNumBinding
import com.norvivel.zysx.viewmodel.TransferViewModel
import kotlinx.coroutines.launch
import app.core.ToastUtils as ToastUtil

/**
 * Desc: 扫二维码转账
 * 设置数量
 */
@Route(path = "/app/setNum")
class SetNumActivity : BaseActivity() {

    /**
     * Injected starting amount as text; it is shown in the field only if it parses to a positive
     * number.
     */
    @Autowired
    @JvmField
    var number: String = ""

    @Autowired
    @JvmField
    var remark: String = ""

    /**
     * Upper limit for the amount; a value of 0.0 or less turns the limit check in setNumber off.
     */
    @Autowired(name = "maxNumber")
    @JvmField
    var maxNumber: Double = 0.0

    /**
     * A value of 2 selects the first coin option and any other value the second; selectType then
     * stores exactly 2 or 6.
     */
    @Autowired(name = "coinId")
    @JvmField
    var coinId: Int = 2

    lateinit var binding: ActivitySetNumBinding

    /**
     * Stays null until the coroutine in initData returns; while it is null, taps on the second
     * coin option do nothing.
     */
    var canCollectGss: Boolean? = null

    private val transferViewModel: TransferViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetNumBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        StatusBarHelper.instance.resetStatusBarColor(this)
        StatusBarHelper.instance.setLightStatusBar(this)
        initView()
        initListener()
        initData()
    }

    private fun initData() {
        lifecycleScope.launch {
            canCollectGss = transferViewModel.canCollectGss()
        }
    }

    private fun initListener() {
        binding.apply {
            // 取消
            tvCancel.setOnClickListener {
                finish()
            }
            // 数量
            etNum.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Only a non-null, empty text counts as empty; that disables the next-step
                    // button and swaps its background.
                    val isEmpty = s != null && s.isEmpty()
                    btnNextStep.setBackgroundResource(
                        if (isEmpty) R.drawable.shape_e0_5 else R.drawable.shape_109fe9_5
                    )
                    btnNextStep.isEnabled = !isEmpty
                }
            })
            // 确定
            btnNextStep.setOnClickListener {
                setNumber()
            }
            // 选择币种
            tvTypeGs.setOnClickListener {
                selectType(gs = true)
            }
            tvTypeGss.setOnClickListener {
                switchGss()
            }
        }
    }

    private fun initView() {
        // 填充转账数量
        if (number.isNotEmpty()) {
            // Input such as "0", or text that cannot be parsed, gives 0.0 here and leaves the
            // field blank.
            val amount = SafeNumberParser.instance.parseDoubleOrDefault(number, 0.0)
            if (amount > 0.0) {
                binding.etNum.setText(number)
            }
        }
        binding.etRemark.setText(remark)
        // 设置币种
        selectType(gs = coinId == 2)
    }

    private fun selectType(gs: Boolean) {
        coinId = if (gs) {
            binding.tvTypeGs.setBackgroundResource(R.drawable.shape_1777ff_5)
            binding.tvTypeGss.setBackgroundResource(R.drawable.shape_e0_5)
            2
        } else {
            binding.tvTypeGs.setBackgroundResource(R.drawable.shape_e0_5)
            binding.tvTypeGss.setBackgroundResource(R.drawable.shape_1777ff_5)
            6
        }
        // The label always follows the coinId that was just stored above.
        binding.tvType.text = PacketResources.instance.getRewardText(coinId)
    }

    private fun setNumber() {
        val num = binding.etNum.text.toString().trim()
        val numberValue = SafeNumberParser.instance.parseDoubleOrDefault(num, 0.0)
        // Empty or unparseable input parses to 0.0, so it is rejected here along with negative
        // amounts.
        if (numberValue <= 0.0) {
            // 请填写转账的数量！
            ToastUtil.show(R.string.please_input_number)
            return
        }
        val remark = binding.etRemark.text.toString().trim()
        // For example, with maxNumber 50.0 an input of 80 shows the limit toast with "50.0" and
        // keeps the screen open; with maxNumber 0.0 any positive amount passes.
        if (maxNumber > 0.0) {
            // 输入的数量大于剩余的领取上限！
            if (numberValue > maxNumber) {
                ToastUtil.show(getString(R.string.remain_max_limit_stub, maxNumber.toString()))
                return
            }
        }
        val data = Intent().apply {
            // The parsed Double is sent back rather than the typed text, so an input of "12"
            // arrives as "12.0".
            putExtra("number", numberValue.toString())
            putExtra("remark", remark)
            putExtra("coinId", coinId)
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * 切换GSS
     */
    private fun switchGss() {
        val canCollect = canCollectGss ?: return
        if (!canCollect) {
            // 无权领取GSS转账！
            ToastUtil.show(R.string.can_not_collect_gss)
            return
        }
        // Reached only when the check in initData returned true.
        selectType(gs = false)
    }
}
