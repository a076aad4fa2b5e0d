package com.cyterex.retailer.adapters.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyterex.retailer.databinding.RowSliderImageBinding
import com.cyterex.retailer.models.home.Banner
import com.cyterex.retailer.utils.loadImage
import com.cyterex.retailer.utils.openUrl

/**
 * Dashboard banner pages for the ViewPager2. A banner with a url opens it when tapped.
 */
class BannersListAdapter(private val context: Context) :
    RecyclerView.Adapter<BannersListAdapter.MainViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private var banners: List<Banner> = emptyList()

    /**
     * Null entries are skipped.
     */
    fun setData(list: List<Banner?>) {
        banners = list.filterNotNull()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = banners.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder =
        MainViewHolder(RowSliderImageBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        holder.bindData(banners[position])
    }

    inner class MainViewHolder(private val binding: RowSliderImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindData(banner: Banner) {
            binding.imageView.loadImage(banner.image)
            val url = banner.url
            if (url.isNullOrBlank()) {
                binding.root.setOnClickListener(null)
            } else {
                binding.root.setOnClickListener { context.openUrl(url) }
            }
        }
    }
}
