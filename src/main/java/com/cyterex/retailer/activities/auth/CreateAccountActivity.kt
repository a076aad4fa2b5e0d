/*
 * Sign-up screen that takes an email and an optional referral code from its launching intent,
 * collects owner, mobile, shop and password fields, and validates them locally before calling
 * AuthViewModel.createAccount. Results come back through the createAccountData LiveData watched in
 * setObservers, which drives the shared loading dialog from BaseActivity. On success with data it
 * shows the message, opens LoginActivity and finishes this activity and those below it in the
 * task. onCreate calls setObservers before setListeners, so the observer is attached before the
 * first submit can happen.
 */
package com.cyterex.retailer.activities.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.databinding.ActivityCreateAccountBinding
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.showToast
import com.cyterex.retailer.view_models.AuthViewModel

class CreateAccountActivity : BaseActivity() {
    private val authViewModel: AuthViewModel by viewModels()
    private lateinit var binding: ActivityCreateAccountBinding

    /**
     * Set once in onCreate from the intent and sent unchanged with the create request; the email
     * field is only prefilled, never read back.
     */
    private var email: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()
        // The !! throws if the extra is missing, so this screen must be started with getIntent or
        // another intent carrying email.
        email = intent.getStringExtra("email")!!
        val referralCode = intent.getStringExtra("referralCode")

        binding.etEmail.setText(email)
        binding.etReferCode.setText(referralCode)

        setObservers()
        setListeners()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.btnCreate.setOnClickListener {
            val ownerName = binding.etOwnerName.getText()
            val mobileNo = binding.etMobileNo.getText()
            val shopName = binding.etShopName.getText()
            val password = binding.etPassword.getText()
            val confirmPassword = binding.etConfirmPassword.getText()
            val referCode = binding.etReferCode.getText()

            // Checks run in order and stop at the first failure, so only one toast shows per tap.
            if (ownerName.isBlank()) {
                showToast(getString(R.string.owner_name_is_required))
                return@setOnClickListener
            }
            if (mobileNo.isBlank()) {
                showToast(getString(R.string.mobile_number_is_required))
                return@setOnClickListener
            }
            if (shopName.isBlank()) {
                showToast(getString(R.string.shop_name_is_required))
                return@setOnClickListener
            }
            if (password.isBlank()) {
                showToast(getString(R.string.password_is_required))
                return@setOnClickListener
            }
            // Compared only for equality: password "abc" with a confirm of "abd" or an empty
            // confirm fails here.
            if (confirmPassword != password) {
                showToast(getString(R.string.confirm_password_should_match_password))
                return@setOnClickListener
            }
            authViewModel.createAccount(
                email,
                password,
                mobileNo,
                ownerName,
                shopName,
                referCode
            )

        }
    }

    private fun setObservers() {
        authViewModel.createAccountData.observe(this@CreateAccountActivity) {
            when (it) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(it.errorMessage.orEmpty())
                }

                is ApiResponse.Loading -> showLoadingDialog()

                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    // When data is null the dialog still closes, but no message shows and the
                    // screen stays open.
                    it.data?.let { data ->
                        showToast(data.message)
                        startActivity(Intent(this@CreateAccountActivity, LoginActivity::class.java))
                        finishAffinity()
                    }
                }
            }
        }
    }

    companion object {
        fun getIntent(context: Context, email: String, referralCode: String): Intent {
            return Intent(context, CreateAccountActivity::class.java).apply {
                putExtra("email", email)
                putExtra("referralCode", referralCode)
            }
        }
    }
}
