package com.cyterex.retailer.adapters.key_requests

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyterex.retailer.R
import com.cyterex.retailer.adapters.BaseAdapter
import com.cyterex.retailer.databinding.RowKeyRequestBinding
import com.cyterex.retailer.models.key_requests.KeyRequest
import com.cyterex.retailer.models.key_requests.KeyRequestsData
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.getColorFromId
import com.cyterex.retailer.utils.gone
import com.cyterex.retailer.utils.visible

class KeyRequestsListAdapter(private val context: Context) :
    BaseAdapter<KeyRequest, RecyclerView.ViewHolder>(context) {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.row_key_request, parent, false)
        return MainViewHolder(view)
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MainViewHolder) {
            holder.bindData(position)
        }
    }

    override fun onSuccessfulResponseFromApi(response: ApiResponse<*>) {
        setData((response.data as KeyRequestsData).data)
    }

    inner class MainViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        private val binding = RowKeyRequestBinding.bind(itemView)

        fun bindData(position: Int) {
            val item = getItem(position)

            binding.tvKeyType.text = item.key_type
            binding.tvKeys.text = context.getString(R.string.keys_colon_template, item.keys.toString())
            binding.tvStatus.text = item.status
            binding.tvStatus.setTextColor(
                context.getColorFromId(
                    when (item.status) {
                        "Approved" -> R.color.active_color
                        "Rejected" -> R.color.rejected_color
                        else -> R.color.pending_color
                    }
                )
            )
            // Both branches set visibility, because holders are reused across rows.
            if (item.remarks.isNullOrBlank()) {
                binding.tvRemarks.gone()
            } else {
                binding.tvRemarks.visible()
                binding.tvRemarks.text = context.getString(R.string.remarks_colon_template, item.remarks)
            }
            binding.tvDate.text = item.created_at
        }
    }
}
