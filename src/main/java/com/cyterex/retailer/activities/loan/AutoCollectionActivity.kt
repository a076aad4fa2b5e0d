/*
 * Shows a paged list of auto-collection installments that can be narrowed by a settlement-status
 * chip and a free-text search. Every change of status or query goes through getData, which blanks
 * the list and restarts collection of the view model's paging stream with the current
 * selectedStatus and sQuery. The adapter's refresh load state is observed to switch between the
 * list, loading, empty and error views, and each retry control calls the adapter's retry.
 * setAdapter must run before setObservers and getData because both use the lateinit adapter.
 */
package com.cyterex.retailer.activities.loan

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.adapters.loans.AutoCollectionInstallmentsListAdapter
import com.cyterex.retailer.databinding.ActivityAutoCollectionBinding
import com.cyterex.retailer.enums.loan.InstallmentSettlementStatusFilter
import com.cyterex.retailer.paging.PagingLoaderAdapter
import com.cyterex.retailer.recyclerview.AdaptiveSpacingItemDecoration
import com.cyterex.retailer.utils.hideKeyboard
import com.cyterex.retailer.utils.toCapitalizedLabel
import com.cyterex.retailer.view_models.LoanViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class AutoCollectionActivity : BaseActivity() {

    private val loanViewModel: LoanViewModel by viewModels()
    /**
     * Holds only the base list adapter; the RecyclerView gets a wrapped adapter that adds header
     * and footer load-state rows around it.
     */
    lateinit var autoCollectionInstallmentsListAdapter: AutoCollectionInstallmentsListAdapter
    /**
     * Stays null until the user submits or clears a search, so the first load uses no query.
     */
    private var sQuery: String? = null
    /**
     * Collection job for the current paging stream, kept so the next getData can cancel it.
     */
    private var dataJob: Job? = null
    private lateinit var binding: ActivityAutoCollectionBinding
    private var selectedStatus: InstallmentSettlementStatusFilter =
        InstallmentSettlementStatusFilter.all

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAutoCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        val chipGroup = binding.chipGroup
        // One chip per filter entry, labelled from the entry's name; the one matching
        // selectedStatus (all by default) starts checked.
        InstallmentSettlementStatusFilter.entries.forEach { status ->
            val chip = Chip(this)
            chip.text = status.name.toCapitalizedLabel()
            chip.isCheckable = true
            // Checked before the listener is attached, so building the chips does not trigger a
            // load.
            chip.isChecked = selectedStatus == status
            chip.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    selectedStatus = status
                    getData()
                }
            }
            chipGroup.addView(chip)
        }

        // setAdapter comes first because setObservers and getData read the lateinit adapter, which
        // would throw if it were unset.
        setAdapter()
        setObservers()
        setListeners()
        getData()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.refreshLayout.setOnRefreshListener {
            // Reloads the current stream without changing the filter or query.
            refreshData()
            // The swipe spinner is hidden at once; loading progress then shows through the loading
            // view driven by the refresh load state.
            binding.refreshLayout.isRefreshing = false
        }

        // Blank text is ignored here, and true is returned for every editor action, so the action
        // is always treated as handled.
        binding.etSearch.editText.setOnEditorActionListener { _, _, _ ->
            val text = binding.etSearch.getText()
            if (text.isNotBlank()) {
                sQuery = text
                getData()
                binding.etSearch.hideKeyboard()
            }
            true
        }

        binding.etSearch.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Reload the unfiltered list once the search field is cleared
                val query = binding.etSearch.getText()
                // Runs on each edit that leaves the field blank, so sQuery becomes that blank text
                // rather than null.
                if (query.isBlank()) {
                    sQuery = query
                    getData()
                }
            }
        })
    }

    private fun getData() {
        // Clears the rows first so results for the old filter or query are not shown while the new
        // stream loads.
        autoCollectionInstallmentsListAdapter.submitData(lifecycle, PagingData.empty())
        // The previous stream's collector is cancelled, so only the current filter and query
        // submit rows; the activity's scope ends the last one when the screen is destroyed.
        dataJob?.cancel()
        dataJob = lifecycleScope.launch {
            loanViewModel.getAutoCollectionInstallments(selectedStatus, sQuery)
                .collectLatest { pagingData ->
                    autoCollectionInstallmentsListAdapter.submitData(lifecycle, pagingData)
                }
        }
    }

    private fun refreshData() {
        autoCollectionInstallmentsListAdapter.refresh()
    }

    private fun setObservers() {
        // Only the refresh state is checked; append and prepend progress and errors show in the
        // header and footer rows.
        lifecycleScope.launch {
            autoCollectionInstallmentsListAdapter.loadStateFlow.collectLatest { loadStates ->
                when (loadStates.refresh) {
                    is LoadState.Loading -> {
                        loadingViewVisible()
                    }

                    is LoadState.NotLoading -> {
                        // A finished refresh with zero items, for example a search that matches
                        // nothing, shows the no-data view instead of an empty list.
                        if (autoCollectionInstallmentsListAdapter.itemCount == 0) {
                            noDataFoundViewVisible()
                        } else {
                            mainLayoutVisible()
                        }
                    }

                    is LoadState.Error -> {
                        errorViewVisible(getString(R.string.error_msg))
                    }
                }
            }
        }
    }

    private fun setAdapter() {
        autoCollectionInstallmentsListAdapter = AutoCollectionInstallmentsListAdapter(this)
        val loadingAdapterData = PagingLoaderAdapter(
            object : PagingLoaderAdapter.OnRetryClickListener {
                override fun onRetryClick() {
                    // Both load-state rows retry the failed load of the base adapter.
                    autoCollectionInstallmentsListAdapter.retry()
                }
            }
        )

        val headerAdapterData = PagingLoaderAdapter(
            object : PagingLoaderAdapter.OnRetryClickListener {
                override fun onRetryClick() {
                    autoCollectionInstallmentsListAdapter.retry()
                }
            }
        )

        binding.rvMain.apply {
            adapter = autoCollectionInstallmentsListAdapter.withLoadStateHeaderAndFooter(
                headerAdapterData,
                loadingAdapterData
            )
            layoutManager = LinearLayoutManager(this@AutoCollectionActivity)
            // Passed straight to the decoration along with true; the adapter itself does not use
            // it.
            val horizontalOffset = 30
            addItemDecoration(AdaptiveSpacingItemDecoration(horizontalOffset, true))
        }
    }

    /**
     * Each of these four helpers shows exactly one of the list, loading, error and no-data views
     * and hides the other three.
     */
    fun mainLayoutVisible() {
        binding.rvMain.visibility = View.VISIBLE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
        binding.noDataFoundView.root.visibility = View.GONE
    }

    fun loadingViewVisible() {
        binding.rvMain.visibility = View.GONE
        binding.loadingView.root.visibility = View.VISIBLE
        binding.errorView.root.visibility = View.GONE
        binding.noDataFoundView.root.visibility = View.GONE
    }

    fun noDataFoundViewVisible() {
        binding.rvMain.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
        binding.noDataFoundView.root.visibility = View.VISIBLE
    }

    fun errorViewVisible(errorMsg: String) {
        binding.rvMain.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
        binding.noDataFoundView.root.visibility = View.GONE
        binding.errorView.tvError.text = errorMsg
        // The listener is attached again on each error; it retries the failed load instead of
        // calling getData, so the filter and query stay the same.
        binding.errorView.btnTryAgain.setOnClickListener {
            autoCollectionInstallmentsListAdapter.retry()
        }
    }
}
