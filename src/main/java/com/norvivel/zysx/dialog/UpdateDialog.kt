/*
 * Shows an update prompt built from an UpdateBean passed in the fragment arguments, listing its
 * content lines and downloading the package at android_url when the button is clicked. show adds
 * the dialog with the bean under the "bean" key. onViewCreated hands the URL to
 * FileDownloadViewModel, whose flow moves the button text through progress to install.
 * isDownloading and apkFile persist between clicks, so a click during a download is ignored and a
 * click after success reinstalls the saved file.
 */
package com.norvivel.zysx.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.core.FileUtils
import util.DensityUtil
import app.core.ToastUtils as ToastUtil
import com.bolan.android.international.R
import com.norvivel.zysx.bean.DownloadState
import com.norvivel.zysx.bean.UpdateBean
import com.norvivel.zysx.databinding.DialogUpdateBinding
import com.norvivel.zysx.network.FileDownloadViewModel
import com.norvivel.zysx.widget.AspectLinearLayout
import kotlinx.coroutines.launch
import java.io.File

class UpdateDialog : DialogFragment() {
    /**
     * Falls back to a default UpdateBean when the arguments lack one, so onViewCreated always has
     * a bean to read.
     */
    val bean: UpdateBean by lazy {
        arguments?.getParcelable<UpdateBean>("bean") ?: UpdateBean()
    }

    private val downloadModel: FileDownloadViewModel by viewModels()

    lateinit var binding: DialogUpdateBinding

    /**
     * Set only on a successful download; later clicks install this file directly while it still
     * exists.
     */
    private var apkFile: File? = null

    /**
     * Stops a second click from collecting the download flow again while one run is active;
     * cleared on success or error.
     */
    var isDownloading = false


    /**
     * Checks run in order: an active download, then an existing file to reinstall, and only then a
     * new download collected in the fragment's lifecycleScope.
     */
    private fun download() {
        if (isDownloading) return

        apkFile?.let {
            if (it.exists()) {
                FileUtils.instance.installApk(requireContext(), it)
                return
            }

        }

        isDownloading = true

        lifecycleScope.launch {
            downloadModel.flow().collect {
                when (it) {
                    is DownloadState.Progress -> {
                        // The percentage runs from 0 to 100 and is formatted into app_updating, so
                        // 42 shows the 42 percent text.
                        binding.btnDownload.text = getString(R.string.app_updating, it.progress)
                    }

                    is DownloadState.Success -> {
                        isDownloading = false
                        ToastUtil.show(R.string.download_success)
                        apkFile = it.file
                        FileUtils.instance.installApk(requireContext(), it.file)

                        binding.btnDownload.text = getString(R.string.install_now)
                    }

                    is DownloadState.Error -> {
                        isDownloading = false
                        ToastUtil.show(R.string.download_failed)
                        // The allowing-state-loss variant avoids an exception if the error arrives
                        // after the state was saved.
                        dismissAllowingStateLoss()
                    }
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): AspectLinearLayout {
        binding = DialogUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        dialog.window?.also { window ->
            window.attributes = window.attributes.also {
                it.gravity = Gravity.CENTER
                // For example, on a 1080-pixel screen where DensityUtil.dp(57) returns 171, the
                // width is 1080 - 342 = 738.
                it.width = ToastUtil.screenWidth() - DensityUtil.dp(57) * 2
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        dialog.setCancelable(true)
        // Back press can still close the dialog, but taps outside it cannot.
        dialog.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvDesc.text = bean.content?.joinToString("\n") ?: ""

        // Must be set before download(), because the flow reads url only when it is collected.
        downloadModel.url = bean.android_url

        binding.btnDownload.setOnClickListener {
            download()
        }
    }


    companion object {
        fun show(activity: FragmentActivity, bean: UpdateBean): DialogFragment {
            val dialog = UpdateDialog().apply {
                // The key must match the "bean" key read by the lazy bean property.
                arguments = bundleOf(
                    "bean" to bean
                )
            }
            activity.supportFragmentManager
                .beginTransaction()
                .add(dialog, UpdateDialog::class.java.simpleName)
                .commitAllowingStateLoss()

            return dialog
        }
    }
}
