/*
 * Lets the user pick a new profile picture, preview it and save it. Tapping the header opens the
 * image picker, keeps the first picked file in file and shows it in place of the add icon. Saving
 * uploads that file through AppViewModel, then passes the returned string to
 * UserViewModel.updateAvatar. The save button stays loading until the upload returns nothing or
 * updateAvatarLiveData emits, and only a Success result shows a toast and closes the screen.
 */
package com.norvivel.zysx.ui.person

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.core.ImagePicker
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.bolan.android.international.R
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.ApiResult
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.databinding.ActivityModifyHeaderBinding
import app.core.ToastUtils as ToastUtil
import util.onClick as setOnClick
import com.norvivel.zysx.viewmodel.AppViewModel
import com.norvivel.zysx.viewmodel.UserViewModel
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Route(path = "/app/modifyHeader")
class ModifyHeaderActivity : BaseActivity() {

    private val userViewModel by viewModels<UserViewModel>()
    private val appViewModel by viewModels<AppViewModel>()
    lateinit var binding: ActivityModifyHeaderBinding
    /**
     * Holds the running upload so a repeated save can cancel it.
     */
    var job: Job? = null
    /**
     * Stays null until a picture is picked, and save does nothing while it is null.
     */
    var file: File? = null

    override fun initTitle(): TitleBean {
        return TitleBean(R.string.title_modify_header)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModifyHeaderBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)
        initListener()
        observeLiveData()
    }

    private fun initListener() {
        binding.layoutHeader.setOnClick { selectPic() }
        binding.btnSave.setOnClick { save() }
    }

    private fun observeLiveData() {
        userViewModel.updateAvatarLiveData.observe(this) {
            // Cleared on every emitted result, so a failed update makes the button usable again.
            binding.btnSave.isLoading = false
            if (it is ApiResult.Success) {
                ToastUtil.show(R.string.save_success)
                finish()
            }
        }
    }

    private fun save() {
        // The coroutine uses this copy, so a later pick does not change the file being uploaded.
        val localFile = file
        if (localFile != null) {
            binding.btnSave.isLoading = true
            // Drop a still running upload before starting a new one
            job?.cancel()
            job = lifecycleScope.launch {
                val avatar = appViewModel.suspendUploadImage(localFile)
                if (!avatar.isNullOrEmpty()) {
                    userViewModel.updateAvatar(avatar)
                } else {
                    // A null or empty upload result skips updateAvatar, so no LiveData emission
                    // will reset the button.
                    binding.btnSave.isLoading = false
                }
            }
        }
    }

    private fun selectPic() {
        lifecycleScope.launch {
            val result = ImagePicker.selectPicture(this@ModifyHeaderActivity)
            // A cancelled or empty pick keeps the earlier selection and preview.
            if (!result.isNullOrEmpty()) {
                file = result[0]
                binding.ivImage.visibility = View.VISIBLE
                binding.ivAdd.visibility = View.GONE
                binding.ivImage.load(result[0])
            }
        }
    }
}
