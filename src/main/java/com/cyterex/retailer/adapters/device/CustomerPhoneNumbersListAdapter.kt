package com.cyterex.retailer.adapters.device

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyterex.retailer.R
import com.cyterex.retailer.adapters.BaseAdapter
import com.cyterex.retailer.databinding.RowCustomerPhoneNumberBinding
import com.cyterex.retailer.models.device.CustomerPhoneNumber
import com.cyterex.retailer.models.device.CustomerPhoneNumbersData
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.naIfEmpty

class CustomerPhoneNumbersListAdapter(private val context: Context) :
    BaseAdapter<CustomerPhoneNumber, RecyclerView.ViewHolder>(context) {

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PhoneNumberViewHolder)
            holder.bindData(position)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PhoneNumberViewHolder(inflater.inflate(R.layout.row_customer_phone_number, parent, false))
    }

    override fun onSuccessfulResponseFromApi(response: ApiResponse<*>) {
        val data = response.data as CustomerPhoneNumbersData
        setData(data.data)
    }

    inner class PhoneNumberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = RowCustomerPhoneNumberBinding.bind(itemView)

        fun bindData(position: Int) {
            val data = getItem(position)

            binding.tvPhoneNumber.text = data.phone_number
            binding.tvSimOperator.text = context.getString(R.string.sim_operator_template, data.sim_operator.naIfEmpty())
        }
    }
}
