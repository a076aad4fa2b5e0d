/*
 * Lets the user either record a payment on one loan installment or foreclose the whole loan, with
 * the mode chosen by an intent flag. onCreate reads the extras and sets which fields are shown and
 * what the button says. It then attaches listeners and observers and requests the loan info. The
 * loaded loan fills the amount fields and reveals the form. The button checks the input and calls
 * one of two LoanViewModel actions. Each action's LiveData shows a loading dialog, and on success
 * the screen returns result code 100 with a refreshData flag and closes.
 */
package com.cyterex.retailer.activities.loan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.databinding.ActivityCreateInstallmentBinding
import com.cyterex.retailer.models.loan.Loan
import com.cyterex.retailer.models.loan.installments.LoanInstallment
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.gone
import com.cyterex.retailer.utils.showToast
import com.cyterex.retailer.utils.visible
import com.cyterex.retailer.view_models.LoanViewModel

class CreateInstallmentActivity : BaseActivity() {

    private lateinit var binding: ActivityCreateInstallmentBinding
    private val loanViewModel: LoanViewModel by viewModels()

    private var loanId: Int = 0
    private var installment: LoanInstallment? = null
    private var isForeclose: Boolean = false

    companion object {
        /**
         * The extra keys written here must match the keys read in onCreate. Callers that leave out
         * isForeclose open the screen in installment mode.
         */
        fun getIntent(
            context: Context,
            loanId: Int,
            installment: LoanInstallment?,
            isForeclose: Boolean = false,
        ): Intent {
            val intent = Intent(context, CreateInstallmentActivity::class.java)
            intent.putExtra("loanId", loanId)
            intent.putExtra("isForeclose", isForeclose)
            intent.putExtra("installment", installment)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateInstallmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        // If an extra is missing, the screen falls back to loan id 0, installment mode and a null
        // installment.
        loanId = intent.getIntExtra("loanId", 0)
        isForeclose = intent.getBooleanExtra("isForeclose", false)
        installment = intent.getParcelableExtra("installment")

        // Foreclose mode hides the amount and date fields, shows the password field and relabels
        // the button; installment mode does the reverse.
        if (isForeclose) {
            binding.etAmountPaid.gone()
            binding.toolbar.title = getString(R.string.foreclose_loan)
            binding.etInstallmentDate.gone()
            binding.etPassword.visible()
            binding.btnCreate.text = getString(R.string.remove)

        } else {
            binding.etAmountPaid.visible()
            binding.etInstallmentDate.visible()
            binding.etPassword.gone()
            binding.btnCreate.text = getString(R.string.create)
        }

        setListeners()
        setObservers()
        getData()
    }

    /**
     * Requests the loan info for loanId. The error view's retry button calls this again, so the
     * result goes back through the same loanInfoData observer.
     */
    private fun getData() {
        loanViewModel.getLoanInfo(loanId)
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }

        // All four fields are read in both modes. Payment mode is required in both modes, and the
        // password only when foreclosing. Amount paid is not checked here, so it is sent as
        // entered.
        binding.btnCreate.setOnClickListener {
            val paymentMode = binding.dropdownPaymentMode.getText()
            val amountPaid = binding.etAmountPaid.getText()
            val remarks = binding.etRemarks.getText()
            val password = binding.etPassword.getText()

            if (paymentMode.isBlank()) {
                showToast(getString(R.string.payment_mode_is_required))
                return@setOnClickListener
            }

            if (isForeclose && password.isBlank()) {
                showToast(getString(R.string.enter_password_to_proceed))
                return@setOnClickListener
            }


            if (isForeclose) {
                loanViewModel.forecloseLoan(loanId, paymentMode, remarks, password)
            } else {
                // This path needs a non-null installment with a payment_date, because the !!
                // throws otherwise.
                loanViewModel.createInstallment(
                    loanId,
                    installment?.payment_date!!,
                    paymentMode,
                    amountPaid,
                    remarks
                )
            }
        }
    }

    private fun setObservers() {
        // Sets the full-screen state. Loading and error each replace the main layout. A success
        // whose body is null changes nothing, so the loading view stays visible.
        loanViewModel.loanInfoData.observe(this) { response ->
            when (response) {
                is ApiResponse.Error -> {
                    errorViewVisible(response.errorMessage)
                }

                is ApiResponse.Loading -> {
                    loadingViewVisible()
                }

                is ApiResponse.Success -> {
                    val data = response.data
                    if (data != null) {
                        setData(data.data)
                    }
                }
            }
        }

        // On error this closes the dialog and shows a toast, leaving the form open for another
        // try. On success it returns result code 100 with refreshData set to true and finishes.
        loanViewModel.installmentCreateData.observe(this) { response ->
            when (response) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(response.errorMessage.orEmpty())
                }

                is ApiResponse.Loading -> {
                    showLoadingDialog()
                }

                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    val data = response.data

                    if (data != null) {
                        showToast(data.message)
                        val intent = Intent()
                        intent.putExtra("refreshData", true)
                        setResult(100, intent)
                        finish()
                    }
                }
            }
        }

        // Handles the foreclose request exactly like the installment observer above, using the
        // same result code and extra.
        loanViewModel.forecloseLoanData.observe(this) { response ->
            when (response) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(response.errorMessage.orEmpty())
                }

                is ApiResponse.Loading -> {
                    showLoadingDialog()
                }

                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    val data = response.data

                    if (data != null) {
                        showToast(data.message)
                        val intent = Intent()
                        intent.putExtra("refreshData", true)
                        setResult(100, intent)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * The due figure is the installment's pending amount in installment mode, or the loan's
     * left_amount when foreclosing. For example, a pending amount of 500 puts 500 in both the due
     * and amount-paid fields. The amount and date are filled in even though foreclose mode hides
     * them.
     */
    private fun setData(data: Loan) {
        if (!isForeclose) {
            binding.etEmiAmount.setText(installment?.pending_amount?.toString())
        } else {
            binding.etEmiAmount.setText(data.left_amount)
        }

        binding.etAmountPaid.setText(installment?.pending_amount?.toString())
        binding.etInstallmentDate.setText(installment?.payment_date)
        mainLayoutVisible()
    }

    /**
     * Each of the three state helpers shows exactly one of the main, loading and error panels and
     * hides the other two.
     */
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

    private fun errorViewVisible(errorMsg: String?) {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
        binding.errorView.tvError.text = errorMsg
        // The retry listener is replaced each time an error appears, so only one listener is ever
        // attached.
        binding.errorView.btnTryAgain.setOnClickListener { getData() }
    }
}
