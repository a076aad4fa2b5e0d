/*
 * The fragment collects an Aadhaar number and the front and back card images. The Submit click
 * checks them and passes the number and both file paths to CustomerViewModel.submitAadhaarKyc. The
 * view model is activity-scoped, so its aadhaarKycData outlives this fragment's view, and the
 * success payload is read through getDataIfNotHandled. Depending on the response action, the
 * fragment either opens the OTP dialog or finishes CompleteCustomerDocumentsActivity with a
 * refresh.
 */
package com.cyterex.retailer.fragments.customer

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.customer.CompleteCustomerDocumentsActivity
import com.cyterex.retailer.databinding.FragmentCompleteAadhaarKycBinding
import com.cyterex.retailer.dialogs.customer.AadhaarOtpDialog
import com.cyterex.retailer.fragments.BaseFragment
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.Constants
import com.cyterex.retailer.utils.showToast
import com.cyterex.retailer.view_models.CustomerViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Aadhaar e-KYC: number and both card images. When the server answers with the verify_aadhaar
 * action an OTP was sent, and AadhaarOtpDialog completes the KYC.
 */
@AndroidEntryPoint(BaseFragment::class)
class CompleteAadhaarKycFragment : Hilt_CompleteAadhaarKycFragment() {

    private lateinit var binding: FragmentCompleteAadhaarKycBinding
    /**
     * activityViewModels shares this instance with the host activity and its other fragments.
     */
    private val customerViewModel: CustomerViewModel by activityViewModels()

    private var customerId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the arguments or the key are missing, customerId stays 0.
        customerId = arguments?.getInt(ARG_CUSTOMER_ID) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCompleteAadhaarKycBinding.inflate(inflater, container, false)
        binding.btnSelectAadhaarFrontImage.registerPicker(this)
        binding.btnSelectAadhaarBackImage.registerPicker(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnSubmit.setOnClickListener {
            val aadhaarNo = binding.etAadhaarNumber.getText()
            val frontImage = binding.btnSelectAadhaarFrontImage.getImageFile()
            val backImage = binding.btnSelectAadhaarBackImage.getImageFile()

            // The number must be exactly 12 characters, all digits. For example, 123456789012
            // passes, while "1234 5678 9012" fails on length (14). An empty field passes
            // isDigitsOnly but fails the length test.
            if (aadhaarNo.length != 12 || !TextUtils.isDigitsOnly(aadhaarNo)) {
                context?.showToast(getString(R.string.aadhaar_no_must_be_12_digits_long))
                return@setOnClickListener
            }
            // The checks stop at the first failure, so a tap shows at most one toast.
            if (frontImage == null) {
                context?.showToast(getString(R.string.aadhaar_front_image_is_required))
                return@setOnClickListener
            }
            if (backImage == null) {
                context?.showToast(getString(R.string.aadhaar_back_image_is_required))
                return@setOnClickListener
            }

            customerViewModel.submitAadhaarKyc(customerId, aadhaarNo, frontImage.absolutePath, backImage.absolutePath)
        }

        customerViewModel.aadhaarKycData.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResponse.Loading -> showLoadingDialog()
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    // If the error has no message, the generic error string is shown instead.
                    context?.showToast(response.errorMessage ?: getString(R.string.error_msg))
                }

                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    response.getDataIfNotHandled()?.let {
                        context?.showToast(it.message)
                        // The server picks the next step. ACTION_VERIFY_AADHAAR opens the OTP
                        // dialog, and any other action value finishes the documents activity with
                        // a refresh.
                        if (it.action == Constants.ACTION_VERIFY_AADHAAR) {
                            // Showing the dialog on childFragmentManager ties its lifetime to this
                            // fragment.
                            AadhaarOtpDialog.newInstance(customerId)
                                .show(childFragmentManager, AadhaarOtpDialog.TAG)
                        } else {
                            (activity as? CompleteCustomerDocumentsActivity)?.finishWithRefresh()
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val ARG_CUSTOMER_ID = "customerId"

        @JvmStatic
        fun newInstance(customerId: Int) =
            CompleteAadhaarKycFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_CUSTOMER_ID, customerId)
                }
            }
    }
}
