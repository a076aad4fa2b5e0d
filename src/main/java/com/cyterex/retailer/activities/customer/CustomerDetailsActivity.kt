/*
 * Shows one customer's profile and keeps it in sync with edits. onCreate reads the id and two
 * flags, registers the result launcher, sets listeners and observers, then loads the customer.
 * Every successful load goes through setData, which keeps the customer, copies two settings into
 * SessionData, fills the header and adds CustomerMainFragment only if none is there yet. Editing,
 * approving and deleting all set RESULT_OK with refreshData, so the screen that opened this
 * profile knows to refresh.
 */
package com.cyterex.retailer.activities.customer

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.databinding.ActivityCustomerDetailsBinding
import com.cyterex.retailer.db.SessionData
import com.cyterex.retailer.fragments.customer.CustomerMainFragment
import com.cyterex.retailer.models.customer.Customer
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.gone
import com.cyterex.retailer.utils.loadImage
import com.cyterex.retailer.utils.openWhatsApp
import com.cyterex.retailer.utils.showToast
import com.cyterex.retailer.utils.visible
import com.cyterex.retailer.view_models.CustomerViewModel

/**
 * Customer profile: header with the customer's details, and CustomerMainFragment with the
 * documents (KYC) and loans tabs. The activity-scoped CustomerViewModel is shared with the tabs.
 */
class CustomerDetailsActivity : BaseActivity() {

    companion object {
        /**
         * The short form opens on the loans tab and never opens the loan form after approval.
         */
        fun getIntent(context: Context, customerId: Int): Intent =
            getIntent(context, customerId, false, false)

        /**
         * showCreateLoanFormOnApprove: once the customer is approved here, the loans tab opens the
         * new-loan form. showDocuments: open on the documents (KYC) tab instead of the loans tab.
         */
        fun getIntent(
            context: Context,
            customerId: Int,
            showCreateLoanFormOnApprove: Boolean,
            showDocuments: Boolean
        ): Intent = Intent(context, CustomerDetailsActivity::class.java).apply {
            putExtra("customerId", customerId)
            putExtra("showCreateLoanFormOnApprove", showCreateLoanFormOnApprove)
            putExtra("showDocuments", showDocuments)
        }
    }

    private lateinit var binding: ActivityCustomerDetailsBinding
    private val customerViewModel: CustomerViewModel by viewModels()
    /**
     * It is registered in onCreate, since registerForActivityResult must be called before the
     * activity is started.
     */
    private lateinit var editResultLauncher: ActivityResultLauncher<Intent>

    private var customerId: Int = 0
    private var showCreateLoanFormOnApprove: Boolean = false
    private var showDocuments: Boolean = false
    /**
     * This stays null until the first successful load. The buttons and the loading and error
     * handling use it to tell a first load from a reload.
     */
    private var customer: Customer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        customerId = intent.getIntExtra("customerId", 0)
        showCreateLoanFormOnApprove = intent.getBooleanExtra("showCreateLoanFormOnApprove", false)
        showDocuments = intent.getBooleanExtra("showDocuments", false)

        // Edits made on the screens started from here come back with refreshData; the list that
        // opened this profile is told to refresh too.
        editResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // A cancelled result, or one without the flag, changes nothing.
                if (it.data?.getBooleanExtra("refreshData", false) == true) {
                    // The result is set before reloading, so the caller refreshes even if the user
                    // leaves right away.
                    setResult(RESULT_OK, Intent().putExtra("refreshData", true))
                    customerViewModel.getCustomer(customerId)
                }
            }

        setListeners()
        setObservers()
        customerViewModel.getCustomer(customerId)
    }

    /**
     * Called by the documents tab after approveKyc succeeds. The tabs are rebuilt on the loans tab,
     * so a fresh LoansFragment reads showCreateLoanFormOnApprove and opens the loan form.
     */
    fun onCustomerApproved() {
        // The flag is handed over once through SessionData and then cleared, so any later approval
        // in this activity passes false.
        SessionData.showCreateLoanFormOnApprove = showCreateLoanFormOnApprove
        showCreateLoanFormOnApprove = false
        setResult(RESULT_OK, Intent().putExtra("refreshData", true))
        supportFragmentManager.beginTransaction()
            .replace(binding.fragContainer.id, CustomerMainFragment.newInstance(customerId, false))
            .commit()
        // Reloads the customer so the header shows its new status.
        customerViewModel.getCustomer(customerId)
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }

        // The menu holds this single item, which is why the click listener below treats any item
        // as delete.
        binding.toolbar.menu.add(getString(R.string.delete_customer))
            .setIcon(R.drawable.delete_icon)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        binding.toolbar.setOnMenuItemClickListener {
            confirmDelete()
            true
        }

        binding.btnEditDetails.setOnClickListener {
            editResultLauncher.launch(AddCustomerActivity.getIntent(this, customerId))
        }

        binding.btnEditProfilePic.setOnClickListener {
            // Before the first load customer is null, so this button and the WhatsApp button do
            // nothing.
            customer?.let {
                editResultLauncher.launch(
                    CompleteCustomerDocumentsActivity.getIntent(
                        this,
                        it,
                        CompleteCustomerDocumentsActivity.Step.DOCUMENTS
                    )
                )
            }
        }

        binding.btnWhatsapp.setOnClickListener {
            customer?.let { openWhatsApp(it.customer_mobile) }
        }
    }

    private fun confirmDelete() {
        MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.delete_customer_question))
            .setMessage(getString(R.string.this_action_can_not_be_undone_and_the_delete_is_permanent))
            .setPositiveButton(getString(R.string.delete)) { _, _ ->
                customerViewModel.deleteCustomer(customerId)
            }
            .setNegativeButton(getString(R.string.cancel), null)
            .show()
    }

    private fun setObservers() {
        customerViewModel.customerData.observe(this) { response ->
            when (response) {
                is ApiResponse.Loading -> {
                    // The first load fills the screen; later reloads keep it and show the dialog.
                    if (customer == null) loadingViewVisible() else showLoadingDialog()
                }

                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    // When the first load fails, the retry view replaces the screen. When a reload
                    // fails, the data already shown stays and only a toast appears.
                    if (customer == null) errorViewVisible(response.errorMessage ?: getString(R.string.error_msg))
                    else showToast(response.errorMessage ?: getString(R.string.error_msg))
                }

                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    // A success without data closes the dialog but does not call setData. On the
                    // first load this leaves the loading view up.
                    response.data?.data?.let { setData(it) }
                }
            }
        }

        customerViewModel.customerDeleteData.observe(this) { response ->
            when (response) {
                is ApiResponse.Loading -> showLoadingDialog()
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(response.errorMessage ?: getString(R.string.error_msg))
                }

                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    response.getDataIfNotHandled()?.let {
                        showToast(it.message)
                        // The opener is told to refresh, because the customer is now deleted.
                        setResult(RESULT_OK, Intent().putExtra("refreshData", true))
                        finish()
                    }
                }
            }
        }
    }

    private fun setData(data: Customer) {
        customer = data

        // LoansFragment (loans tab) reads these when it opens the new-loan form.
        SessionData.isDigitalSignatureEnabled = data.is_digital_signature_enabled
        // These two fields are overwritten on every reload, so they always follow the most
        // recently loaded customer.
        SessionData.isLoanFormMandatory = data.is_loan_form_mandatory

        binding.run {
            tvName.text = data.customer_name
            tvMobileNo.text = data.customer_mobile
            tvAddress.text = data.customer_full_address
            tvCustomerId.text = getString(R.string.customer_id_colon_template, data.id)
            tvActiveLoans.text = getString(R.string.active_loans_count, data.active_loans_count)
            tvStatus.text = data.customer_status.display
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as an empty one.
            val statusColor = Color.parseColor(data.customer_status.color)
            tvStatus.setTextColor(statusColor)
            cvStatus.strokeColor = statusColor
            imageView.loadImage(data.customer_photo)

            // A null or blank reason hides the card. A card left visible from an earlier load is
            // hidden again here.
            if (data.reject_reason.isNullOrBlank()) {
                cvRejectedReason.gone()
            } else {
                cvRejectedReason.visible()
                tvRejectedReason.text = data.reject_reason
            }
        }

        // setData runs on every reload, and this check keeps the existing tabs and their state.
        // After onCustomerApproved replaces the fragment, the check finds the new one and leaves
        // it alone.
        if (supportFragmentManager.findFragmentById(binding.fragContainer.id) == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.fragContainer.id, CustomerMainFragment.newInstance(customerId, showDocuments))
                .commit()
        }

        // This also clears the loading or error view after a retry succeeds.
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
        // A retry reloads the customer. Because customer is still null, Loading brings back the
        // full-screen loading view.
        binding.errorView.btnTryAgain.setOnClickListener {
            customerViewModel.getCustomer(customerId)
        }
    }
}
