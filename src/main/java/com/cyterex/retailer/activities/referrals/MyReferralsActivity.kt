/*
 * Shows the user's referral code and referral list, fetched through the view model and shown as
 * one of three exclusive states: loading, error or main content. setAdapters must run before
 * setObservers, because the observer uses the lateinit adapter. Each emission goes both to the
 * adapter and to this activity's own state switch. A success builds a Play Store link from the
 * package name and the code, and the copy and share buttons use that link. Retry from either the
 * adapter or the error view simply calls getData again.
 */
package com.cyterex.retailer.activities.referrals

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.adapters.referrals.ReferralsListAdapter
import com.cyterex.retailer.databinding.ActivityMyReferralsBinding
import com.cyterex.retailer.models.referrals.ReferralInfo
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.recyclerview.AdaptiveSpacingItemDecoration
import com.cyterex.retailer.utils.copyToClipboard
import com.cyterex.retailer.utils.shareMessage
import com.cyterex.retailer.view_models.ReferralsViewModel

class MyReferralsActivity : BaseActivity() {
    private lateinit var binding: ActivityMyReferralsBinding
    private lateinit var referralsListAdapter: ReferralsListAdapter
    private val referralsViewModel: ReferralsViewModel by viewModels()

    private var myReferralCode = ""
    /**
     * Stays empty until a success arrives, so tapping copy or share earlier passes an empty
     * string.
     */
    private var myReferralLink = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyReferralsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        setAdapters()
        setListeners()
        setObservers()
        getData()
    }

    private fun getData() {
        referralsViewModel.getReferralsData()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.btnCopy.setOnClickListener {
            copyToClipboard(myReferralLink)
        }
        binding.btnShare.setOnClickListener {
            shareMessage(myReferralLink)
        }
    }

    private fun setObservers() {
        referralsViewModel.referralsData.observe(this) {
            referralsListAdapter.handleApiResponse(it)
            // A Success whose data is null matches no action here, so whichever view was last
            // shown stays visible.
            when (it) {
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Error -> errorViewVisible(it.errorMessage ?: "")
                is ApiResponse.Success -> it.data?.let { it1 -> setData(it1.data.info) }
            }
        }
    }

    private fun setAdapters() {
        referralsListAdapter = ReferralsListAdapter(this).apply {
            setTryAgainClickListener {
                getData()
            }
        }
        binding.rvReferrals.apply {
            adapter = referralsListAdapter
            layoutManager = LinearLayoutManager(this@MyReferralsActivity)
            addItemDecoration(AdaptiveSpacingItemDecoration(30, false))
        }
    }

    private fun setData(data: ReferralInfo) {
        myReferralCode = data.referral_code
        // For example, package com.example with code ABC123 gives
        // ...?id=com.example&referrer=ABC123, and the code is inserted without URL encoding.
        myReferralLink =
            "https://play.google.com/store/apps/details?id=$packageName&referrer=${myReferralCode}"
        binding.tvReferralCode.text = data.referral_code

        mainLayoutVisible()
    }

    private fun mainLayoutVisible() {
        binding.mainLayout.visibility = View.VISIBLE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
    }

    private fun loadingViewVisible() {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.VISIBLE
        binding.errorView.root.visibility = View.GONE
    }

    private fun errorViewVisible(errorMsg: String) {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
        binding.errorView.tvError.text = errorMsg
        // Setting the listener again on each error replaces the earlier one, so retries never
        // stack.
        binding.errorView.btnTryAgain.setOnClickListener {
            getData()
        }
    }
}
