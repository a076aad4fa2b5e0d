/*
 * Shows the retailer's keys history. getData is the only way to load, and it runs on creation, on
 * pull-to-refresh and on retry. keysHistoryData decides which one of four views is shown: the
 * loading view while the request runs, the error view with a retry button, the no-data view for an
 * empty list, or the list filled through KeysHistoryListAdapter.
 */
package com.cyterex.retailer.activities.key_requests

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.adapters.key_requests.KeysHistoryListAdapter
import com.cyterex.retailer.databinding.ActivityKeysHistoryBinding
import com.cyterex.retailer.models.key_requests.KeysHistory
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.recyclerview.AdaptiveSpacingItemDecoration
import com.cyterex.retailer.view_models.KeyRequestsViewModel

/**
 * The history of keys credited to and debited from the retailer.
 */
class KeysHistoryActivity : BaseActivity() {
    private lateinit var binding: ActivityKeysHistoryBinding
    private lateinit var keysHistoryListAdapter: KeysHistoryListAdapter
    private val keyRequestsViewModel: KeyRequestsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKeysHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        // setAdapter must run before any data arrives, because setData writes to the lateinit
        // adapter. If it had not been set, that would throw UninitializedPropertyAccessException.
        setAdapter()
        setListeners()
        setObservers()
        getData()
    }

    private fun getData() {
        keyRequestsViewModel.getKeysHistory()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.refreshLayout.setOnRefreshListener {
            getData()
            // The swipe spinner stops at once; the loading view then shows progress while the
            // request runs.
            binding.refreshLayout.isRefreshing = false
        }
    }

    private fun setAdapter() {
        keysHistoryListAdapter = KeysHistoryListAdapter(this)
        binding.rvMain.apply {
            adapter = keysHistoryListAdapter
            layoutManager = LinearLayoutManager(this@KeysHistoryActivity)
            addItemDecoration(AdaptiveSpacingItemDecoration(30, true))
        }
    }

    private fun setObservers() {
        keyRequestsViewModel.keysHistoryData.observe(this) {
            when (it) {
                is ApiResponse.Error -> errorViewVisible(it.errorMessage ?: "")
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> it.data?.let { data -> setData(data.data) }
            }
        }
    }

    private fun setData(data: List<KeysHistory>) {
        if (data.isEmpty()) {
            // With an empty list the adapter keeps its previous rows; they are only hidden behind
            // the no-data view.
            noDataViewVisible()
        } else {
            keysHistoryListAdapter.setData(data)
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
        // The retry listener is replaced each time the error view shows, so a tap runs a single
        // reload.
        binding.errorView.btnTryAgain.setOnClickListener { getData() }
    }
}
