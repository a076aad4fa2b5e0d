/*
 * The loan id is read from the arguments in onCreate. onViewCreated wires a list adapter to the
 * dialog-scoped DeviceViewModel's contactsData, so each ApiResponse is handed to the adapter, then
 * requests the first load. The adapter's try-again action calls the same getData, so a retry
 * reruns the request for the same loan id.
 */
package com.cyterex.retailer.dialogs.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyterex.retailer.adapters.device.CustomerContactsListAdapter
import com.cyterex.retailer.databinding.DialogCustomerContactsBinding
import com.cyterex.retailer.utils.setupWidthToMatchParent
import com.cyterex.retailer.view_models.DeviceViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The contacts the customer's device app has reported for this loan's device.
 */
@AndroidEntryPoint(DialogFragment::class)
class CustomerContactsDialog : Hilt_CustomerContactsDialog() {
    companion object {
        fun newInstance(loanId: Int): CustomerContactsDialog {
            return CustomerContactsDialog().apply {
                arguments = Bundle().apply {
                    putInt("loanId", loanId)
                }
            }
        }

        const val TAG = "CustomerContactsDialog"
    }

    private lateinit var binding: DialogCustomerContactsBinding
    private lateinit var listAdapter: CustomerContactsListAdapter
    /**
     * viewModels() scopes the model to this dialog, so its contacts data is not shared with other
     * screens and is cleared with the dialog.
     */
    private val deviceViewModel: DeviceViewModel by viewModels()
    private var loanId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument falls back to 0, which is then passed to getContacts as-is.
        loanId = arguments?.getInt("loanId") ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCustomerContactsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listAdapter = CustomerContactsListAdapter(requireContext())
        listAdapter.setTryAgainClickListener {
            getData()
        }
        binding.rvMain.adapter = listAdapter
        binding.rvMain.layoutManager = LinearLayoutManager(requireContext())

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // re-created views do not stack observers.
        deviceViewModel.contactsData.observe(viewLifecycleOwner) {
            listAdapter.handleApiResponse(it)
        }
        // Each view creation issues a fresh request, including after re-creation.
        getData()
    }

    override fun onStart() {
        super.onStart()
        // Width is applied in onStart, once the dialog window exists.
        setupWidthToMatchParent()
    }

    private fun getData() {
        deviceViewModel.getContacts(loanId)
    }
}
