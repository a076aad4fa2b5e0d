package com.cyterex.retailer.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyterex.retailer.databinding.ItemErrorBinding
import com.cyterex.retailer.databinding.ItemLoadingBinding
import com.cyterex.retailer.databinding.ItemNoDataBinding
import com.cyterex.retailer.network.ApiResponse

/**
 * A list adapter that shows a single loading, error or no-data row in place of its items.
 * handleApiResponse switches between them; on success the subclass gets the response in
 * onSuccessfulResponseFromApi and calls setData. Item positions passed to subclasses are data
 * positions.
 */
abstract class BaseAdapter<T, VH : RecyclerView.ViewHolder>(
    context: Context,
    private val noDataMsg: String? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    protected val inflater: LayoutInflater = LayoutInflater.from(context)

    private var items: List<T> = emptyList()
    private var state = STATE_DATA
    private var errorMessage: String? = null
    private var tryAgainClickListener: (() -> Unit)? = null

    abstract fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun bindItemViewHolder(holder: VH, position: Int)

    abstract fun onSuccessfulResponseFromApi(response: ApiResponse<*>)

    /**
     * View type of the data row at position; subclasses with several row layouts override it.
     */
    open fun getItemViewTypeForData(position: Int): Int = 0

    fun getItem(position: Int): T = items[position]

    /**
     * Shows the items, or the no-data row when the list is null or empty.
     */
    fun setData(list: List<T>?) {
        items = list ?: emptyList()
        state = if (items.isEmpty()) STATE_NO_DATA else STATE_DATA
        notifyDataSetChanged()
    }

    fun handleApiResponse(response: ApiResponse<*>) {
        when (response) {
            is ApiResponse.Loading -> {
                state = STATE_LOADING
                notifyDataSetChanged()
            }

            is ApiResponse.Error -> {
                state = STATE_ERROR
                errorMessage = response.errorMessage
                notifyDataSetChanged()
            }

            is ApiResponse.Success -> onSuccessfulResponseFromApi(response)
        }
    }

    fun setTryAgainClickListener(listener: () -> Unit) {
        tryAgainClickListener = listener
    }

    override fun getItemCount(): Int = if (state == STATE_DATA) items.size else 1

    override fun getItemViewType(position: Int): Int =
        if (state == STATE_DATA) getItemViewTypeForData(position) else state

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            STATE_LOADING -> StateViewHolder(ItemLoadingBinding.inflate(inflater, parent, false).root)
            STATE_ERROR -> ErrorViewHolder(ItemErrorBinding.inflate(inflater, parent, false))
            STATE_NO_DATA -> NoDataViewHolder(ItemNoDataBinding.inflate(inflater, parent, false))
            else -> onCreateItemViewHolder(parent, viewType)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is StateViewHolder -> Unit
            is ErrorViewHolder -> {
                if (!errorMessage.isNullOrBlank()) holder.binding.tvError.text = errorMessage
                holder.binding.btnTryAgain.setOnClickListener { tryAgainClickListener?.invoke() }
            }

            is NoDataViewHolder -> noDataMsg?.let { holder.binding.tvNoDataFound.text = it }
            else -> bindItemViewHolder(holder as VH, position)
        }
    }

    private class StateViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private class ErrorViewHolder(val binding: ItemErrorBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class NoDataViewHolder(val binding: ItemNoDataBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        // Negative, so they never collide with the subclasses' own view types.
        private const val STATE_DATA = 0
        private const val STATE_LOADING = -1
        private const val STATE_ERROR = -2
        private const val STATE_NO_DATA = -3
    }
}
