/*
 * Loads customers page by page from the API, filtered by status and an optional search query. Page
 * numbers serve as keys and start at 1.
 */
package com.cyterex.retailer.paging.customer

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyterex.retailer.api.CustomerApiService
import com.cyterex.retailer.models.customer.Customer

class CustomersPagingSource(private val apiService: CustomerApiService, private val status: String, private val sQuery: String?) : PagingSource<Int, Customer>() {

    override fun getRefreshKey(state: PagingState<Int, Customer>): Int? {
        return state.anchorPosition?.let {
            // Maps the anchor to its page number. For example, a prevKey of 2 gives 3, or a
            // nextKey of 4 gives 3.
            state.closestPageToPosition(it)?.prevKey?.plus(1) ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Customer> {
        return try {
            val page = params.key ?: 1
            val response = apiService.getAllCustomers(page, status, sQuery)
            LoadResult.Page(
                data = response.data.data,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (response.data.data.isNotEmpty()) page + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
