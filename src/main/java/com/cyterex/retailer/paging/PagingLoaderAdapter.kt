/*
 * Shows a load-state row for a paged list: a loading view while fetching, an error view with a
 * retry button on failure, and neither when idle. Taps on retry go to the listener supplied by the
 * caller.
 */
package com.cyterex.retailer.paging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyterex.retailer.R
import com.cyterex.retailer.databinding.ItemPagingLoaderBinding

class PagingLoaderAdapter(private val onRetryClickListener: OnRetryClickListener) : LoadStateAdapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) {
        // onCreateViewHolder only ever builds MainViewHolder, so other holder types are simply
        // ignored here.
        if (holder is MainViewHolder)
            holder.bindData(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): RecyclerView.ViewHolder {
        // Passes false for attachToRoot because RecyclerView attaches item views itself.
        return MainViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_paging_loader, parent, false))
    }

    inner class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ItemPagingLoaderBinding.bind(itemView)

        fun bindData(loadState: LoadState) {
            when (loadState) {
                is LoadState.Loading -> {
                    binding.llLoading.visibility = View.VISIBLE
                    binding.llError.visibility = View.GONE
                }
                is LoadState.Error -> {
                    binding.llLoading.visibility = View.GONE
                    binding.llError.visibility = View.VISIBLE
                }
                is LoadState.NotLoading -> {
                    binding.llLoading.visibility = View.GONE
                    binding.llError.visibility = View.GONE
                }
            }
            // The click handler is set again on every bind. It calls the listener whatever state
            // is shown, though the button is visible only inside the error view.
            binding.btnTryAgain.setOnClickListener {
                onRetryClickListener.onRetryClick()
            }
        }
    }

    interface OnRetryClickListener {
        fun onRetryClick()
    }
}
