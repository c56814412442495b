/*
 * Shows a receiving QR code whose text joins a key from the receive config with the chosen
 * currency id, amount and remark. The amount, remark and currency are edited in SetNumActivity and
 * come back through setNumberLauncher. Each change redraws the labels through resetCoinView and
 * the code through resetQrCode. The code stays blank until the config bean arrives from
 * TransferViewModel. Saving captures the whole QR layout as an image.
 */
package com.norvivel.zysx.ui.qrcode

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.bolan.android.international.R
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.ReceiveQrCodeBean
import com.norvivel.zysx.databinding.ActivityCollectionBinding
import com.norvivel.zysx.viewmodel.TransferViewModel
import app.core.ImageLoader
import app.core.ImageSaver
import app.core.PacketResources
import app.core.StatusBarHelper
import kotlinx.coroutines.launch
import app.router.AppRouter
import util.DensityUtil
import util.onClick as setOnSingleClickListener

@Route(path = "/app/collection")
class CollectionActivity : BaseActivity() {

    private val transferViewModel by viewModels<TransferViewModel>()

    lateinit var binding: ActivityCollectionBinding

    private var bean: ReceiveQrCodeBean? = null

    private var bitmap: Bitmap? = null

    /**
     * Registered while the activity is being constructed, because registerForActivityResult must
     * be called before the activity reaches STARTED. A cancelled result returns early and keeps
     * the previous amount, remark and coin.
     */
    private val setNumberLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val data = if (it.resultCode == Activity.RESULT_OK) {
            it.data
        } else return@registerForActivityResult
        // A missing extra resets the amount to empty, which hides tvNum below. A missing coinId
        // falls back to 2.
        number = data?.getStringExtra("number") ?: ""
        remark = data?.getStringExtra("remark") ?: ""
        coinId = data?.getIntExtra("coinId", 2) ?: 2
        binding.tvNum.visibility = if (number.isEmpty()) View.GONE else View.VISIBLE
        resetCoinView()
        resetQrCode()
    }

    /**
     * Starts as "0", so tvNum stays visible and the QR amount is 0 until the user sets a value.
     */
    private var number = "0"

    private var remark = ""

    /**
     * Default coin 2, the same fallback the launcher uses for a missing extra.
     */
    private var coinId = 2

    /**
     * Returns empty until the config bean arrives, which makes resetQrCode skip drawing. Example:
     * key k, coin 2, amount 5, no remark gives "qqbl:key=k&currency=2&amount=5&mark=".
     */
    private fun getQrCodeText(): String {
        if (null == bean) return ""
        return "qqbl:key=${bean!!.key}&currency=$coinId&amount=$number&mark=$remark"
    }

    private fun initData() {
        transferViewModel.getReceiveQrCodeConfig()
    }

    private fun initListener() {
        binding.apply {
            // 返回
            ivBack.setOnClickListener {
                finish()
            }
            // 介绍
            ivIntro.setOnClickListener {
                AppRouter.toWeb("https://docs.example/qr-code-intro.html")
            }
            // 设置数量
            tvSetNum.setOnClickListener {
                setNumberLauncher.launch(Intent(this@CollectionActivity, SetNumActivity::class.java).apply {
                    putExtra("number", number)
                    // Sends 0.0 as the maximum if the config has not loaded yet.
                    putExtra("maxNumber", bean?.remaining_amount ?: 0.0)
                    putExtra("remark", remark)
                    putExtra("coinId", coinId)
                })
            }
            // 收款账单
            layoutBill.setOnClickListener {
                AppRouter.toBill()
            }
            // 开启语音洗播
            layoutVoiceSetting.setOnClickListener {
                AppRouter.toVoiceSetting()
            }
            // 保存二维码
            tvSaveGsQrcode.setOnSingleClickListener {
                // A bitmap exists only after resetQrCode has drawn once, which needs the config
                // bean. The saved image is a capture of layoutQrcode, not the bitmap itself.
                if (null == bitmap) return@setOnSingleClickListener
                lifecycleScope.launch {
                    ImageSaver.saveWithPermission(this@CollectionActivity) {
                        ImageLoader.captureView(binding.layoutQrcode)
                    }
                }
            }
        }
    }

    private fun initView() {
        binding.tvRemainLimit.text = getString(R.string.remain_limit_stub, getString(R.string.default_value))
        resetCoinView()
    }

    private fun observeLiveData() {
        transferViewModel.receiveQrCodeLiveData.observe(this) {
            // A null emission is ignored and the previous bean and QR code are kept.
            bean = it ?: return@observe
            resetQrCode()
            // Replaces the placeholder set in initView with the remaining amount from the config.
            binding.tvRemainLimit.text = getString(R.string.remain_limit_stub, bean?.remaining_amount.toString())
        }
    }

    private fun resetCoinView() {
        // The same coin label fills the amount line, save button, description, title and subtitle,
        // so all of them change together when coinId changes.
        val coin = PacketResources.instance.getRewardText(coinId)
        binding.tvNum.text = getString(R.string.space_2, coin, number)
        binding.tvSaveGsQrcode.text = getString(R.string.save_stub_qrcode, coin)
        binding.tvDesc.text = getString(R.string.scan_to_transform_stub, coin)
        binding.tvTitle.text = getString(R.string.title_collection, coin)
        binding.tvSubTitle.text = getString(R.string.title_collection, coin)
    }

    private fun resetQrCode() {
        val url = getQrCodeText()
        if (url.isEmpty()) return
        // Redrawn as a 191dp square on every config, amount, remark or coin change.
        bitmap = ImageLoader.createQrCode(content = url, width = DensityUtil.dp2px(191), height = DensityUtil.dp2px(191))
        binding.ivQrcode.setImageBitmap(bitmap)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit and must be assigned here, before initView and initListener touch
        // it.
        binding = ActivityCollectionBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        StatusBarHelper.instance.resetStatusBarColor(this)
        StatusBarHelper.instance.setFullscreenLayout(this)
        initView()
        initListener()
        // The request is started before the observer is attached. A value the LiveData already
        // holds is still delivered once this activity becomes active.
        initData()
        observeLiveData()
    }

}
