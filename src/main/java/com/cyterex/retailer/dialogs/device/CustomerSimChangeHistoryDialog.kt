/*
 * The loan id comes from the arguments in onCreate. onViewCreated connects the dialog-scoped
 * DeviceViewModel's simChangeHistoryData to a list adapter, which receives every ApiResponse
 * unchanged, and triggers the first request. The adapter's try-again action calls getData again,
 * so a retry repeats the request for the same loan id.
 */
package com.cyterex.retailer.dialogs.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyterex.retailer.adapters.device.SimChangeHistoryListAdapter
import com.cyterex.retailer.databinding.DialogCustomerSimChangeHistoryBinding
import com.cyterex.retailer.utils.setupWidthToMatchParent
import com.cyterex.retailer.view_models.DeviceViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The SIM changes the backend has recorded for this loan's device.
 */
@AndroidEntryPoint(DialogFragment::class)
class CustomerSimChangeHistoryDialog : Hilt_CustomerSimChangeHistoryDialog() {
    companion object {
        fun newInstance(loanId: Int): CustomerSimChangeHistoryDialog {
            return CustomerSimChangeHistoryDialog().apply {
                arguments = Bundle().apply {
                    putInt("loanId", loanId)
                }
            }
        }

        const val TAG = "CustomerSimChangeHistoryDialog"
    }

    private lateinit var binding: DialogCustomerSimChangeHistoryBinding
    private lateinit var listAdapter: SimChangeHistoryListAdapter
    /**
     * viewModels() gives this dialog its own model instance, so the SIM history is not shared with
     * other screens and is dropped when the dialog is destroyed.
     */
    private val deviceViewModel: DeviceViewModel by viewModels()
    private var loanId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to 0 when the argument is missing; getSimChangeHistory is then called with 0.
        loanId = arguments?.getInt("loanId") ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCustomerSimChangeHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listAdapter = SimChangeHistoryListAdapter(requireContext())
        listAdapter.setTryAgainClickListener {
            getData()
        }
        binding.rvMain.adapter = listAdapter
        binding.rvMain.layoutManager = LinearLayoutManager(requireContext())

        // Bound to viewLifecycleOwner, so the observer goes away with the view and a re-created
        // view gets exactly one.
        deviceViewModel.simChangeHistoryData.observe(viewLifecycleOwner) {
            listAdapter.handleApiResponse(it)
        }
        // A request goes out every time the view is created.
        getData()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, after the dialog's window has been created.
        setupWidthToMatchParent()
    }

    private fun getData() {
        deviceViewModel.getSimChangeHistory(loanId)
    }
}
