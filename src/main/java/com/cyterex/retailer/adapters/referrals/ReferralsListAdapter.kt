/*
 * Lists the user's referrals, showing for each the referral date, the referred shop's name and the
 * reward keys earned. onSuccessfulResponseFromApi digs the referrals list out of the nested
 * response payload and hands it to setData. MainViewHolder.bindData then looks each item up again
 * by position and fills the row's three text views.
 */
package com.cyterex.retailer.adapters.referrals

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyterex.retailer.R
import com.cyterex.retailer.adapters.BaseAdapter
import com.cyterex.retailer.databinding.RowReferralBinding
import com.cyterex.retailer.models.referrals.Referral
import com.cyterex.retailer.models.referrals.ReferralsData
import com.cyterex.retailer.network.ApiResponse

class ReferralsListAdapter
(context: Context) :
    BaseAdapter<Referral, RecyclerView.ViewHolder>(
        context
    ) {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.row_referral, parent, false)
        return MainViewHolder(view)
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MainViewHolder) {
            holder.bindData(position)
        }
    }

    override fun onSuccessfulResponseFromApi(response: ApiResponse<*>) {
        // The list sits two levels deep: first the payload's data, then its referrals field.
        setData((response.data as ReferralsData).data.referrals)
    }

    inner class MainViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        private val binding = RowReferralBinding.bind(itemView)

        fun bindData(position: Int) {
            val item = getItem(position)

            binding.tvDate.text = item.referred_at
            binding.tvShopName.text = item.referee.shop_name
            // The reward count is shown with a leading plus sign, so 5 is displayed as "+5".
            binding.tvKeys.text = "+${item.referrer_reward_keys}"
        }
    }

}
