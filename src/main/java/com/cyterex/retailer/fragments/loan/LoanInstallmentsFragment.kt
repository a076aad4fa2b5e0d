/*
 * Shows a loan's installments in a refreshable list and lets the user open, mark unpaid or view
 * the history of an installment. Arguments from newInstance give the loan id and an add-button
 * flag. Each load, delete or mark-unpaid result arrives through LoanViewModel LiveData observed
 * below. Every success path, pull-to-refresh, retry tap and qualifying activity result ends in
 * getData, which asks the view model to fetch the list again.
 */
package com.cyterex.retailer.fragments.loan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.loan.CreateInstallmentActivity
import com.cyterex.retailer.activities.loan.InstallmentTransactionsActivity
import com.cyterex.retailer.adapters.loans.LoanInstallmentsListAdapter
import com.cyterex.retailer.databinding.FragmentLoanInstallmentsBinding
import com.cyterex.retailer.fragments.BaseFragment
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.recyclerview.AdaptiveSpacingItemDecoration
import com.cyterex.retailer.recyclerview.LastItemMarginItemDecoration
import com.cyterex.retailer.utils.gone
import com.cyterex.retailer.utils.showToast
import com.cyterex.retailer.view_models.LoanViewModel

class LoanInstallmentsFragment : BaseFragment() {
    private lateinit var binding: FragmentLoanInstallmentsBinding
    /**
     * Stays 0 when the fragment is created without arguments, so the fetch then uses loan id 0.
     */
    private var loanId = 0
    private var showAddBtn = false
    private val loanViewModel: LoanViewModel by viewModels()
    private lateinit var installmentCreateResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var installmentTransactionsResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var installmentsListAdapter: LoanInstallmentsListAdapter

    /**
     * Reads the keys written by newInstance; the key strings must match on both sides.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            loanId = it.getInt("loanId")
            showAddBtn = it.getBoolean("showAddBtn")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The steps run in this order so that the launchers and the adapter exist before the
        // observers and click handlers that use them, and data is requested last.
        binding = FragmentLoanInstallmentsBinding.inflate(inflater, container, false)
        binding.btnNewInstallment.gone()
        setResultLaunchers()
        setAdapter()
        setObservers()
        setListeners()
        getData()
        return binding.root
    }

    /**
     * The spinner is stopped as soon as the request is sent rather than when it completes; loading
     * and error states for the list are rendered by the adapter instead.
     */
    private fun getData() {
        loanViewModel.getLoanInstallments(loanId)
        binding.refreshLayout.isRefreshing = false
    }

    private fun setObservers() {
        loanViewModel.loanInstallmentsData.observe(viewLifecycleOwner) {
            // The whole ApiResponse, including Loading and Error, goes to the adapter, which also
            // shows the retry control.
            installmentsListAdapter.handleApiResponse(it)
        }
        loanViewModel.loanInstallmentDeleteData.observe(viewLifecycleOwner){
            when (it) {
                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    // A Success with null data closes the dialog but neither shows a toast nor
                    // reloads.
                    it.data?.let {
                        context?.showToast(it.message)
                        getData()
                    }
                }
                is ApiResponse.Loading -> showLoadingDialog()
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    // A null error message yields an empty toast.
                    context?.showToast(it.errorMessage ?: "")
                }
            }
        }
        // Follows the same pattern as the delete observer: a dialog while loading, and on success
        // a toast plus a reload.
        loanViewModel.markInstallmentUnpaidData.observe(viewLifecycleOwner){
            when (it) {
                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    it.data?.let {
                        context?.showToast(it.message)
                        getData()
                    }
                }
                is ApiResponse.Loading -> showLoadingDialog()
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    context?.showToast(it.errorMessage ?: "")
                }
            }
        }
    }

    private fun setListeners() {
        binding.refreshLayout.setOnRefreshListener {
            getData()
        }
    }

    private fun setAdapter() {
        // Clicking an installment opens the create screen with this loan id and the clicked item,
        // so its result goes through installmentCreateResultLauncher.
        installmentsListAdapter = LoanInstallmentsListAdapter(requireContext(), showAddBtn,
            onClick = {
            installmentCreateResultLauncher.launch(CreateInstallmentActivity.getIntent(requireContext(),loanId,it))
        },
            onMarkUnpaid = {
                context?.let { context ->
                    MaterialAlertDialogBuilder(context)
                        .setTitle(R.string.mark_as_unpaid)
                        .setMessage(getString(R.string.are_you_sure_you_want_to_mark_this_installment_as_unpaid))
                        .setPositiveButton(R.string.confirm) { _, _ ->
                            loanViewModel.markInstallmentUnpaid(it.payment_date,loanId)
                        }
                        .setNegativeButton(R.string.no, null)
                        .show()
                }
            }, onViewHistoryClicked = {
                installmentTransactionsResultLauncher.launch(InstallmentTransactionsActivity.getIntent(requireContext(),it))
            })
        // The adapter's try-again action repeats the same fetch.
        installmentsListAdapter.setTryAgainClickListener {
            getData()
        }
        binding.rvMain.adapter = installmentsListAdapter
        binding.rvMain.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMain.addItemDecoration(AdaptiveSpacingItemDecoration(20, true))
        binding.rvMain.addItemDecoration(LastItemMarginItemDecoration(200))
    }

    private fun setResultLaunchers() {
        // Reloads only when the returned intent carries the refreshData extra, whatever the result
        // code; a result without data is ignored.
        installmentCreateResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                val data = it.data
                if (data != null && data.hasExtra("refreshData")) {
                    getData()
                }
            }
        installmentTransactionsResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Unlike the create launcher, this one depends only on RESULT_OK and ignores any
                // extras.
                if (it.resultCode == Activity.RESULT_OK) {
                    getData()
                }
            }

    }


    /**
     * Builds the fragment with the argument bundle that onCreate reads, which is how loanId and
     * showAddBtn survive re-creation of the fragment.
     */
    companion object {
        /**
         * @param loanId id of the loan whose installments are shown
         * @param showAddBtn passed on to the installments adapter
         * @return A new instance of fragment LoanInstallmentsFragment.
         */
        @JvmStatic
        fun newInstance(loanId: Int, showAddBtn: Boolean) =
            LoanInstallmentsFragment().apply {
                arguments = Bundle().apply {
                    putInt("loanId", loanId)
                    putBoolean("showAddBtn", showAddBtn)
                }
            }
    }
}
