/*
 * Reads the loan id from the arguments in onCreate. It feeds the dialog-scoped DeviceViewModel's
 * phoneNumbersData into a list adapter that handles every ApiResponse state itself. It then starts
 * the load. The adapter's try-again button reuses getData, so a retry asks again for the same
 * loan.
 */
package com.cyterex.retailer.dialogs.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyterex.retailer.adapters.device.CustomerPhoneNumbersListAdapter
import com.cyterex.retailer.databinding.DialogCustomerPhoneNumbersBinding
import com.cyterex.retailer.utils.setupWidthToMatchParent
import com.cyterex.retailer.view_models.DeviceViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The phone numbers (SIMs) the backend holds for this loan's device.
 */
@AndroidEntryPoint(DialogFragment::class)
class CustomerPhoneNumbersDialog : Hilt_CustomerPhoneNumbersDialog() {
    companion object {
        fun newInstance(loanId: Int): CustomerPhoneNumbersDialog {
            return CustomerPhoneNumbersDialog().apply {
                arguments = Bundle().apply {
                    putInt("loanId", loanId)
                }
            }
        }

        const val TAG = "CustomerPhoneNumbersDialog"
    }

    private lateinit var binding: DialogCustomerPhoneNumbersBinding
    private lateinit var listAdapter: CustomerPhoneNumbersListAdapter
    /**
     * Scoped to this dialog by viewModels(), so the phone-number data lives and dies with it and
     * is not shared with other screens.
     */
    private val deviceViewModel: DeviceViewModel by viewModels()
    private var loanId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 0 when no argument was given, and that 0 is what getPhoneNumbers then
        // receives.
        loanId = arguments?.getInt("loanId") ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCustomerPhoneNumbersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listAdapter = CustomerPhoneNumbersListAdapter(requireContext())
        listAdapter.setTryAgainClickListener {
            getData()
        }
        binding.rvMain.adapter = listAdapter
        binding.rvMain.layoutManager = LinearLayoutManager(requireContext())

        // Tied to the view lifecycle, so the observer is dropped with the view and never
        // registered twice on the same view.
        deviceViewModel.phoneNumbersData.observe(viewLifecycleOwner) {
            listAdapter.handleApiResponse(it)
        }
        // Runs on each onViewCreated, so a re-created view loads again rather than relying on
        // earlier data.
        getData()
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, when the dialog's window is available.
        setupWidthToMatchParent()
    }

    private fun getData() {
        deviceViewModel.getPhoneNumbers(loanId)
    }
}
