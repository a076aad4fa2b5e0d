package com.cyterex.retailer.adapters.key_requests

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyterex.retailer.R
import com.cyterex.retailer.adapters.BaseAdapter
import com.cyterex.retailer.databinding.RowKeysHistoryBinding
import com.cyterex.retailer.models.key_requests.KeysHistory
import com.cyterex.retailer.models.key_requests.KeysHistoryData
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.getColorFromId
import com.cyterex.retailer.utils.gone
import com.cyterex.retailer.utils.visible

class KeysHistoryListAdapter(private val context: Context) :
    BaseAdapter<KeysHistory, RecyclerView.ViewHolder>(context) {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.row_keys_history, parent, false)
        return MainViewHolder(view)
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MainViewHolder) {
            holder.bindData(position)
        }
    }

    override fun onSuccessfulResponseFromApi(response: ApiResponse<*>) {
        setData((response.data as KeysHistoryData).data)
    }

    inner class MainViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        private val binding = RowKeysHistoryBinding.bind(itemView)

        fun bindData(position: Int) {
            val item = getItem(position)

            binding.tvKeyType.text = item.key_type
            // Credits show as "+5" in the active colour, debits as "-5" in the rejected colour.
            val isCredit = item.type == "credit"
            binding.tvKeys.text = if (isCredit) "+${item.keys}" else "-${item.keys}"
            binding.tvKeys.setTextColor(
                context.getColorFromId(if (isCredit) R.color.active_color else R.color.rejected_color)
            )
            if (item.description.isNullOrBlank()) {
                binding.tvDesc.gone()
            } else {
                binding.tvDesc.visible()
                binding.tvDesc.text = item.description
            }
            binding.tvDate.text = item.created_at
        }
    }
}
