/*
 * Shows the details of one loan installment fetched by id. onCreate reads the id from the launch
 * intent, subscribes to the view model's installment LiveData, then asks for the data. Each
 * Loading, Error or Success emission switches which of three panels is visible. Success fills the
 * payment, settlement, bank and customer fields and wires buttons to the loan and customer
 * screens. Error shows the message with a retry that repeats the same request.
 */
package com.cyterex.retailer.activities.loan

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.activities.customer.CustomerDetailsActivity
import com.cyterex.retailer.databinding.ActivityInstallmentDetailsBinding
import com.cyterex.retailer.enums.loan.InstallmentSettlementStatus
import com.cyterex.retailer.models.loan.installments.LoanInstallment
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.gone
import com.cyterex.retailer.utils.toCapitalizedLabel
import com.cyterex.retailer.utils.visible
import com.cyterex.retailer.view_models.LoanViewModel

class InstallmentDetailsActivity : BaseActivity() {
    private lateinit var binding: ActivityInstallmentDetailsBinding
    private val loanViewModel: LoanViewModel by viewModels()
    /**
     * Falls back to 0 when the launching intent lacks the extra, and 0 is then passed to the view
     * model unchanged.
     */
    private var installmentId: Int = 0

    companion object {
        /**
         * The extra key written here must match the one read in onCreate, or the screen loads
         * installment 0.
         */
        fun getIntent(context: Context, installmentId: Int): Intent {
            val intent = Intent(context, InstallmentDetailsActivity::class.java)
            intent.putExtra("installmentId", installmentId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInstallmentDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()
        installmentId = intent.getIntExtra("installmentId", 0)
        // The observer is registered before getData, so the screen is already listening when the
        // request starts posting Loading, Error or Success.
        setObservers()
        setListeners()
        getData()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun getData() {
        loanViewModel.getInstallmentDetails(
            installmentId = installmentId,
        )
    }

    private fun setObservers() {
        loanViewModel.loanInstallmentDetailsData.observe(this@InstallmentDetailsActivity) {
            when (it) {
                is ApiResponse.Error -> {
                    errorViewVisible(it.errorMessage)
                }

                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> {
                    val data = it.data
                    // A Success whose body or inner data is null does nothing, so whichever panel
                    // was showing, such as the loading view, stays on screen.
                    data?.data?.let { installment ->
                        // load data
                        setData(installment)
                    }
                }
            }
        }
    }

    private fun setData(data: LoanInstallment) {
        with(binding) {
            tvAmount.text = data.amount_paid.toString()
            tvPaymentMode.text = getString(R.string.mode_colon_template, data.payment_method)
            tvDate.text = data.payment_date
            tvInstallmentId.text = getString(R.string.installment_id_colon_template, data.id.toString())

            // The response must carry a settlement status, since the !! throws
            // NullPointerException on null; the same holds for customer_loan below.
            val settlementStatus = data.settlement_status!!
            tvSettlementStatus.text = settlementStatus.name.toCapitalizedLabel()
            // The status chip is tinted with the color carried by the enum constant itself.
            tvSettlementStatus.backgroundTintList =
                ColorStateList.valueOf(settlementStatus.color)
            tvSettlementMessage.text = data.settlement_message
            // Bank payout details are read only when the status is processed. For any other status
            // the section is hidden and settlement_acccount is never touched, so it may be null
            // then.
            if (data.settlement_status == InstallmentSettlementStatus.processed) {
                llBankInfo.visible()

                with(data.settlement_acccount!!) {
                    tvSettlementAmount.text = amount.toString()
                    tvSettlementAdminCharges.text = admin_charges.toString()
                    tvBankHolderName.text = bank_account_holder_name
                    tvSettlementAccountNo.text = bank_account_number
                    tvIfscCode.text = ifsc_code
                    tvPayoutId.text = payout_id
                }

            } else {
                llBankInfo.gone()
            }
            val customerLoan = data.customer_loan!!
            with(customerLoan) {
                // setOnClickListener replaces any earlier listener, so repeated Success emissions
                // do not stack click handlers.
                btnViewLoan.setOnClickListener {
                    startActivity(
                        LoanInfoActivity.getIntent(
                            this@InstallmentDetailsActivity,
                            customerLoan.id
                        )
                    )
                }
                btnGoToProfile.setOnClickListener {
                    startActivity(
                        CustomerDetailsActivity.getIntent(
                            this@InstallmentDetailsActivity,
                            customer.id
                        )
                    )
                }
                tvCustomerName.text = customer.customer_name
                tvCustomerMobileNo.text = customer.customer_mobile
                tvCustomerAddress.text = customer.customer_full_address
                tvCustomerStatus.text = customer.customer_status.display
                // Color.parseColor throws IllegalArgumentException if the customer status color is
                // not a recognised color string such as "#RRGGBB".
                tvCustomerStatus.setTextColor(Color.parseColor(customer.customer_status.color))
            }

        }
        // The main panel is shown only after every field above has been bound.
        mainLayoutVisible()
    }

    /**
     * Each of the three visibility helpers shows exactly one of the main, loading and error panels
     * and hides the other two.
     */
    private fun mainLayoutVisible() {
        with(binding) {
            mainLayout.visibility = View.VISIBLE
            loadingView.root.visibility = View.GONE
            errorView.root.visibility = View.GONE
        }
    }

    private fun loadingViewVisible() {
        with(binding) {
            mainLayout.visibility = View.GONE
            loadingView.root.visibility = View.VISIBLE
            errorView.root.visibility = View.GONE
        }
    }

    private fun errorViewVisible(errorMsg: String?) {
        with(binding) {
            mainLayout.visibility = View.GONE
            loadingView.root.visibility = View.GONE
            errorView.root.visibility = View.VISIBLE
            errorView.tvError.text = errorMsg
            // Retry sends the same request with the stored installmentId, and the observer then
            // drives the panels again from its new emissions.
            errorView.btnTryAgain.setOnClickListener {
                getData()
            }
        }
    }
}
