/*
 * The tab renders from the activity-scoped customerData. Each success fills the KYC, passbook and
 * CIBIL sections and then requests the approval status. That response drives the
 * loading/error/main layout switch, the Approve button and the admin message. The step buttons
 * launch CompleteCustomerDocumentsActivity for the last rendered customer. When a step returns
 * refreshData, the fragment marks its own activity's result and reloads the customer, which
 * restarts that chain. The fragment does not fetch the customer at startup; it reacts to loads
 * made elsewhere or by that refresh.
 */
package com.cyterex.retailer.fragments.customer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.customer.CompleteCustomerDocumentsActivity
import com.cyterex.retailer.activities.customer.CustomerDetailsActivity
import com.cyterex.retailer.databinding.FragmentCustomerDataBinding
import com.cyterex.retailer.fragments.BaseFragment
import com.cyterex.retailer.models.customer.Customer
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.gone
import com.cyterex.retailer.utils.loadImage
import com.cyterex.retailer.utils.showToast
import com.cyterex.retailer.utils.visible
import com.cyterex.retailer.view_models.CustomerViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The customer's documents tab: Aadhaar and PAN e-KYC, bank passbook, address, CIBIL score and the
 * approval state. Customer data comes from the host activity's CustomerViewModel.
 */
@AndroidEntryPoint(BaseFragment::class)
class CustomerDataFragment : Hilt_CustomerDataFragment() {

    private lateinit var binding: FragmentCustomerDataBinding
    private val customerViewModel: CustomerViewModel by activityViewModels()
    /**
     * It is registered in onCreate, before the fragment starts, so the step buttons can launch at
     * any time after that.
     */
    private lateinit var documentsResultLauncher: ActivityResultLauncher<Intent>

    private var customerId: Int = 0
    /**
     * This is the last rendered customer, null until the first customerData success; until then
     * the step buttons do nothing.
     */
    private var customer: Customer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        customerId = arguments?.getInt(ARG_CUSTOMER_ID) ?: 0

        // A completed step comes back with refreshData; reloading the customer re-renders this tab
        // and the profile header.
        documentsResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // A cancelled step, or a result without the flag, leaves the screen as it is.
                if (it.data?.getBooleanExtra("refreshData", false) == true) {
                    // The flag is passed upward, so the host activity reports it to its own caller
                    // when it finishes.
                    activity?.setResult(Activity.RESULT_OK, Intent().putExtra("refreshData", true))
                    customerViewModel.getCustomer(customerId)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCustomerDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        setObservers()
    }

    private fun setListeners() {
        // All four buttons open the same activity, each at a different step.
        binding.btnCompleteAadhaarKyc.setOnClickListener { openStep(CompleteCustomerDocumentsActivity.Step.AADHAAR_KYC) }
        binding.btnCompletePanKyc.setOnClickListener { openStep(CompleteCustomerDocumentsActivity.Step.PAN_KYC) }
        binding.btnAddBankPassbook.setOnClickListener { openStep(CompleteCustomerDocumentsActivity.Step.DOCUMENTS) }
        binding.btnAddAddress.setOnClickListener { openStep(CompleteCustomerDocumentsActivity.Step.ADDRESS) }

        binding.btnApprove.setOnClickListener {
            customerViewModel.approveKyc(customerId)
        }
    }

    private fun openStep(step: CompleteCustomerDocumentsActivity.Step) {
        // Before any customer data has arrived there is nothing to pass, so the tap is ignored.
        val data = customer ?: return
        documentsResultLauncher.launch(
            CompleteCustomerDocumentsActivity.getIntent(requireContext(), data, step)
        )
    }

    private fun setObservers() {
        customerViewModel.customerData.observe(viewLifecycleOwner) { response ->
            if (response is ApiResponse.Success) {
                response.data?.data?.let {
                    setData(it)
                    // The approval status is requested after every render, so it is refreshed each
                    // time the customer reloads.
                    customerViewModel.getCustomerApprovalStatus(customerId)
                }
            }
        }

        customerViewModel.customerApprovalStatusData.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Error -> errorViewVisible(response.errorMessage ?: getString(R.string.error_msg))
                is ApiResponse.Success -> {
                    response.data?.data?.let {
                        binding.btnApprove.visibility = if (it.show_approve_btn) View.VISIBLE else View.GONE
                        // A null or blank message hides the admin approval text.
                        if (it.approval_message.isNullOrBlank()) {
                            binding.tvApprovalByAdmin.gone()
                        } else {
                            binding.tvApprovalByAdmin.visible()
                            binding.tvApprovalByAdmin.text = it.approval_message
                        }
                    }
                    // The main layout is shown even when the success carries no data.
                    mainLayoutVisible()
                }
            }
        }

        customerViewModel.approveKycData.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResponse.Loading -> showLoadingDialog()
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    context?.showToast(response.errorMessage ?: getString(R.string.error_msg))
                }

                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    response.getDataIfNotHandled()?.let {
                        // onCustomerApproved runs only when the host is a CustomerDetailsActivity.
                        context?.showToast(it.message)
                        (activity as? CustomerDetailsActivity)?.onCustomerApproved()
                    }
                }
            }
        }
    }

    private fun setData(data: Customer) {
        customer = data

        binding.run {
            // Each section toggles between its details card and its action button, never showing
            // both.
            if (data.is_aadhaar_kyc_completed) {
                cvAadhaarDetails.visible()
                btnCompleteAadhaarKyc.gone()
                tvAadhaarNumber.text = data.aadhaar_number
                ivAadhaarFront.loadImage(data.aadhaar_card_front_photo)
                ivAadhaarBack.loadImage(data.aadhaar_card_back_photo)
            } else {
                cvAadhaarDetails.gone()
                btnCompleteAadhaarKyc.visible()
            }

            if (data.is_pan_kyc_completed) {
                cvPanDetails.visible()
                btnCompletePanKyc.gone()
                tvPanNumber.text = data.pan_card_number
                ivPanCard.loadImage(data.pan_card_photo)
            } else {
                cvPanDetails.gone()
                btnCompletePanKyc.visible()
            }

            // A passbook counts as present only when its photo URL is non-blank.
            if (data.customer_passbook_photo.isNullOrBlank()) {
                cvBankPassbookDetails.gone()
                btnAddBankPassbook.visible()
            } else {
                cvBankPassbookDetails.visible()
                btnAddBankPassbook.gone()
                ivPassbook.loadImage(data.customer_passbook_photo)
            }

            // The CIBIL score is a string; a null or blank value hides the whole row.
            if (data.cibil_score.isNullOrBlank()) {
                llCibilScore.gone()
            } else {
                llCibilScore.visible()
                tvCibilScore.text = data.cibil_score
            }
        }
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
        // Retry re-requests only the approval status, not the customer record.
        binding.errorView.btnTryAgain.setOnClickListener {
            customerViewModel.getCustomerApprovalStatus(customerId)
        }
    }

    companion object {
        private const val ARG_CUSTOMER_ID = "customerId"

        @JvmStatic
        fun newInstance(customerId: Int) =
            CustomerDataFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_CUSTOMER_ID, customerId)
                }
            }
    }
}
