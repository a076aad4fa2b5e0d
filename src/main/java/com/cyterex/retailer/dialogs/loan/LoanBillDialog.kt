/*
 * The dialog takes a loan id and any existing bill URL from its arguments. It lets the user pick
 * an image with the system content picker and copies the chosen image into the cache directory.
 * When Update is tapped, it hands that copy's path to LoanViewModel.uploadLoanBill. The view
 * model's uploadLoanBillData then drives the host activity's loading dialog, the error toasts and,
 * on success, the fragment result and dismissal. billFile is the only state shared between the
 * picker callback and the Update button, so Update only warns until a copy has succeeded. onCreate
 * calls requireArguments, so instances must come from newInstance.
 */
package com.cyterex.retailer.dialogs.loan

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.databinding.DialogLoanBillBinding
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.gone
import com.cyterex.retailer.utils.openImageViewer
import com.cyterex.retailer.utils.setupWidthToMatchParent
import com.cyterex.retailer.utils.showToast
import com.cyterex.retailer.view_models.LoanViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/**
 * Uploads a picture of a loan's bill, or shows the one already uploaded. A successful upload
 * publishes the fragment result "LoanBillDialog" with "refreshData" = true on
 * parentFragmentManager, where LoanDetailsFragment listens for it.
 */
@AndroidEntryPoint(DialogFragment::class)
class LoanBillDialog : Hilt_LoanBillDialog() {
    companion object {
        private const val ARG_LOAN_ID = "loanId"
        private const val ARG_LOAN_BILL = "loanBill"

        /**
         * Packs the two values onCreate reads back. A null loanBill is handled like a blank one:
         * the dialog opens in upload mode and hides the View button.
         */
        fun newInstance(loanId: Int, loanBill: String?): LoanBillDialog {
            return LoanBillDialog().apply {
                arguments = bundleOf(ARG_LOAN_ID to loanId, ARG_LOAN_BILL to loanBill)
            }
        }
    }

    private lateinit var binding: DialogLoanBillBinding
    /**
     * viewModels() scopes this view model to the dialog instance, so each new dialog gets its own
     * upload LiveData.
     */
    private val loanViewModel: LoanViewModel by viewModels()
    private lateinit var billPickerLauncher: ActivityResultLauncher<String>
    private var loanId = 0
    private var loanBill: String? = null

    /**
     * Local copy of the picked image; null until one is picked.
     */
    private var billFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the dialog was built without arguments, and a bundle lacking
        // the loanId key reads as 0.
        loanId = requireArguments().getInt(ARG_LOAN_ID)
        loanBill = requireArguments().getString(ARG_LOAN_BILL)
        // Registered before the fragment is started, as registerForActivityResult requires.
        billPickerLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { onBillPicked(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLoanBillBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bill = loanBill
        // Null, empty and whitespace-only values all count as "no bill yet", which sets the upload
        // title and hides the View button.
        if (bill.isNullOrBlank()) {
            binding.tvTitle.text = getString(R.string.upload_bill)
            binding.btnViewBill.gone()
        } else {
            binding.tvTitle.text = getString(R.string.view_update_bill)
            binding.btnViewBill.setOnClickListener {
                // bill is the local copy smart-cast to a non-null String, so the listener never
                // sees a null URL.
                requireContext().openImageViewer(bill, null)
            }
        }

        binding.btnSelectBill.setOnClickListener {
            // The MIME filter limits the picker to images. The chosen Uri arrives in the callback
            // registered in onCreate, and a cancelled pick (null Uri) is dropped there.
            billPickerLauncher.launch("image/*")
        }

        binding.btnUpdate.setOnClickListener {
            val file = billFile
            // Until a copy has succeeded, billFile is null and a tap only shows a prompt, without
            // any upload.
            if (file == null) {
                context?.showToast(getString(R.string.select_bill))
                return@setOnClickListener
            }
            loanViewModel.uploadLoanBill(loanId, file.absolutePath)
        }

        setObservers()
    }

    override fun onStart() {
        super.onStart()
        setupWidthToMatchParent()
    }

    /**
     * The picker hands back a content Uri; the upload needs a file path, so the image is copied
     * into the cache directory first.
     */
    private fun onBillPicked(uri: Uri) {
        val context = context ?: return
        // The current-millis suffix gives each pick its own file name in the cache directory.
        val file = File(context.cacheDir, "loan_bill_${System.currentTimeMillis()}.jpg")
        try {
            // use closes both streams even when copyTo throws, and the exception then goes to the
            // catch below.
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            }
        } catch (e: Exception) {
            // On a failed copy billFile keeps its previous value, so an earlier successful pick
            // stays selected.
            context.showToast(e.message ?: "")
            return
        }
        billFile = file
        // The label falls back to the cache file's name when the Uri has no last path segment.
        binding.btnSelectBill.text = uri.lastPathSegment ?: file.name
    }

    private fun setObservers() {
        // This is tied to viewLifecycleOwner, so updates stop once the dialog's view is destroyed.
        loanViewModel.uploadLoanBillData.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    context?.showToast(it.errorMessage ?: "")
                }

                is ApiResponse.Loading -> {
                    showLoadingDialog()
                }

                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    // A Success with null data only closes the loader, and the dialog stays open.
                    it.data?.let { response ->
                        context?.showToast(response.message)
                        parentFragmentManager.setFragmentResult(
                            "LoanBillDialog",
                            bundleOf("refreshData" to true)
                        )
                        dismiss()
                    }
                }
            }
        }
    }

    private fun showLoadingDialog() {
        // The loading dialog belongs to the host activity; if it is not a BaseActivity, none is
        // shown.
        (activity as? BaseActivity)?.showLoadingDialog()
    }

    private fun closeLoadingDialog() {
        (activity as? BaseActivity)?.closeLoadingDialog()
    }
}
