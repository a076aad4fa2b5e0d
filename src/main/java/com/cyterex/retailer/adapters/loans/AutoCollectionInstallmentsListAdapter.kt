/*
 * Shows paged loan installments as rows with amount, payment mode, date, installment id,
 * settlement status and status, and opens InstallmentDetailsActivity when a row is tapped.
 * PagingDataAdapter supplies the items and uses COMPARATOR to diff old and new pages.
 * onCreateViewHolder always inflates the same row layout into a MainViewHolder, and
 * onBindViewHolder hands the position to its bindData, which reads the item through getItem.
 */
package com.cyterex.retailer.adapters.loans

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.loan.InstallmentDetailsActivity
import com.cyterex.retailer.databinding.RowAutoCollectionInstallmentBinding
import com.cyterex.retailer.enums.loan.InstallmentSettlementStatus
import com.cyterex.retailer.models.loan.installments.LoanInstallment
import com.cyterex.retailer.utils.gone
import com.cyterex.retailer.utils.toCapitalizedLabel
import com.cyterex.retailer.utils.visible

class AutoCollectionInstallmentsListAdapter(private val context: Context) :
    PagingDataAdapter<LoanInstallment, RecyclerView.ViewHolder>(COMPARATOR) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    companion object {
        // Rows are matched across page updates by id, so a changed installment with the same id is
        // updated in place; contents are compared with ==, which calls LoanInstallment's equals.
        private val COMPARATOR = object : DiffUtil.ItemCallback<LoanInstallment>() {
            override fun areItemsTheSame(oldItem: LoanInstallment, newItem: LoanInstallment): Boolean = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: LoanInstallment, newItem: LoanInstallment): Boolean = oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns MainViewHolder, so this check passes for every
        // bound row.
        if (holder is MainViewHolder)
            holder.bindData(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MainViewHolder(
            inflater.inflate(
                R.layout.row_auto_collection_installment,
                parent, false
            )
        )
    }

    inner class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = RowAutoCollectionInstallmentBinding.bind(itemView)

        fun bindData(position: Int) {
            // PagingDataAdapter returns null for a placeholder that has not loaded yet; returning
            // early leaves the recycled row showing its earlier content until the item arrives and
            // the row is bound again.
            val data = getItem(position) ?: return

            binding.tvAmount.text = data.amount_paid.toString()
            binding.tvPaymentMode.text = context.getString(R.string.mode_colon_template, data.payment_method)
            // A null payment_method gives null == true, which is false, so the mode line is hidden
            // for null, empty and whitespace-only values.
            binding.tvPaymentMode.isVisible = data.payment_method?.isNotBlank() == true
            binding.tvDate.text = data.payment_date
            binding.tvInstallmentId.text = context.getString(R.string.installment_id_colon_template, data.id.toString())
            binding.tvSettlementStatus.text = data.settlement_status!!.name.toCapitalizedLabel()
            binding.tvSettlementStatus.backgroundTintList = ColorStateList.valueOf(data.settlement_status!!.color)
            binding.tvStatus.text = data.status
            // The match is exact and case-sensitive. Only "Pending" gets rejected_color; any other
            // value, including null, gets active_color.
            if(data.status=="Pending"){
                binding.tvStatus.setTextColor(context.getColor(R.color.rejected_color))
            }
            else {
                binding.tvStatus.setTextColor(context.getColor(R.color.active_color))
            }

            // Both branches set visibility because views are recycled; otherwise a payout row
            // shown for a processed item could stay visible on a later row.
            if (data.settlement_status == InstallmentSettlementStatus.processed) {
                binding.llPayoutId.visible()
                binding.tvPayoutId.text = data.settlement_acccount!!.payout_id
            } else {
                binding.llPayoutId.gone()
            }

            // The listener is set again on every bind, so each tap uses the data captured for the
            // row's current item.
            binding.root.setOnClickListener {
                context.startActivity(InstallmentDetailsActivity.getIntent(context, data.id!!))
            }
        }
    }
}
