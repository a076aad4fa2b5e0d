/*
 * Reads the loan id from the arguments in onCreate. The generate button asks the dialog-scoped
 * DeviceViewModel for a key, and offlineUnlockKeyData drives the host BaseActivity's loading
 * dialog, error toasts and the key label. The label stays hidden until a success arrives, and a
 * tap on it copies its text. The close button is the explicit way out.
 */
package com.cyterex.retailer.dialogs.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.databinding.DialogOfflineUnlockKeyBinding
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.copyToClipboard
import com.cyterex.retailer.utils.gone
import com.cyterex.retailer.utils.setupWidthToMatchParent
import com.cyterex.retailer.utils.showToast
import com.cyterex.retailer.utils.visible
import com.cyterex.retailer.view_models.DeviceViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks the backend for a new offline unlock key for this loan's device and shows it; a tap on the
 * key copies it.
 */
@AndroidEntryPoint(DialogFragment::class)
class OfflineUnlockKeyDialog : Hilt_OfflineUnlockKeyDialog() {
    companion object {
        fun newInstance(loanId: Int): OfflineUnlockKeyDialog {
            return OfflineUnlockKeyDialog().apply {
                arguments = Bundle().apply {
                    putInt("loanId", loanId)
                }
            }
        }

        const val TAG = "OfflineUnlockKeyDialog"
    }

    private lateinit var binding: DialogOfflineUnlockKeyBinding
    /**
     * Scoped to this dialog, so a previously generated key is not carried over to a later opening.
     */
    private val deviceViewModel: DeviceViewModel by viewModels()
    private var loanId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 0 when no argument was given; generateOfflineUnlockKey then receives 0.
        loanId = arguments?.getInt("loanId") ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogOfflineUnlockKeyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hidden until the first successful response, so an empty label is never shown or copied.
        binding.tvGeneratedKey.gone()

        binding.btnGenerateKey.setOnClickListener {
            // Every tap requests a new key. The key already shown stays until a later success
            // replaces it.
            deviceViewModel.generateOfflineUnlockKey(loanId)
        }

        binding.tvGeneratedKey.setOnClickListener {
            // Copies whatever text the label currently shows.
            context?.copyToClipboard(binding.tvGeneratedKey.text.toString())
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // Loading shows the host's loading dialog; both Error and Success close it. An error with
        // no message toasts an empty string.
        deviceViewModel.offlineUnlockKeyData.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    context?.showToast(it.errorMessage ?: "")
                }
                is ApiResponse.Loading -> showLoadingDialog()
                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    // When data is null the label keeps its previous state.
                    it.data?.let { response ->
                        binding.tvGeneratedKey.text = response.data.key
                        binding.tvGeneratedKey.visible()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        setupWidthToMatchParent()
    }

    private fun showLoadingDialog() {
        (activity as? BaseActivity)?.showLoadingDialog()
    }

    private fun closeLoadingDialog() {
        (activity as? BaseActivity)?.closeLoadingDialog()
    }
}
