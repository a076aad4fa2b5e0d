/*
 * Shows a paged list of Loan records as RecyclerView rows, each summarising the device, the money
 * owed, e-mandate and lock state, loan status and either the activation or the creation date.
 * Paging feeds items through COMPARATOR, which matches rows by loan id and redraws them when the
 * loans differ by equality. Each LoanViewHolder fills its whole row from one Loan on every bind,
 * so a recycled row keeps no state from its last loan. Checkbox changes go to an optional
 * LoanSelectionViewModel that holds the selection outside the adapter, and a row tap opens
 * LoanInfoActivity for that loan's id.
 */
package com.cyterex.retailer.adapters.loans

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.loan.LoanInfoActivity
import com.cyterex.retailer.databinding.RowCustomerLoanBinding
import com.cyterex.retailer.enums.loan.LoanStatus
import com.cyterex.retailer.models.loan.Loan
import com.cyterex.retailer.utils.getColorFromId
import com.cyterex.retailer.utils.gone
import com.cyterex.retailer.utils.loadImage
import com.cyterex.retailer.utils.toCapitalizedLabel
import com.cyterex.retailer.utils.visible
import com.cyterex.retailer.view_models.LoanSelectionViewModel

/**
 * The constructor flags are fixed for the adapter's life: showCustomerDetails toggles the customer
 * block, and enableMultiselect toggles the checkbox; with a null loanSelectionViewModel, checkbox
 * changes are dropped.
 */
class LoansListAdapter(
    private val context: Context,
    private val showCustomerDetails: Boolean,
    private val enableMultiselect: Boolean = true,
    private val loanSelectionViewModel: LoanSelectionViewModel? = null,
) : PagingDataAdapter<Loan, RecyclerView.ViewHolder>(COMPARATOR) {

    /**
     * Built once from the adapter's context and reused for every row inflation.
     */
    private val inflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only LoanViewHolder is created, so this branch is the one that ever runs; other holder
        // types would be left unbound.
        when (holder) {
            is LoanViewHolder -> holder.bindData(position)
        }
    }

    /**
     * One row layout serves every viewType; attachToRoot is false because RecyclerView attaches
     * the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LoanViewHolder(inflater.inflate(R.layout.row_customer_loan, parent, false))

    /**
     * Declared inner so it can reach getItem, context, the flags and the selection view model of
     * the enclosing adapter.
     */
    inner class LoanViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = RowCustomerLoanBinding.bind(itemView)
        fun bindData(position: Int) {
            // PagingDataAdapter returns null for a placeholder not yet loaded; the row then keeps
            // whatever a previous bind left in it.
            val loan = getItem(position) ?: return

            binding.run {
                //row 1
                tvDeviceName.text = String.format("%s %s", loan.mobile_brand, loan.mobile_model)
                tvImeiNo1.text = loan.imei_number_1
                tvImeiNo2.text = loan.imei_number_2
                tvSerialNo.text = loan.serial_number

                //row 2
                tvLoanAmount.text = loan.loan_amount
                // Joins amount and frequency, e.g. emi_amount "500" and frequency "Monthly" give
                // "500/Monthly".
                tvEmiAmount.text =
                    String.format("%s/%s", loan.emi_amount, loan.frequency_of_collection)
                // Shows paid over total, e.g. 3 paid of 12 installments gives "3/12".
                tvInstallmentsPaid.text =
                    String.format("%s/%s", loan.installments_paid, loan.installments)
                tvInstallationType.text = loan.installation_on.value

                //row 3
                llSerialNo.visibility = if (loan.serial_number.isNullOrBlank()) View.GONE else View.VISIBLE
                llImei1.visibility =
                    if (loan.imei_number_1.isNullOrBlank()) View.GONE else View.VISIBLE
                llImei2.visibility =
                    if (loan.imei_number_2.isNullOrBlank()) View.GONE else View.VISIBLE

                // Visibility follows is_emandate_enabled, while the text and tint below are set in
                // both cases.
                tvEMandateStatus.visibility =
                    if (loan.is_emandate_enabled) View.VISIBLE else View.GONE

                // A present subscription_id selects the real status; subscription_status must then
                // be non-null, as !! throws otherwise.
                if (!loan.subscription_id.isNullOrBlank()) {
                    // The status supplies both the label (its name, capitalised) and the tint (its
                    // color).
                    val status = loan.subscription_status!!
                    tvEMandateStatus.text = context.getString(
                        R.string.emandate_status_template,
                        status.name.toCapitalizedLabel()
                    )
                    tvEMandateStatus.backgroundTintList =
                        ColorStateList.valueOf(status.color)
                } else {
                    // not enabled yet
                    tvEMandateStatus.text =
                        context.getString(R.string.emandate_status_template, "Pending")
                    tvEMandateStatus.backgroundTintList =
                        ColorStateList.valueOf(
                            context.getColorFromId(R.color.pending_color)
                        )
                }

                //row 4

                val nextEmiStatus = loan.next_emi_status
                // The next-EMI line appears only for full loans that carry a next_emi_status;
                // every other loan hides it.
                if (nextEmiStatus != null && loan.is_full_loan) {
                    tvNextEmiDate.text = nextEmiStatus.date
                    // Wraps the count in brackets, e.g. a count of 4 shows "(4)".
                    tvNextEmiDayCount.text = "(${nextEmiStatus.count})"
                    // nextEmiStatus.color is read as a color string such as "#RRGGBB";
                    // Color.parseColor throws on a value it cannot parse.
                    tvNextEmiDayCount.setTextColor(
                        Color.parseColor(
                            nextEmiStatus.color
                        )
                    )
                    llNextEmiDate.visible()
                } else {
                    llNextEmiDate.gone()
                }


                tvIsLocked.apply {
                    // The lock badge is shown only for Active loans: red with "locked" when the
                    // device is locked, the active color with "unlocked" otherwise.
                    if (loan.status == LoanStatus.Active) {
                        if (loan.is_device_locked) {
                            // Inside apply on the TextView a bare context would resolve to the
                            // view's own context, so the adapter's context is named explicitly.
                            text = this@LoansListAdapter.context.getString(R.string.locked)
                            backgroundTintList =
                                ColorStateList.valueOf(
                                    this@LoansListAdapter.context.getColorFromId(R.color.rejected_color)
                                )
                        } else {
                            text = this@LoansListAdapter.context.getString(R.string.unlocked)
                            backgroundTintList =
                                ColorStateList.valueOf(
                                    this@LoansListAdapter.context.getColorFromId(R.color.active_color)
                                )
                        }
                        visible()
                    } else {
                        gone()
                    }
                }

                //row 5
                tvStatus.text = loan.status.name
                // Closed loans hide both the device-status title and its value; every other status
                // shows them.
                if (loan.status == LoanStatus.Closed) {
                    tvvDeviceStatus.visibility = View.GONE
                    tvDeviceStatus.visibility = View.GONE
                } else {
                    tvvDeviceStatus.visibility = View.VISIBLE
                    tvDeviceStatus.visibility = View.VISIBLE
                }

                // Each of the four statuses maps to its own tint; the same mapping is repeated for
                // tvDeviceStatus below.
                when (loan.status) {
                    LoanStatus.Pending -> {
                        tvStatus.backgroundTintList = ColorStateList.valueOf(
                            context.getColorFromId(R.color.pending_color)
                        )
                    }
                    LoanStatus.Active -> {
                        tvStatus.backgroundTintList = ColorStateList.valueOf(
                            context.getColorFromId(R.color.active_color)
                        )
                    }
                    LoanStatus.Closed -> {
                        tvStatus.backgroundTintList = ColorStateList.valueOf(
                            context.getColorFromId(R.color.closed_color)
                        )
                    }
                    LoanStatus.Rejected -> {
                        tvStatus.backgroundTintList = ColorStateList.valueOf(
                            context.getColorFromId(R.color.rejected_color)
                        )
                    }
                }

                when (loan.status) {
                    LoanStatus.Pending -> {
                        tvDeviceStatus.backgroundTintList = ColorStateList.valueOf(
                            context.getColorFromId(R.color.pending_color)
                        )
                    }
                    LoanStatus.Active -> {
                        tvDeviceStatus.backgroundTintList = ColorStateList.valueOf(
                            context.getColorFromId(R.color.active_color)
                        )
                    }
                    LoanStatus.Closed -> {
                        tvDeviceStatus.backgroundTintList = ColorStateList.valueOf(
                            context.getColorFromId(R.color.closed_color)
                        )
                    }
                    LoanStatus.Rejected -> {
                        tvDeviceStatus.backgroundTintList = ColorStateList.valueOf(
                            context.getColorFromId(R.color.rejected_color)
                        )
                    }
                }

                // Comparing with true treats a null flag the same as false, so it shows "not
                // activated".
                if (loan.is_customer_app_activated == true) {
                    tvDeviceStatus.text = context.getString(R.string.activated)
                    tvDeviceStatus.setTextColor(context.getColorFromId(R.color.active_color))
                } else {
                    tvDeviceStatus.text = context.getString(R.string.not_activated)
                    tvDeviceStatus.setTextColor(context.getColorFromId(R.color.pending_color))
                }

                //row 6
                tvLoanId.text =
                    context.getString(R.string.loan_id_colon_template, loan.id.toString())

                // When customer details are off the whole block is hidden and its views keep their
                // old contents.
                if (showCustomerDetails) {
                    llCustomerDetails.visible()
                    val customer = loan.customer
                    tvCustomerName.text = customer.customer_name
                    tvCustomerNumber.text = customer.customer_mobile
                    ivCustomerPic.loadImage(customer.customer_photo)
                } else {
                    llCustomerDetails.gone()
                }

                if (enableMultiselect) {
                    checkbox.visible()
                    // The listener is cleared before isChecked is set, so a listener left by this
                    // row's previous loan does not fire and select or unselect the wrong loan.
                    checkbox.setOnCheckedChangeListener(null)
                    // The checked state comes from the view model; a null view model leaves the
                    // box unchecked.
                    checkbox.isChecked =
                        loanSelectionViewModel?.isItemSelected(loan) == true
                } else {
                    checkbox.gone()
                }

                // The listener is set again on every bind so that it captures this bind's loan.
                checkbox.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        loanSelectionViewModel?.selectItem(loan)
                    } else {
                        loanSelectionViewModel?.unselectItem(loan)
                    }
                }

                // A non-blank activation date is shown under its string-resource title; otherwise
                // the same row shows created_at_formatted under the literal title "Created on:".
                val key_activation_date = loan.customer_app_activated_at_formatted
                if (!key_activation_date.isNullOrBlank()) {
                    llKeyActivationDate.visible()
                    tvKeyActivationDate.text = key_activation_date
                    tvKeyActivationDateTitle.text =
                        context.getString(R.string.key_activation_date_colon)
                } else {
                    // The row stays visible in both branches; only its title and value change.
                    llKeyActivationDate.visible()
                    tvKeyActivationDate.text = loan.created_at_formatted
                    tvKeyActivationDateTitle.text =
                        "Created on:"
                }

                // The click captures this bind's loan id, so a recycled row opens the loan it
                // currently shows.
                root.setOnClickListener {
                    context.startActivity(LoanInfoActivity.getIntent(context, loan.id))
                }
            }
        }
    }

    companion object {
        /**
         * DiffUtil callback used by PagingDataAdapter to work out row inserts, moves and redraws
         * when a new page of data arrives.
         */
        private val COMPARATOR =
            object : DiffUtil.ItemCallback<Loan>() {
                override fun areItemsTheSame(
                    oldItem: Loan,
                    newItem: Loan,
                ): Boolean {
                    // Identity is the loan id alone, so an updated loan with the same id is
                    // treated as the same row and redrawn in place rather than replaced.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: Loan,
                    newItem: Loan,
                ): Boolean {
                    // Uses Loan's equals; when it returns false, the row is bound again with the
                    // new data.
                    return oldItem == newItem
                }
            }
    }

}
