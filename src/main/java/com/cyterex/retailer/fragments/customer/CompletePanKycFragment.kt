/*
 * The fragment takes a PAN number and a card image and checks both in the Submit click. It then
 * sends customerId, the upper-cased number and the image path to CustomerViewModel.submitPanKyc.
 * The panKycData observer shows the loader, reports errors and, on success, toasts and finishes
 * CompleteCustomerDocumentsActivity with a refresh. Unlike the Aadhaar step, there is no OTP
 * stage.
 */
package com.cyterex.retailer.fragments.customer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.customer.CompleteCustomerDocumentsActivity
import com.cyterex.retailer.databinding.FragmentCompletePanKycBinding
import com.cyterex.retailer.fragments.BaseFragment
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.showToast
import com.cyterex.retailer.view_models.CustomerViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * PAN e-KYC: PAN number and card image.
 */
@AndroidEntryPoint(BaseFragment::class)
class CompletePanKycFragment : Hilt_CompletePanKycFragment() {

    private lateinit var binding: FragmentCompletePanKycBinding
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
        binding = FragmentCompletePanKycBinding.inflate(inflater, container, false)
        binding.btnSelectPanCardImage.registerPicker(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnSubmit.setOnClickListener {
            // The number is upper-cased before it is checked and sent, so abcde1234f goes out as
            // ABCDE1234F.
            val panNo = binding.etPanNumber.getText().uppercase()
            val panImage = binding.btnSelectPanCardImage.getImageFile()

            // Only the length is enforced locally; the character pattern is not checked here.
            if (panNo.length != 10) {
                context?.showToast(getString(R.string.pan_number_must_be_10_characters_long))
                return@setOnClickListener
            }
            if (panImage == null) {
                context?.showToast(getString(R.string.pan_card_image_is_required))
                return@setOnClickListener
            }

            customerViewModel.submitPanKyc(customerId, panNo, panImage.absolutePath)
        }

        customerViewModel.panKycData.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResponse.Loading -> showLoadingDialog()
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    // If the error has no message, the generic error string is shown.
                    context?.showToast(response.errorMessage ?: getString(R.string.error_msg))
                }

                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    response.getDataIfNotHandled()?.let {
                        // Finishing happens only when the host is a
                        // CompleteCustomerDocumentsActivity; in any other host the toast is the
                        // only effect.
                        context?.showToast(it.message)
                        (activity as? CompleteCustomerDocumentsActivity)?.finishWithRefresh()
                    }
                }
            }
        }
    }

    companion object {
        private const val ARG_CUSTOMER_ID = "customerId"

        @JvmStatic
        fun newInstance(customerId: Int) =
            CompletePanKycFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_CUSTOMER_ID, customerId)
                }
            }
    }
}
