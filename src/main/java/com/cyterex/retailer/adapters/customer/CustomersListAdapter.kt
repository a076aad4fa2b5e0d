package com.cyterex.retailer.adapters.customer

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyterex.retailer.R
import com.cyterex.retailer.databinding.RowCustomerBinding
import com.cyterex.retailer.models.customer.Customer
import com.cyterex.retailer.utils.loadImage

/**
 * Paging list of customer rows. A row click hands the customer to onClick, which opens its
 * profile.
 */
class CustomersListAdapter(
    private val context: Context,
    private val onClick: (Customer) -> Unit,
) : PagingDataAdapter<Customer, RecyclerView.ViewHolder>(COMPARATOR) {

    private val inflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CustomerViewHolder -> holder.bindData(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CustomerViewHolder(inflater.inflate(R.layout.row_customer, parent, false))

    inner class CustomerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = RowCustomerBinding.bind(itemView)
        fun bindData(position: Int) {
            val customer = getItem(position) ?: return

            binding.run {
                tvCustomerName.text = customer.customer_name
                tvCustomerMobileNo.text = customer.customer_mobile
                tvCustomerAddress.text = customer.customer_full_address
                tvCustomerStatus.text = customer.customer_status.display
                tvCustomerStatus.setTextColor(Color.parseColor(customer.customer_status.color))
                ivCustomerPic.setImageResource(R.drawable.baseline_account_circle_24)
                ivCustomerPic.loadImage(customer.customer_photo)
                root.setOnClickListener { onClick(customer) }
            }
        }
    }

    companion object {
        private val COMPARATOR =
            object : DiffUtil.ItemCallback<Customer>() {
                override fun areItemsTheSame(oldItem: Customer, newItem: Customer): Boolean =
                    oldItem.id == newItem.id

                override fun areContentsTheSame(oldItem: Customer, newItem: Customer): Boolean =
                    oldItem == newItem
            }
    }
}
