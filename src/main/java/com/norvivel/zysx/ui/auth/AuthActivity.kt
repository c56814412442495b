/*
 * Collects a full name and ID number and sends them to AuthViewModel.auth in a coroutine. On a
 * true result it marks the session as face-authenticated and closes the screen. The button click
 * is the only way into auth(), and onCreate binds the views before attaching that listener.
 */
package com.norvivel.zysx.ui.auth

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.bolan.android.international.R
import com.norvivel.zysx.base.BaseActivity
import com.norvivel.zysx.bean.TitleBean
import com.norvivel.zysx.databinding.ActivityAuthBinding
import com.norvivel.zysx.viewmodel.AuthViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import session.UserSession
import app.core.ToastUtils as ToastUtil

@Route(path = "/app/auth")
class AuthActivity : BaseActivity() {

    var longitude = ""
    var latitude = ""

    lateinit var binding: ActivityAuthBinding

    var job: Job? = null
    private val authViewModel by viewModels<AuthViewModel>()


    /**
     * Both fields are trimmed, and the method stops with a toast at the first empty one, checked
     * in order. For example, a blank name with a blank ID shows only the name prompt.
     */
    private fun auth() {
        val fullName = binding.etFullName.text.toString().trim().also {
            if (it.isEmpty()) {
                ToastUtil.show(R.string.please_input_full_name)
                return
            }
        }

        val idNumber = binding.etIdNumber.text.toString().trim().also {
            if (it.isEmpty()) {
                ToastUtil.show(R.string.please_input_id_number)
                return
            }
        }

        binding.btnAuth.setLoading(true)

        // Cancelling the previous job means a repeated tap drops the earlier pending request, so
        // only the latest result is applied.
        job?.cancel()
        job = lifecycleScope.launch {
            authViewModel.auth(fullName, idNumber).also {
                // Loading is cleared whatever the result. On false the screen stays open and
                // nothing more happens here.
                binding.btnAuth.setLoading(false)
                if (it) {
                    UserSession.faceAuthed = true
                    ToastUtil.show(R.string.auth_success)
                    finish()
                }
            }
        }
    }

    private fun initListener() {
        binding.btnAuth.setOnClickListener {
            auth()
        }
    }


    override fun initTitle() = TitleBean(R.string.title_auth)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Not attached to decorView here; setContentView does the attaching.
        binding = ActivityAuthBinding.inflate(layoutInflater, decorView, false)
        setContentView(binding.root)

        initListener()
    }

}
