/*
 * Shows a list of installment transactions handed over in the launching Intent and lets the user
 * delete one by marking that installment unpaid through LoanViewModel. The activity observes the
 * view model's markInstallmentUnpaidData. A loading state shows a dialog, an error closes it and
 * toasts the message, and a success toasts, returns RESULT_OK and finishes. Callers build the
 * Intent with getIntent so the list sits under the key that onCreate reads.
 */
package com.cyterex.retailer.activities.loan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.adapters.loans.InstallmentTransactionsListAdapter
import com.cyterex.retailer.databinding.ActivityInstallmentTransactionsBinding
import com.cyterex.retailer.models.BaseResponse
import com.cyterex.retailer.models.loan.installments.InstallmentTransaction
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.recyclerview.AdaptiveSpacingItemDecoration
import com.cyterex.retailer.recyclerview.LastItemMarginItemDecoration
import com.cyterex.retailer.utils.showToast
import com.cyterex.retailer.view_models.LoanViewModel

class InstallmentTransactionsActivity : BaseActivity() {
    private lateinit var binding: ActivityInstallmentTransactionsBinding
    private val loanViewModel: LoanViewModel by viewModels()
    private lateinit var installmentTransactionsListAdapter: InstallmentTransactionsListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityInstallmentTransactionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        applyPaddingForSystemViews()

        // Null if the extra is absent; the value goes to setData unchanged.
        val transactions =
            intent.getParcelableArrayListExtra<InstallmentTransaction>(KEY_DATA)

        binding.toolbar.setNavigationOnClickListener { finish() }

        setObservers()
        // Must run before setData, because installmentTransactionsListAdapter is lateinit and
        // reading it unassigned throws.
        setAdapter()
        installmentTransactionsListAdapter.setData(transactions)
    }

    private fun setObservers() {
        loanViewModel.markInstallmentUnpaidData.observe(this) { apiResponse ->

            when (apiResponse) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    // A null error message produces an empty toast.
                    this.showToast(apiResponse.errorMessage ?: "")
                }

                is ApiResponse.Loading -> {
                    showLoadingDialog()
                }

                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    // A success with null data only closes the dialog; the screen stays open and
                    // no result is set.
                    apiResponse.data?.let { successResponse ->
                        run {
                            this.showToast(successResponse.message)
                            // If the caller started this activity for a result, it receives
                            // RESULT_OK once finish closes the screen.
                            setResult(RESULT_OK)
                            finish()
                        }
                    }
                }
            }
        }
    }

    private fun setAdapter() {
        // The adapter gets markInstallmentUnpaid as a method reference and decides when to call
        // it.
        installmentTransactionsListAdapter =
            InstallmentTransactionsListAdapter(
                this,
                this::markInstallmentUnpaid
            )

        binding.rvMain.apply {
            adapter = installmentTransactionsListAdapter
            layoutManager = LinearLayoutManager(this@InstallmentTransactionsActivity)
            addItemDecoration(AdaptiveSpacingItemDecoration(20, true))
            addItemDecoration(LastItemMarginItemDecoration(200))
        }
    }

    private fun markInstallmentUnpaid(installmentTransaction: InstallmentTransaction) {
        // Nothing is sent until the user taps confirm; the negative button only dismisses the
        // dialog.
        MaterialAlertDialogBuilder(this)
            .setTitle(getString(R.string.confirm_delete_transaction))
            .setMessage(getString(R.string.are_you_sure_you_want_to_delete_this_transaction_this_action_cannot_be_reverted))
            .setPositiveButton(R.string.confirm) { _, _ ->
                loanViewModel.markInstallmentUnpaid(
                    loanCollectionId = installmentTransaction.id
                )
            }
            .setNegativeButton(R.string.no, null)
            .show()
    }

    companion object {
        private const val KEY_DATA = "data"

        fun getIntent(
            context: Context,
            data: ArrayList<InstallmentTransaction>
            ): Intent =
            Intent(context, InstallmentTransactionsActivity::class.java).apply {
                // Stores the list under KEY_DATA, the same key onCreate reads back.
                putParcelableArrayListExtra(KEY_DATA, data)
            }
    }
}
