package com.cyterex.retailer.fragments.customer

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.customer.CompleteCustomerDocumentsActivity
import com.cyterex.retailer.databinding.FragmentCustomerDocumentUploadBinding
import com.cyterex.retailer.fragments.BaseFragment
import com.cyterex.retailer.models.customer.Customer
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.loadImage
import com.cyterex.retailer.utils.showToast
import com.cyterex.retailer.view_models.CustomerViewModel
import com.cyterex.retailer.views.copyToCacheFile
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/**
 * Uploads the customer's photo and bank passbook photo; either one may be sent alone.
 */
@AndroidEntryPoint(BaseFragment::class)
class CustomerDocumentUploadFragment : Hilt_CustomerDocumentUploadFragment() {

    private lateinit var binding: FragmentCustomerDocumentUploadBinding
    private val customerViewModel: CustomerViewModel by activityViewModels()
    private lateinit var profilePicLauncher: ActivityResultLauncher<String>

    private lateinit var customer: Customer
    private var customerPhoto: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        customer = requireArguments().getSerializable(ARG_CUSTOMER) as Customer

        profilePicLauncher =
            registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                uri?.let { setProfilePic(it) }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCustomerDocumentUploadBinding.inflate(inflater, container, false)
        binding.btnSelectPassbookImage.registerPicker(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.userProfilePic.loadImage(customer.customer_photo)
        binding.btnSelectPassbookImage.setImage(customer.customer_passbook_photo)

        binding.btnSelectProfilePic.setOnClickListener {
            profilePicLauncher.launch("image/*")
        }

        binding.btnSubmit.setOnClickListener {
            val passbookPhoto = binding.btnSelectPassbookImage.getImageFile()

            if (customerPhoto == null && passbookPhoto == null) {
                context?.showToast(getString(R.string.select_image_to_update))
                return@setOnClickListener
            }

            customerViewModel.submitCustomerDocuments(customer.id, customerPhoto?.absolutePath, passbookPhoto?.absolutePath)
        }

        customerViewModel.customerDocumentsUploadData.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiResponse.Loading -> showLoadingDialog()
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    context?.showToast(response.errorMessage ?: getString(R.string.error_msg))
                }

                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    response.getDataIfNotHandled()?.let {
                        context?.showToast(it.message)
                        (activity as? CompleteCustomerDocumentsActivity)?.finishWithRefresh()
                    }
                }
            }
        }
    }

    /**
     * Copies the picked image into the cache so the repository can upload it as a file.
     */
    private fun setProfilePic(uri: Uri) {
        val file = context?.copyToCacheFile(uri, "customer_photo") ?: return
        customerPhoto = file
        binding.userProfilePic.loadImage(file.absolutePath)
    }

    companion object {
        private const val ARG_CUSTOMER = "customer"

        @JvmStatic
        fun newInstance(customer: Customer) =
            CustomerDocumentUploadFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_CUSTOMER, customer)
                }
            }
    }
}
