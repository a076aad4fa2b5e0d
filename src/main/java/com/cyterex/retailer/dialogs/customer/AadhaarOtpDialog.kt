/*
 * The customer id travels in the arguments. The verify button checks that the OTP is not blank,
 * then passes both values to the activity-scoped CustomerViewModel. This dialog observes
 * aadhaarOtpVerifyData to show and hide the host BaseActivity's loading dialog and to toast
 * errors. On success it dismisses itself and asks CompleteCustomerDocumentsActivity to refresh.
 */
package com.cyterex.retailer.dialogs.customer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.activities.customer.CompleteCustomerDocumentsActivity
import com.cyterex.retailer.databinding.DialogAadhaarOtpBinding
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.setupWidthToMatchParent
import com.cyterex.retailer.utils.showToast
import com.cyterex.retailer.view_models.CustomerViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks for the OTP sent to the customer's Aadhaar-linked number and verifies it, which completes
 * the Aadhaar e-KYC.
 */
@AndroidEntryPoint(DialogFragment::class)
class AadhaarOtpDialog : Hilt_AadhaarOtpDialog() {
    companion object {
        const val TAG = "AadhaarOtpDialog"
        private const val ARG_CUSTOMER_ID = "customerId"

        fun newInstance(customerId: Int): AadhaarOtpDialog {
            return AadhaarOtpDialog().apply {
                arguments = Bundle().apply { putInt(ARG_CUSTOMER_ID, customerId) }
            }
        }
    }

    private lateinit var binding: DialogAadhaarOtpBinding
    /**
     * Scoped to the activity, so the host shares this model and its LiveData outlives the dialog.
     * A new observer receives the last value again, and the Success branch acts only on what
     * getDataIfNotHandled returns.
     */
    private val customerViewModel: CustomerViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAadhaarOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setupWidthToMatchParent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the dialog was created without newInstance.
        val customerId = requireArguments().getInt(ARG_CUSTOMER_ID)

        binding.btnVerify.setOnClickListener {
            val otp = binding.etOtp.getText()
            // isBlank rejects both empty and whitespace-only input; no length or digit check is
            // made here.
            if (otp.isBlank()) {
                context?.showToast(getString(R.string.enter_otp))
                return@setOnClickListener
            }
            customerViewModel.verifyAadhaarOtp(customerId, otp)
        }

        customerViewModel.aadhaarOtpVerifyData.observe(viewLifecycleOwner) { response ->
            val baseActivity = activity as? BaseActivity
            when (response) {
                is ApiResponse.Loading -> baseActivity?.showLoadingDialog()
                is ApiResponse.Error -> {
                    baseActivity?.closeLoadingDialog()
                    // A null errorMessage falls back to the generic error string.
                    context?.showToast(response.errorMessage ?: getString(R.string.error_msg))
                }

                is ApiResponse.Success -> {
                    baseActivity?.closeLoadingDialog()
                    response.getDataIfNotHandled()?.let {
                        context?.showToast(it.message)
                        // The host is taken before dismiss(), so the reference is kept even if the
                        // fragment is detached by the time finishWithRefresh runs.
                        val host = activity as? CompleteCustomerDocumentsActivity
                        dismiss()
                        host?.finishWithRefresh()
                    }
                }
            }
        }
    }
}
