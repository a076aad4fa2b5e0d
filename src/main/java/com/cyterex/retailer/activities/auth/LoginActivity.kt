/*
 * Signs the retailer in. The login button checks that both fields are filled, then passes the
 * entered id, the password and deviceId() to AuthViewModel.login. The activity observes loginData:
 * it shows a loading dialog while the request runs and a toast on error. On success it stores the
 * access token in UserDetails and replaces the whole task with MainActivity.
 */
package com.cyterex.retailer.activities.auth

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.activities.MainActivity
import com.cyterex.retailer.databinding.ActivityLoginBinding
import com.cyterex.retailer.db.UserDetails
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.deviceId
import com.cyterex.retailer.utils.showToast
import com.cyterex.retailer.view_models.AuthViewModel

class LoginActivity : BaseActivity() {
    private lateinit var binding: ActivityLoginBinding
    private val authViewModel: AuthViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        // Both are set once per creation; the observer reacts to every state loginData emits after
        // this point.
        setListeners()
        setObservers()
    }

    private fun setListeners() {
        binding.btnLogin.setOnClickListener {
            val loginId = binding.etLoginId.getText()
            val password = binding.etPassword.getText()

            // The checks run in order, so with both fields blank only the login-id toast appears
            // and no request is sent.
            if (loginId.isBlank()) {
                showToast(getString(R.string.enter_login_id_to_proceed))
                return@setOnClickListener
            }
            if (password.isBlank()) {
                showToast(getString(R.string.password_is_required))
                return@setOnClickListener
            }
            authViewModel.login(loginId, password, deviceId())
        }

        // RegisterActivity's login button just finishes, which brings the user back here.
        binding.btnRegister.setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
        }
    }

    private fun setObservers() {
        authViewModel.loginData.observe(this) {
            when (it) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    // An error without a message still closes the dialog, but shows an empty
                    // toast.
                    showToast(it.errorMessage ?: "")
                }

                is ApiResponse.Loading -> showLoadingDialog()

                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    // A success whose data is null closes the dialog and leaves the user on this
                    // screen.
                    it.data?.let { response ->
                        UserDetails.setAccessToken(response.access_token)
                        startActivity(Intent(this, MainActivity::class.java))
                        // finishAffinity closes this activity and every one below it in the task,
                        // so back from MainActivity does not return to login.
                        finishAffinity()
                    }
                }
            }
        }
    }
}
