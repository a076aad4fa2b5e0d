/*
 * Creates or edits a customer, depending on the id read from the intent. A nonzero id switches to
 * edit mode: the toolbar and button are relabelled, the photo row is hidden and the customer is
 * loaded, and customerData then fills the form. Both modes submit through createCustomer with
 * isEditing and the id. customerCreateData then either returns refreshData to the caller (edit) or
 * opens the new customer's profile (create), and the activity finishes in both cases. Back and the
 * toolbar arrow both ask before discarding the form.
 */
package com.cyterex.retailer.activities.customer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.databinding.ActivityAddCustomerBinding
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.gone
import com.cyterex.retailer.utils.showToast
import com.cyterex.retailer.view_models.CustomerViewModel

/**
 * Creates a customer (name, mobile number, photo). Started through getIntent with a customer id it
 * edits that customer's name and mobile number instead; the photo is changed from the customer's
 * documents screen.
 */
class AddCustomerActivity : BaseActivity() {

    /**
     * Only edit mode is started through this. Create mode is started without the extra, so
     * customerId reads as 0.
     */
    companion object {
        fun getIntent(context: Context, customerId: Int): Intent =
            Intent(context, AddCustomerActivity::class.java).putExtra("customerId", customerId)
    }

    private lateinit var binding: ActivityAddCustomerBinding
    private val customerViewModel: CustomerViewModel by viewModels()

    /**
     * 0 means "no customer". isEditing is derived from it once in onCreate and never changes
     * afterwards.
     */
    private var customerId: Int = 0
    private var isEditing: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddCustomerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        customerId = intent.getIntExtra("customerId", 0)
        isEditing = customerId != 0

        // The picker is registered here in onCreate, before any click can use it.
        binding.btnPickCustomerImage.registerPicker(this)

        setListeners()
        setObservers()

        if (isEditing) {
            binding.toolbar.title = getString(R.string.edit_customer)
            binding.btnCreate.setText(getString(R.string.update))
            binding.llCustomerImage.gone()
            customerViewModel.getCustomer(customerId)
        } else {
            // Create mode has nothing to load, so the form shows at once. Edit mode stays on the
            // loading view until customerData succeeds.
            mainLayoutVisible()
        }
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { confirmDiscard() }
        // This callback takes over system back, so back never closes the form without the discard
        // dialog.
        onBackPressedDispatcher.addCallback(this) { confirmDiscard() }

        binding.btnCreate.setOnClickListener {
            val name = binding.etName.getText()
            val mobileNo = binding.etMobileNo.getText()
            val photo = binding.btnPickCustomerImage.getImageFile()

            if (name.isBlank()) {
                showToast(getString(R.string.customer_name_is_required))
                return@setOnClickListener
            }
            // Both the length and the digits must pass. For example, "+919876543" is 10 characters
            // but fails isDigitsOnly, and "987654321" fails on length.
            if (mobileNo.length != 10 || !TextUtils.isDigitsOnly(mobileNo)) {
                showToast(getString(R.string.customer_mobile_no_must_be_10_digits_long))
                return@setOnClickListener
            }
            // In edit mode the photo row is hidden and a photo is not required, so a null path may
            // be passed on.
            if (!isEditing && photo == null) {
                showToast(getString(R.string.customer_picture_is_required))
                return@setOnClickListener
            }

            // In create mode customerId is still 0 here; in edit mode it names the customer being
            // updated.
            customerViewModel.createCustomer(name, mobileNo, photo?.absolutePath, isEditing, customerId)
        }
    }

    private fun setObservers() {
        // Edit mode only: fills the form with the customer's current name and mobile number.
        customerViewModel.customerData.observe(this) { response ->
            when (response) {
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Error -> errorViewVisible(response.errorMessage ?: getString(R.string.error_msg))
                is ApiResponse.Success -> {
                    response.data?.data?.let {
                        binding.etName.setText(it.customer_name)
                        binding.etMobileNo.setText(it.customer_mobile)
                        mainLayoutVisible()
                    }
                }
            }
        }

        customerViewModel.customerCreateData.observe(this) { response ->
            when (response) {
                is ApiResponse.Loading -> showLoadingDialog()
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(response.errorMessage ?: getString(R.string.error_msg))
                }
                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    // The toast, result and finish run only when getDataIfNotHandled returns data.
                    response.getDataIfNotHandled()?.let { data ->
                        showToast(data.message)
                        if (isEditing) {
                            // CustomerDetailsActivity's result launcher checks this extra, then
                            // reloads the customer and passes the refresh on to its own caller.
                            setResult(RESULT_OK, Intent().putExtra("refreshData", true))
                        } else {
                            // A new customer goes straight to its profile on the documents tab; once
                            // approved, the loan form opens there.
                            data.data?.let {
                                startActivity(CustomerDetailsActivity.getIntent(this, it.id, true, true))
                            }
                        }
                        // Runs in both modes. In create mode it also runs when the response
                        // carries no customer, in which case no profile opens.
                        finish()
                    }
                }
            }
        }
    }

    private fun confirmDiscard() {
        // Only the positive button finishes the activity. Cancel has a null listener, so it just
        // dismisses the dialog and keeps the form.
        MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.are_you_sure))
            .setMessage(getString(R.string.are_you_sure_you_want_to_discard_this_form))
            .setPositiveButton(getString(R.string.discard)) { _, _ -> finish() }
            .setNegativeButton(getString(R.string.cancel), null)
            .show()
    }

    /**
     * The form, loading and error views are exclusive; each of these three helpers sets all of
     * them.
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

    private fun errorViewVisible(errorMsg: String) {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
        binding.errorView.tvError.text = errorMsg
        // The retry listener is reset each time the error view shows. It reloads the same
        // customer, and customerData's observer then switches the view again.
        binding.errorView.btnTryAgain.setOnClickListener {
            customerViewModel.getCustomer(customerId)
        }
    }
}
