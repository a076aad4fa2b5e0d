package com.cyterex.retailer.adapters.device

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyterex.retailer.R
import com.cyterex.retailer.adapters.BaseAdapter
import com.cyterex.retailer.databinding.RowCustomerContactBinding
import com.cyterex.retailer.models.device.CustomerContact
import com.cyterex.retailer.models.device.CustomerContactsData
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.naIfEmpty

class CustomerContactsListAdapter(context: Context) :
    BaseAdapter<CustomerContact, RecyclerView.ViewHolder>(context) {

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContactViewHolder)
            holder.bindData(position)
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ContactViewHolder(inflater.inflate(R.layout.row_customer_contact, parent, false))
    }

    override fun onSuccessfulResponseFromApi(response: ApiResponse<*>) {
        val data = response.data as CustomerContactsData
        setData(data.data)
    }

    inner class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = RowCustomerContactBinding.bind(itemView)

        fun bindData(position: Int) {
            val data = getItem(position)

            binding.tvContactName.text = data.name.naIfEmpty()
            binding.tvPhoneNumber.text = data.phone_number
            // The first letter of the name, or "#" for a contact saved without one.
            binding.tvShortName.text = data.name?.trim()?.firstOrNull()?.uppercase() ?: "#"
        }
    }
}
