package com.cyterex.retailer.adapters.device

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyterex.retailer.R
import com.cyterex.retailer.adapters.BaseAdapter
import com.cyterex.retailer.databinding.RowCommandHistoryBinding
import com.cyterex.retailer.models.device.CommandHistoryData
import com.cyterex.retailer.models.device.DeviceCommand
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.toCapitalizedLabel

class CommandHistoryListAdapter(private val context: Context) :
    BaseAdapter<DeviceCommand, RecyclerView.ViewHolder>(context) {

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommandViewHolder)
            holder.bindData(position)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CommandViewHolder(inflater.inflate(R.layout.row_command_history, parent, false))
    }

    override fun onSuccessfulResponseFromApi(response: ApiResponse<*>) {
        val data = response.data as CommandHistoryData
        setData(data.data)
    }

    inner class CommandViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = RowCommandHistoryBinding.bind(itemView)

        fun bindData(position: Int) {
            val data = getItem(position)

            binding.tvCommand.text = data.command.toCapitalizedLabel()
            binding.tvDate.text = data.created_at_formatted
            if (data.is_executed) {
                binding.tvStatus.text = context.getString(R.string.executed)
                binding.tvStatus.setTextColor(context.getColor(R.color.active_color))
            } else {
                binding.tvStatus.text = context.getString(R.string.waiting_for_execution)
                binding.tvStatus.setTextColor(context.getColor(R.color.rejected_color))
            }
        }
    }
}
