package com.cyterex.retailer.adapters.device

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyterex.retailer.R
import com.cyterex.retailer.adapters.BaseAdapter
import com.cyterex.retailer.databinding.RowCustomerSimChangeHistoryBinding
import com.cyterex.retailer.models.device.SimChange
import com.cyterex.retailer.models.device.SimChangeHistoryData
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.naIfEmpty

class SimChangeHistoryListAdapter(private val context: Context) :
    BaseAdapter<SimChange, RecyclerView.ViewHolder>(context) {

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SimChangeViewHolder)
            holder.bindData(position)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SimChangeViewHolder(inflater.inflate(R.layout.row_customer_sim_change_history, parent, false))
    }

    override fun onSuccessfulResponseFromApi(response: ApiResponse<*>) {
        val data = response.data as SimChangeHistoryData
        setData(data.data)
    }

    inner class SimChangeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = RowCustomerSimChangeHistoryBinding.bind(itemView)

        fun bindData(position: Int) {
            val data = getItem(position)

            binding.tvSimOperator.text = context.getString(R.string.sim_operator_template, data.sim_operator.naIfEmpty())
            binding.tvPhoneNumber.text = data.phone_number.naIfEmpty()
            binding.tvDate.text = data.created_at_formatted
        }
    }
}
