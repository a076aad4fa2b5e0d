package com.cyterex.retailer.adapters.device

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView
import com.cyterex.retailer.R
import com.cyterex.retailer.adapters.BaseAdapter
import com.cyterex.retailer.databinding.RowDeviceLocationBinding
import com.cyterex.retailer.models.device.DeviceLocation
import com.cyterex.retailer.models.device.DeviceLocationsData
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.showToast

class DeviceLocationsListAdapter(private val context: Context) :
    BaseAdapter<DeviceLocation, RecyclerView.ViewHolder>(context) {

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LocationViewHolder)
            holder.bindData(position)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LocationViewHolder(inflater.inflate(R.layout.row_device_location, parent, false))
    }

    override fun onSuccessfulResponseFromApi(response: ApiResponse<*>) {
        val data = response.data as DeviceLocationsData
        setData(data.data)
    }

    inner class LocationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = RowDeviceLocationBinding.bind(itemView)

        fun bindData(position: Int) {
            val data = getItem(position)

            binding.tvLatitude.text = context.getString(R.string.latitude_template, data.latitude)
            binding.tvLongitude.text = context.getString(R.string.longitude_template, data.longitude)
            binding.tvDate.text = data.created_at_formatted
            binding.btnViewInMaps.setOnClickListener {
                // A geo URI with a query pin, so any maps app can show the point.
                val uri = "geo:${data.latitude},${data.longitude}?q=${data.latitude},${data.longitude}"
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri.toUri()))
                } catch (e: ActivityNotFoundException) {
                    context.showToast(context.getString(R.string.no_activity_found_to_perform_this_action))
                }
            }
        }
    }
}
