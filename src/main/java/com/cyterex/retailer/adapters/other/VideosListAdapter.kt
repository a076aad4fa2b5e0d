/*
 * Shows installation videos as a list of rows, each with a title and a thumbnail, and opens the
 * video's link when a row is tapped. onSuccessfulResponseFromApi takes the list out of the
 * response payload and passes it to setData. onCreateItemViewHolder inflates one row layout
 * whatever the view type. bindItemViewHolder hands the position to MainViewHolder, which fetches
 * its item again through getItem.
 */
package com.cyterex.retailer.adapters.other

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyterex.retailer.R
import com.cyterex.retailer.adapters.BaseAdapter
import com.cyterex.retailer.databinding.RowVideoBinding
import com.cyterex.retailer.models.other.InstallationVideosData
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.loadImage
import com.cyterex.retailer.utils.openUrl

class VideosListAdapter
(context: Context) :
    BaseAdapter<InstallationVideosData.Data, RecyclerView.ViewHolder>(
        context
    ) {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.row_video, parent, false)
        return MainViewHolder(view)
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MainViewHolder) {
            holder.bindData(position)
        }
    }

    override fun onSuccessfulResponseFromApi(response: ApiResponse<*>) {
        // The cast expects the payload to be InstallationVideosData, and any other type throws
        // ClassCastException here.
        setData((response.data as InstallationVideosData).data)
    }

    inner class MainViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        private val binding = RowVideoBinding.bind(itemView)

        fun bindData(position: Int) {
            val item = getItem(position)
            binding.tvTitle.text = item.title
            binding.imageView.loadImage(item.thumbnail)

            // The listener captures the item from this bind, so rebinding a reused holder replaces
            // it with the new row's video_url.
            binding.root.setOnClickListener {
                binding.root.context.openUrl(item.video_url)
            }
        }
    }

}
