/*
 * Every state of installationVideosData goes straight to VideosListAdapter.handleApiResponse, so
 * the adapter alone decides between its loading, error, empty and video rows. Both the first load
 * and the adapter's retry row call getData, which asks OtherViewModel for the list again.
 */
package com.cyterex.retailer.activities.other

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.adapters.other.VideosListAdapter
import com.cyterex.retailer.databinding.ActivityInstallationVideosBinding
import com.cyterex.retailer.recyclerview.AdaptiveSpacingItemDecoration
import com.cyterex.retailer.view_models.OtherViewModel

/**
 * Lists the setup videos; the adapter shows loading, error and empty rows, and a tap on a video
 * opens its URL.
 */
class InstallationVideosActivity : BaseActivity() {
    private lateinit var binding: ActivityInstallationVideosBinding
    private lateinit var videosListAdapter: VideosListAdapter
    private val otherViewModel: OtherViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInstallationVideosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        binding.toolbar.setNavigationOnClickListener { finish() }
        // The adapter must exist before setObservers, because the observer calls it directly.
        setAdapter()
        setObservers()
        getData()
    }

    private fun getData() {
        otherViewModel.getInstallationVideos()
    }

    private fun setAdapter() {
        videosListAdapter = VideosListAdapter(this).apply {
            // The adapter's retry row repeats the same request.
            setTryAgainClickListener { getData() }
        }
        binding.rvMain.apply {
            adapter = videosListAdapter
            layoutManager = LinearLayoutManager(this@InstallationVideosActivity)
            addItemDecoration(AdaptiveSpacingItemDecoration(30, true))
        }
    }

    private fun setObservers() {
        otherViewModel.installationVideosData.observe(this) {
            videosListAdapter.handleApiResponse(it)
        }
    }
}
