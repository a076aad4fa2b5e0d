/*
 * Lists the devices signed in to the account, marks the one this app runs on, and lets the user
 * log any device out after confirming. Rows get their data from onSuccessfulResponseFromApi
 * through setData and are filled in by MainViewHolder.bindData. The adapter does not log anything
 * out itself. It passes the chosen device_id to the onLogout callback supplied by its owner, which
 * decides what happens next.
 */
package com.cyterex.retailer.adapters.user

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyterex.retailer.R
import com.cyterex.retailer.adapters.BaseAdapter
import com.cyterex.retailer.databinding.RowActiveDeviceBinding
import com.cyterex.retailer.models.user.ActiveDevice
import com.cyterex.retailer.models.user.ActiveDevicesData
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.deviceId
import com.cyterex.retailer.utils.gone
import com.cyterex.retailer.utils.visible

/**
 * context is kept as a property because bindData needs it for strings, for the current device id
 * and for building the confirmation dialog.
 */
class ActiveDevicesListAdapter(
    private val context: Context,
    private val onLogout: (deviceId: String) -> Unit
) : BaseAdapter<ActiveDevice, RecyclerView.ViewHolder>(context) {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.row_active_device, parent, false)
        return MainViewHolder(view)
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MainViewHolder) {
            holder.bindData(position)
        }
    }

    override fun onSuccessfulResponseFromApi(response: ApiResponse<*>) {
        setData((response.data as ActiveDevicesData).data)
    }

    inner class MainViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        private val binding = RowActiveDeviceBinding.bind(itemView)

        fun bindData(position: Int) {
            val item = getItem(position)
            binding.tvDate.text = item.created_at
            binding.tvDeviceName.text =
                context.getString(R.string.device_name_template, item.device_name)

            // Both branches are needed because holders are reused: a badge shown for this device
            // must be hidden again when the holder later binds another device.
            if (item.device_id == context.deviceId()) {
                binding.badgeYou.visible()
            } else {
                binding.badgeYou.gone()
            }

            binding.btnLogout.setOnClickListener {
                // Only the positive button calls onLogout. The "no" button has a null listener, so
                // it just dismisses the dialog.
                MaterialAlertDialogBuilder(context)
                    .setTitle(context.getString(R.string.are_you_sure))
                    .setMessage(context.getString(R.string.are_you_sure_you_want_to_logout_of_this_device))
                    .setPositiveButton(context.getString(R.string.logout)) { _, _ ->
                        onLogout(item.device_id)
                    }
                    .setNegativeButton(context.getString(R.string.no), null)
                    .show()
            }
        }
    }

}
