/*
 * Shows a form for requesting a number of keys of a chosen type, checks the input, and sends it to
 * the KeyRequestsViewModel shared with the host activity. The same view model's requestCreateData
 * stream drives the loading indicator, error toasts and, on success, a refresh flag and dismissal.
 * Observers are registered in onViewCreated before the button can fire a request.
 */
package com.cyterex.retailer.dialogs.key_requests

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.databinding.DialogRequestKeysBinding
import com.cyterex.retailer.db.SessionData
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.showToast
import com.cyterex.retailer.view_models.KeyRequestsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DialogFragment::class)
class RequestKeysDialog : Hilt_RequestKeysDialog() {
    companion object {
        fun newInstance(): RequestKeysDialog {
            return RequestKeysDialog()
        }

        const val TAG = "RequestKeysDialog"
    }

    private lateinit var binding: DialogRequestKeysBinding
    /**
     * Scoped to the host activity, so this dialog and that activity work with the same view model
     * instance.
     */
    private val keyRequestsViewModel: KeyRequestsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogRequestKeysBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setObservers()

        // Set key type dropdown
        val keyTypes: ArrayList<String> = ArrayList()
        // Android Mobile is always offered, and TV and iPhone are added only when their session
        // flags are set.
        keyTypes.add("Android Mobile")

        if (SessionData.isTvLockerSystemEnabled) {
            keyTypes.add("TV")
        }

        if (SessionData.isIPhoneSystemEnabled) {
            keyTypes.add("iPhone")
        }

        binding.dropdownKeyType.setSimpleItems(keyTypes.toTypedArray())

        binding.btnRequest.setOnClickListener {
            val keysText = binding.etKeys.getText()
            val keyType = binding.dropdownKeyType.getText()

            // Validate input
            if (keysText.isBlank() || !TextUtils.isDigitsOnly(keysText)) {
                context?.showToast("Enter valid keys")
                return@setOnClickListener
            }

            // Validate key type selection
            if (keyType.isBlank()) {
                context?.showToast("Select key type")
                return@setOnClickListener
            }

            // Both values are passed as the raw text shown in the fields.
            keyRequestsViewModel.createRequest(keysText, keyType)
        }
    }

    private fun setObservers() {
        keyRequestsViewModel.requestCreateData.observe(this) {
            when (it) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    // A null errorMessage still shows a toast, with empty text.
                    context?.showToast(it.errorMessage ?: "")
                }
                is ApiResponse.Loading -> {
                    showLoadingDialog()
                }
                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    // A null result from getDataIfNotHandled skips the toast, the refresh flag and
                    // the dismissal.
                    it.getDataIfNotHandled()?.let { response ->
                        context?.showToast(response.message)
                        keyRequestsViewModel.shouldRefreshData(true)
                        dismiss()
                    }
                }
            }
        }
    }

    private fun showLoadingDialog() {
        (activity as? BaseActivity)?.showLoadingDialog()
    }

    private fun closeLoadingDialog() {
        (activity as? BaseActivity)?.closeLoadingDialog()
    }
}
