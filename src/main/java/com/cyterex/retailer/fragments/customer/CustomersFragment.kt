package com.cyterex.retailer.fragments.customer

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.customer.CustomerDetailsActivity
import com.cyterex.retailer.adapters.customer.CustomersListAdapter
import com.cyterex.retailer.databinding.FragmentCustomersBinding
import com.cyterex.retailer.recyclerview.AdaptiveSpacingItemDecoration
import com.cyterex.retailer.utils.gone
import com.cyterex.retailer.view_models.CustomerViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Paged customers list filtered by KYC status (chips) and, for search results, by a query.
 */
@AndroidEntryPoint(Fragment::class)
class CustomersFragment : Hilt_CustomersFragment() {

    private lateinit var binding: FragmentCustomersBinding
    private val customerViewModel: CustomerViewModel by viewModels()

    private lateinit var customersListAdapter: CustomersListAdapter
    private lateinit var customerDetailsResultLauncher: ActivityResultLauncher<Intent>

    private var lastStatus: String = STATUS_ALL
    private var sQuery: String? = null
    private var hideFilters: Boolean = false
    private var dataJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            sQuery = it.getString(ARG_QUERY)
            hideFilters = it.getBoolean(ARG_HIDE_FILTERS, false)
        }

        // A deleted or edited customer comes back with refreshData, so the list reloads.
        customerDetailsResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.data?.getBooleanExtra("refreshData", false) == true) {
                    customersListAdapter.refresh()
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCustomersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (hideFilters) {
            binding.chipGroup.gone()
        }

        setAdapter()
        setObservers()
        setListeners()

        getData(lastStatus)
    }

    private fun getData(status: String) {
        lastStatus = status
        customersListAdapter.submitData(lifecycle, PagingData.empty())
        dataJob?.cancel()
        dataJob = viewLifecycleOwner.lifecycleScope.launch {
            customerViewModel.getAllCustomers(status, sQuery).collectLatest {
                customersListAdapter.submitData(lifecycle, it)
            }
        }
        binding.refreshLayout.isRefreshing = false
    }

    private fun setListeners() {
        binding.chipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            if (checkedIds.isNotEmpty()) {
                when (checkedIds[0]) {
                    R.id.chipAll -> getData(STATUS_ALL)
                    R.id.chipPendingAadhaarKyc -> getData("pending_aadhaar_kyc")
                    R.id.chipPendingPanKyc -> getData("pending_pan_kyc")
                    R.id.chipPendingDocumentUpload -> getData("pending_document_upload")
                    R.id.chipPendingApproval -> getData("pending_approval")
                    R.id.chipRejected -> getData("rejected")
                }
            }
        }

        binding.refreshLayout.setOnRefreshListener {
            getData(lastStatus)
        }
    }

    private fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            customersListAdapter.loadStateFlow.collectLatest {
                when (it.refresh) {
                    is LoadState.Loading -> loadingViewVisible()
                    is LoadState.Error -> errorViewVisible(getString(R.string.error_msg))
                    is LoadState.NotLoading -> {
                        if (customersListAdapter.itemCount == 0) noDataFoundViewVisible()
                        else mainLayoutVisible()
                    }
                }
            }
        }
    }

    private fun setAdapter() {
        customersListAdapter = CustomersListAdapter(requireContext()) { customer ->
            customerDetailsResultLauncher.launch(
                CustomerDetailsActivity.getIntent(requireContext(), customer.id)
            )
        }
        binding.rvMain.adapter = customersListAdapter
        binding.rvMain.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMain.addItemDecoration(AdaptiveSpacingItemDecoration(20, isVerticalSpacing = true))
    }

    private fun mainLayoutVisible() {
        binding.rvMain.visibility = View.VISIBLE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
        binding.noDataFoundView.root.visibility = View.GONE
    }

    private fun loadingViewVisible() {
        binding.rvMain.visibility = View.GONE
        binding.loadingView.root.visibility = View.VISIBLE
        binding.errorView.root.visibility = View.GONE
        binding.noDataFoundView.root.visibility = View.GONE
    }

    private fun noDataFoundViewVisible() {
        binding.rvMain.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
        binding.noDataFoundView.root.visibility = View.VISIBLE
    }

    private fun errorViewVisible(errorMsg: String) {
        binding.rvMain.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
        binding.noDataFoundView.root.visibility = View.GONE
        binding.errorView.tvError.text = errorMsg
        binding.errorView.btnTryAgain.setOnClickListener {
            customersListAdapter.retry()
        }
    }

    companion object {
        private const val STATUS_ALL = "all"
        private const val ARG_QUERY = "query"
        private const val ARG_HIDE_FILTERS = "hideFilters"

        @JvmStatic
        fun newInstance(query: String? = null, hideFilters: Boolean = false) =
            CustomersFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_QUERY, query)
                    putBoolean(ARG_HIDE_FILTERS, hideFilters)
                }
            }
    }
}
