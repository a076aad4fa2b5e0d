/*
 * Shows the user's notifications in two row styles: due alerts with customer and EMI details, and
 * general notifications with an optional title, an optional image and an unread badge.
 * getItemViewTypeForData picks the type for each item, onCreateItemViewHolder inflates the
 * matching layout and holder, and bindItemViewHolder sends the position to that holder's bindData.
 * When a response arrives, onSuccessfulResponseFromApi stores the list and then calls
 * markReadCallback. Tapping a row either opens a loan screen for a numeric action_url or opens the
 * text as a link.
 */
package com.cyterex.retailer.adapters.user

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.loan.InstallmentDetailsActivity
import com.cyterex.retailer.activities.loan.LoanInfoActivity
import com.cyterex.retailer.adapters.BaseAdapter
import com.cyterex.retailer.databinding.RowDueAlertBinding
import com.cyterex.retailer.databinding.RowNotificationBinding
import com.cyterex.retailer.enums.user.NotificationActionType
import com.cyterex.retailer.models.user.Notification
import com.cyterex.retailer.models.user.NotificationsData
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.gone
import com.cyterex.retailer.utils.isNumeric
import com.cyterex.retailer.utils.loadImage
import com.cyterex.retailer.utils.openUrl
import com.cyterex.retailer.utils.visible

class NotificationsListAdapter(
    private val context: Context,
    private val markReadCallback: () -> Unit
) : BaseAdapter<Notification, RecyclerView.ViewHolder>(context) {

    // Due alerts (type 1) use their own row layout
    override fun getItemViewTypeForData(position: Int): Int {
        // Any type other than the exact string "due_alert" maps to 0, which gives the general
        // notification row.
        return if (getItem(position).type == "due_alert") 1 else 0
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 must match the value returned by getItemViewTypeForData, and every other value
        // falls through to the general row.
        if (viewType == 1) {
            val view = inflater.inflate(R.layout.row_due_alert, parent, false)
            return DueAlertViewHolder(view)
        }
        val view = inflater.inflate(R.layout.row_notification, parent, false)
        return MainViewHolder(view)
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MainViewHolder -> holder.bindData(position)
            is DueAlertViewHolder -> holder.bindData(position)
        }
    }

    override fun onSuccessfulResponseFromApi(response: ApiResponse<*>) {
        setData((response.data as NotificationsData).data)
        // markReadCallback runs after setData on every successful load, including when the list is
        // empty.
        markReadCallback()
    }

    inner class DueAlertViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val binding = RowDueAlertBinding.bind(itemView)

        fun bindData(position: Int) {
            val item = getItem(position)
            binding.tvCustomerName.text = item.customer_name ?: ""
            binding.tvCustomerNumber.text = item.customer_mobile ?: ""
            binding.tvEmiAmount.text = "${item.emi_amount}"
            // A click action is attached only when action_url has non-blank text; otherwise a
            // reused holder's earlier one is removed.
            if (!item.action_url.isNullOrBlank()) {
                binding.root.setOnClickListener {
                    // isDigitsOnly picks the branch, so "1234" opens LoanInfoActivity for loan
                    // 1234 and any other text is opened as a URL. A digit string too large for an
                    // Int makes parseInt throw when the row is tapped.
                    if (TextUtils.isDigitsOnly(item.action_url)) {
                        context.startActivity(
                            LoanInfoActivity.getIntent(
                                context,
                                Integer.parseInt(item.action_url)
                            )
                        )
                    } else {
                        context.openUrl(item.action_url!!)
                    }
                }
            } else {
                binding.root.setOnClickListener(null)
            }
            binding.tvDate.text = item.created_at
        }
    }

    inner class MainViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        private val binding = RowNotificationBinding.bind(itemView)

        fun bindData(position: Int) {
            val item = getItem(position)

            // Title and image each hide their view when blank and set it visible again otherwise,
            // because a reused holder may have hidden it for an earlier item.
            if (item.title.isNullOrBlank()) {
                binding.tvTitle.gone()
            } else {
                binding.tvTitle.visible()
                binding.tvTitle.text = item.title
            }

            binding.tvDesc.text = item.description

            binding.tvDate.text = item.created_at

            if (item.image.isNullOrBlank()) {
                binding.imageView.gone()
            } else {
                binding.imageView.visible()
                binding.imageView.loadImage(item.image)
            }

            if (!item.action_url.isNullOrBlank()) {
                // When an action_type is set, action_url is parsed as an integer id: loan opens
                // LoanInfoActivity and loan_collection opens InstallmentDetailsActivity. Without
                // an action_type, the check below decides.
                if (item.action_type != null) {
                    binding.root.setOnClickListener {
                        when (item.action_type) {
                            NotificationActionType.loan ->
                                context.startActivity(
                                    LoanInfoActivity.getIntent(
                                        context,
                                        Integer.parseInt(item.action_url!!)
                                    )
                                )

                            NotificationActionType.loan_collection ->
                                context.startActivity(
                                    InstallmentDetailsActivity.getIntent(
                                        context,
                                        Integer.parseInt(item.action_url!!)
                                    )
                                )
                        }
                    }
                } else {
                    binding.root.setOnClickListener {
                        // When isNumeric holds, the text is parsed as a loan id for
                        // LoanInfoActivity. Otherwise it is passed to openUrl as a link.
                        if (item.action_url!!.isNumeric()) {
                            context.startActivity(
                                LoanInfoActivity.getIntent(
                                    context,
                                    Integer.parseInt(item.action_url)
                                )
                            )
                        } else {
                            binding.root.context.openUrl(item.action_url)
                        }
                    }
                }
            } else {
                // A reused holder may still carry an earlier row's action.
                binding.root.setOnClickListener(null)
            }

            // A true is_readed hides the "new" badge and false shows it, with both branches set
            // because holders are reused.
            if (item.is_readed) {
                binding.badgeNew.gone()
            } else {
                binding.badgeNew.visible()
            }
        }
    }

}
