/*
 * Shows an installment's transactions through BaseAdapter, which supplies inflater and getItem and
 * takes the optional noDataMsg. Each row shows the amount, payment method, remarks and creation
 * date. Its delete button passes that row's transaction to onDelete, and the caller decides what
 * deleting means.
 */
package com.cyterex.retailer.adapters.loans

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cyterex.retailer.R
import com.cyterex.retailer.adapters.BaseAdapter
import com.cyterex.retailer.databinding.RowInstallmentTransactionBinding
import com.cyterex.retailer.models.loan.installments.InstallmentTransaction
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.gone
import com.cyterex.retailer.utils.visible

class InstallmentTransactionsListAdapter(
    private val context: Context,
    private val onDelete: (InstallmentTransaction) -> Unit,
    noDataMsg: String? = null
) :
    BaseAdapter<InstallmentTransaction, RecyclerView.ViewHolder>(context, noDataMsg) {

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TransactionViewHolder)
            holder.bindData(position)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TransactionViewHolder(
            inflater.inflate(
                R.layout.row_installment_transaction,
                parent, false
            )
        )
    }

    /**
     * Left empty, so this adapter does nothing when it is handed an API response through this
     * hook.
     */
    override fun onSuccessfulResponseFromApi(response: ApiResponse<*>) {}

    inner class TransactionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = RowInstallmentTransactionBinding.bind(itemView)

        fun bindData(position: Int) {
            val data = getItem(position)

            binding.tvAmount.text = data.amount_paid.toString()
            binding.tvPaymentMode.text = data.payment_method
            // A null or blank payment_method hides the method line. Its text is still set first,
            // so only visibility decides what is shown.
            binding.tvPaymentMode.isVisible = data.payment_method?.isNotBlank() == true

            val remarks = data.remarks
            // isNullOrBlank treats null, "" and whitespace-only remarks alike and hides the line.
            // Setting visibility in both branches keeps recycled rows from carrying over another
            // row's state.
            if (remarks.isNullOrBlank()) {
                binding.tvRemarks.gone()
            } else {
                binding.tvRemarks.visible()
                binding.tvRemarks.text = context.getString(R.string.remarks_colon_template, data.remarks)
            }

            // Rebinding replaces the listener, so the callback always receives the transaction
            // currently bound to this row, not an earlier one.
            binding.btnDelete.setOnClickListener {
                onDelete(data)
            }
            binding.tvDate.text = data.formatted_created_at

        }
    }
}
