/*
 * Lists the retailer's key requests and reloads them through getData. This happens on creation, on
 * pull-to-refresh, on retry, and whenever the view model's shouldRefreshData turns true.
 * keyRequestsData decides which one of four views is shown: the loading view, the error view with
 * retry, the no-data view for an empty list, or the list filled through KeyRequestsListAdapter.
 * The dialog opened from btnAdd does not touch the list directly; it only raises the refresh flag.
 */
package com.cyterex.retailer.activities.key_requests

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.adapters.key_requests.KeyRequestsListAdapter
import com.cyterex.retailer.databinding.ActivityKeysRequestBinding
import com.cyterex.retailer.dialogs.key_requests.RequestKeysDialog
import com.cyterex.retailer.models.key_requests.KeyRequest
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.recyclerview.AdaptiveSpacingItemDecoration
import com.cyterex.retailer.view_models.KeyRequestsViewModel

/**
 * The retailer's key requests. btnAdd opens RequestKeysDialog, which shares this activity's view
 * model and sets its refresh flag after a request is created.
 */
class KeysRequestActivity : BaseActivity() {
    private lateinit var binding: ActivityKeysRequestBinding
    private lateinit var keyRequestsListAdapter: KeyRequestsListAdapter
    private val keyRequestsViewModel: KeyRequestsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKeysRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        // The adapter is created first, because setData writes to the lateinit adapter as soon as
        // a response arrives.
        setAdapter()
        setListeners()
        setObservers()
        getData()
    }

    private fun getData() {
        keyRequestsViewModel.getKeyRequests()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.refreshLayout.setOnRefreshListener {
            getData()
            // The swipe spinner stops at once; progress is shown by the loading view instead.
            binding.refreshLayout.isRefreshing = false
        }
        binding.btnAdd.setOnClickListener {
            // The dialog is shown with this activity's fragment manager under
            // RequestKeysDialog.TAG.
            RequestKeysDialog.newInstance().show(supportFragmentManager, RequestKeysDialog.TAG)
        }
    }

    private fun setAdapter() {
        keyRequestsListAdapter = KeyRequestsListAdapter(this)
        binding.rvMain.apply {
            adapter = keyRequestsListAdapter
            layoutManager = LinearLayoutManager(this@KeysRequestActivity)
            addItemDecoration(AdaptiveSpacingItemDecoration(30, true))
        }
    }

    private fun setObservers() {
        keyRequestsViewModel.keyRequestsData.observe(this) {
            when (it) {
                is ApiResponse.Error -> errorViewVisible(it.errorMessage ?: "")
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> it.data?.let { data -> setData(data.data) }
            }
        }

        keyRequestsViewModel.shouldRefreshData.observe(this) {
            if (it) {
                // The flag is reset before reloading, so each true value causes one reload.
                // LiveData hands its latest value to a new observer, so a true left in place would
                // reload again when the activity is recreated.
                keyRequestsViewModel.shouldRefreshData(false)
                getData()
            }
        }
    }

    private fun setData(data: List<KeyRequest>) {
        if (data.isEmpty()) {
            // With an empty list the adapter keeps its previous rows; they are only hidden behind
            // the no-data view.
            noDataViewVisible()
        } else {
            keyRequestsListAdapter.setData(data)
            mainLayoutVisible()
        }
    }

    /**
     * Exactly one of the list, loading, error and no-data views is visible at a time.
     */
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

    private fun noDataViewVisible() {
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
        // The retry listener is replaced each time the error view shows, so a tap runs one reload
        // of the requests.
        binding.errorView.btnTryAgain.setOnClickListener { getData() }
    }
}
