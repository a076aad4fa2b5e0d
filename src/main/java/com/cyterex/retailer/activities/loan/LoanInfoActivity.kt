package com.cyterex.retailer.activities.loan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.databinding.ActivityLoanInfoBinding
import com.cyterex.retailer.enums.loan.LoanStatus
import com.cyterex.retailer.fragments.device.DeviceOptionsFragment
import com.cyterex.retailer.fragments.loan.LoanDetailsFragment
import com.cyterex.retailer.fragments.loan.LoanInstallmentsFragment
import com.cyterex.retailer.models.loan.Loan
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.view_models.LoanViewModel

/**
 * Loads one loan and shows it in three tabs: details, installments and device options. The tabs
 * are built again from a fresh load whenever a fragment asks for it through
 * LoanViewModel.shouldRefreshLoanInfoData.
 */
class LoanInfoActivity : BaseActivity() {
    private lateinit var binding: ActivityLoanInfoBinding

    /**
     * Activity-scoped, so LoanDetailsFragment (activityViewModels) shares it.
     */
    private val loanViewModel: LoanViewModel by viewModels()
    private lateinit var loanInfoPagerAdapter: LoanInfoPagerAdapter
    private var loanId = 0

    companion object {
        private const val TAB_COUNT = 3

        fun getIntent(context: Context, loanId: Int): Intent {
            val intent = Intent(context, LoanInfoActivity::class.java)
            // The key must match the one read in onCreate.
            intent.putExtra("loanId", loanId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoanInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()
        loanId = intent.getIntExtra("loanId", 0)

        loanInfoPagerAdapter = LoanInfoPagerAdapter()
        binding.viewPager.adapter = loanInfoPagerAdapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(
                when (position) {
                    0 -> R.string.details
                    1 -> R.string.installments
                    else -> R.string.options
                }
            )
        }.attach()

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        setObservers()
        getData()
    }

    private fun getData() {
        loanViewModel.getLoanInfo(loanId)
    }

    private fun setObservers() {
        loanViewModel.loanInfoData.observe(this) {
            when (it) {
                is ApiResponse.Error -> errorViewVisible(it.errorMessage)
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> {
                    it.data?.data?.let { loan ->
                        loanInfoPagerAdapter.setLoan(loan)
                        mainLayoutVisible()
                    }
                }
            }
        }

        loanViewModel.shouldRefreshLoanInfoData.observe(this) {
            if (it) {
                // Lowered again so a re-delivered value does not load twice.
                loanViewModel.shouldRefreshLoanInfoData(false)
                getData()
            }
        }
    }

    /**
     * Item ids carry a generation that changes with every loaded loan, so notifyDataSetChanged
     * drops the old tab fragments and creates new ones for the fresh data.
     */
    private inner class LoanInfoPagerAdapter : FragmentStateAdapter(this@LoanInfoActivity) {
        private var loan: Loan? = null
        private var generation = 0L

        fun setLoan(loan: Loan) {
            this.loan = loan
            generation++
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = if (loan == null) 0 else TAB_COUNT

        override fun getItemId(position: Int): Long = generation * TAB_COUNT + position

        override fun containsItem(itemId: Long): Boolean =
            loan != null && itemId / TAB_COUNT == generation

        override fun createFragment(position: Int): Fragment {
            val loan = loan!!
            return when (position) {
                0 -> LoanDetailsFragment.newInstance(loan)
                // Marking installments unpaid is offered only while the loan is running.
                1 -> LoanInstallmentsFragment.newInstance(loan.id, loan.status == LoanStatus.Active)
                else -> DeviceOptionsFragment.newInstance(loan)
            }
        }
    }

    /**
     * This and the two helpers below keep exactly one of the main, loading and error views
     * visible.
     */
    private fun mainLayoutVisible() {
        with(binding) {
            mainLayout.visibility = View.VISIBLE
            loadingView.root.visibility = View.GONE
            errorView.root.visibility = View.GONE
        }
    }

    private fun loadingViewVisible() {
        with(binding) {
            mainLayout.visibility = View.GONE
            loadingView.root.visibility = View.VISIBLE
            errorView.root.visibility = View.GONE
        }
    }

    private fun errorViewVisible(errorMsg: String?) {
        with(binding) {
            mainLayout.visibility = View.GONE
            loadingView.root.visibility = View.GONE
            errorView.root.visibility = View.VISIBLE
            errorView.tvError.text = errorMsg
            errorView.btnTryAgain.setOnClickListener {
                getData()
            }
        }
    }
}
