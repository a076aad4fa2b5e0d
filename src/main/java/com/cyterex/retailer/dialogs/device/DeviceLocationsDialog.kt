/*
 * In onCreate the loan id is taken from the arguments. onViewCreated passes every ApiResponse from
 * the dialog-scoped DeviceViewModel's locationsData to a list adapter, then loads the first time.
 * The adapter's try-again action reuses getData, so a retry requests the same loan's locations
 * again.
 */
package com.cyterex.retailer.dialogs.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyterex.retailer.adapters.device.DeviceLocationsListAdapter
import com.cyterex.retailer.databinding.DialogDeviceLocationsBinding
import com.cyterex.retailer.utils.setupWidthToMatchParent
import com.cyterex.retailer.view_models.DeviceViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The locations the backend holds for this loan's device; each row opens a maps app.
 */
@AndroidEntryPoint(DialogFragment::class)
class DeviceLocationsDialog : Hilt_DeviceLocationsDialog() {
    companion object {
        fun newInstance(loanId: Int): DeviceLocationsDialog {
            return DeviceLocationsDialog().apply {
                arguments = Bundle().apply {
                    putInt("loanId", loanId)
                }
            }
        }

        const val TAG = "DeviceLocationsDialog"
    }

    private lateinit var binding: DialogDeviceLocationsBinding
    private lateinit var listAdapter: DeviceLocationsListAdapter
    /**
     * The viewModels() delegate scopes the model to this dialog, so location data is private to it
     * and cleared with it.
     */
    private val deviceViewModel: DeviceViewModel by viewModels()
    private var loanId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves 0, and getLocations is called with that 0.
        loanId = arguments?.getInt("loanId") ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogDeviceLocationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listAdapter = DeviceLocationsListAdapter(requireContext())
        listAdapter.setTryAgainClickListener {
            getData()
        }
        binding.rvMain.adapter = listAdapter
        binding.rvMain.layoutManager = LinearLayoutManager(requireContext())

        // Using viewLifecycleOwner removes the observer with the view, so re-created views do not
        // receive duplicate deliveries.
        deviceViewModel.locationsData.observe(viewLifecycleOwner) {
            listAdapter.handleApiResponse(it)
        }
        // Issues a new request on each view creation.
        getData()
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog window exists by then.
        setupWidthToMatchParent()
    }

    private fun getData() {
        deviceViewModel.getLocations(loanId)
    }
}
