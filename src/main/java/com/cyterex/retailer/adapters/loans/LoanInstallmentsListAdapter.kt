/*
 * Lists a loan's installments and picks a tap action for each row from its auto-collection flag,
 * status, e-mandate flag and transactions. Auto-collection rows open InstallmentDetailsActivity.
 * Other rows call the caller's onClick or onMarkUnpaid, or have no tap action. allowDelete
 * controls whether paid rows can be marked unpaid. Data arrives through
 * onSuccessfulResponseFromApi, which passes the response's installment list to setData, and the
 * history button sends a row's transactions to onViewHistoryClicked.
 */
package com.cyterex.retailer.adapters.loans

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.loan.InstallmentDetailsActivity
import com.cyterex.retailer.adapters.BaseAdapter
import com.cyterex.retailer.databinding.RowLoanInstallmentBinding
import com.cyterex.retailer.models.loan.installments.InstallmentTransaction
import com.cyterex.retailer.models.loan.installments.LoanInstallment
import com.cyterex.retailer.models.loan.installments.LoanInstallmentsData
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.gone
import com.cyterex.retailer.utils.visible

class LoanInstallmentsListAdapter(
    private val context: Context,
    private val allowDelete: Boolean,
    private val onClick: ((LoanInstallment) -> Unit)? = null,
    private val onMarkUnpaid: ((LoanInstallment) -> Unit)? = null,
    private val onViewHistoryClicked: ((ArrayList<InstallmentTransaction>) -> Unit)? = null
) :
    BaseAdapter<LoanInstallment, RecyclerView.ViewHolder>(context) {

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoanViewHolder)
            holder.bindData(position)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LoanViewHolder(
            inflater.inflate(
                R.layout.row_loan_installment,
                parent, false
            )
        )
    }

    override fun onSuccessfulResponseFromApi(response: ApiResponse<*>) {
        // response.data must be a LoanInstallmentsData. The as cast throws for any other type or
        // for null.
        val data = response.data as LoanInstallmentsData
        setData(data.data)
    }

    inner class LoanViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = RowLoanInstallmentBinding.bind(itemView)

        fun bindData(position: Int) {
            val data = getItem(position)

            binding.tvAmountLeft.text = "Pending: " + data.pending_amount
            binding.tvPaymentMode.text = context.getString(R.string.mode_colon_template, data.payment_method)
            binding.tvPaymentMode.isVisible = data.payment_method?.isNotBlank() == true

            val amountPaid = data.amount_paid
            // For example, amount_paid 0 hides the paid line, and 500 shows "Paid: 500".
            if (amountPaid > 0) {
                binding.tvAmountPaid.visible()
                binding.tvAmountPaid.text = "Paid: $amountPaid"
            }
            else
                binding.tvAmountPaid.gone()

            val remarks = data.remarks
            if (remarks.isNullOrBlank()) {
                binding.tvRemarks.gone()
            } else {
                binding.tvRemarks.visible()
                binding.tvRemarks.text = context.getString(R.string.remarks_colon_template, data.remarks)
            }

            binding.tvDate.text = data.payment_date

            binding.tvInstallmentNumber.text = context.getString(R.string.installment_number_template, data.installment_number.toString())

            binding.tvStatus.text = data.status
            if (data.is_auto_collection) {
                binding.root.setOnClickListener {

                    // An auto-collection installment with no id cannot be opened, so the tap is
                    // ignored.
                    if (data.id == null) return@setOnClickListener

                    context.startActivity(InstallmentDetailsActivity.getIntent(context, data.id!!))
                }
            } else {
                // Worked cases: status "Paid" with allowDelete true calls onMarkUnpaid. "Paid"
                // with allowDelete false sets no action. "Pending" with an e-mandate and no
                // transactions also sets no action, because it is not "Paid". Any other "Pending"
                // row calls onClick.
                if (data.status != "Pending" || (data.is_emandate_enabled && data.transactions.isEmpty())) {
                    if (data.status == "Paid" && allowDelete) {
                        binding.root.setOnClickListener {
                            onMarkUnpaid?.invoke(data)
                        }
                    } else {
                        // The listener is cleared so that a recycled view does not keep a tap
                        // action from the row it showed before.
                        binding.root.setOnClickListener(null)
                    }
                } else {
                    binding.root.setOnClickListener {
                        onClick?.invoke(data)
                    }
                }
            }

            // As in the status text, only an exact "Pending" gets rejected_color. Every other
            // status gets active_color.
            if(data.status=="Pending"){
                binding.tvStatus.setTextColor(context.getColor(R.color.rejected_color))
            }
            else {
                binding.tvStatus.setTextColor(context.getColor(R.color.active_color))
            }

            // The history button appears only when there are transactions to show and the row is
            // not auto-collection. Auto-collection rows use the details screen instead.
            binding.btnViewHistory.isVisible = data.transactions.isNotEmpty() && !data.is_auto_collection
            binding.btnViewHistory.setOnClickListener {
                onViewHistoryClicked?.invoke(data.transactions)
            }
        }
    }
}
