/*
 * Fills a four-field bank form from the fetched profile, checks that every field has content, and
 * sends them to updateBankDetails. The profile load swaps the full-screen loading, error and form
 * views. The update's progress instead shows a loading dialog over the form. A successful update
 * shows the server's message and finishes without a result code.
 */
package com.cyterex.retailer.activities.user

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.databinding.ActivityUpdateBankDetailsBinding
import com.cyterex.retailer.models.user.User
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.showToast
import com.cyterex.retailer.view_models.UserViewModel

/**
 * The payout bank account. The form is filled from the profile and closes after a successful
 * update.
 */
class UpdateBankDetailsActivity : BaseActivity() {
    private lateinit var binding: ActivityUpdateBankDetailsBinding
    private val userViewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateBankDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        setListeners()
        setObservers()
        getData()
    }

    private fun getData() {
        userViewModel.getProfile()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }

        // The checks stop at the first blank field, so only one toast shows. For example, a filled
        // bank name with an account number of spaces fails the second check, and the holder name
        // and IFSC are never checked. Only blankness is tested; there are no format checks on the
        // account number or IFSC.
        binding.btnUpdate.setOnClickListener {
            val bankName = binding.etBankName.getText()
            val bankAccountNo = binding.etBankAccountNo.getText()
            val bankAccountHolderName = binding.etBankAccountHolderName.getText()
            val ifscCode = binding.etIfscCode.getText()

            if (bankName.isBlank()) {
                showToast(getString(R.string.bank_name_is_required))
                return@setOnClickListener
            }
            if (bankAccountNo.isBlank()) {
                showToast(getString(R.string.bank_account_number_is_required))
                return@setOnClickListener
            }
            if (bankAccountHolderName.isBlank()) {
                showToast(getString(R.string.bank_account_holder_name_is_required))
                return@setOnClickListener
            }
            if (ifscCode.isBlank()) {
                showToast(getString(R.string.ifsc_code_is_required))
                return@setOnClickListener
            }

            // The arguments are positional, so their order must match the view model's parameters.
            userViewModel.updateBankDetails(bankName, bankAccountNo, bankAccountHolderName, ifscCode)
        }
    }

    private fun setObservers() {
        userViewModel.userData.observe(this) {
            when (it) {
                is ApiResponse.Error -> errorViewVisible(it.errorMessage ?: "")
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> it.data?.let { data -> setData(data.data) }
            }
        }

        // A separate LiveData from userData, so a failed update keeps the form visible and
        // editable, with only a toast.
        userViewModel.bankDetailsUpdateData.observe(this) {
            when (it) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(it.errorMessage ?: "")
                }

                is ApiResponse.Loading -> showLoadingDialog()

                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    it.data?.let { response ->
                        showToast(response.message)
                        // Finishes without setResult; the opening screen gets no signal that the
                        // details changed.
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Each successful profile response rewrites all four fields, replacing anything already typed.
     */
    private fun setData(user: User) {
        binding.etBankName.setText(user.bank_name)
        binding.etBankAccountNo.setText(user.bank_account_no)
        binding.etBankAccountHolderName.setText(user.bank_account_holder_name)
        binding.etIfscCode.setText(user.ifsc_code)

        mainLayoutVisible()
    }

    private fun mainLayoutVisible() {
        binding.mainLayout.visibility = View.VISIBLE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
    }

    private fun loadingViewVisible() {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.VISIBLE
        binding.errorView.root.visibility = View.GONE
    }

    private fun errorViewVisible(errorMsg: String) {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
        binding.errorView.tvError.text = errorMsg
        // Retry fetches the profile again.
        binding.errorView.btnTryAgain.setOnClickListener { getData() }
    }
}
