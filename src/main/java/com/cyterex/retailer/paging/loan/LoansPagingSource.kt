package com.cyterex.retailer.paging.loan

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyterex.retailer.api.LoanApiService
import com.cyterex.retailer.enums.loan.InstallationTypeFilter
import com.cyterex.retailer.fragments.loan.LoansFragment
import com.cyterex.retailer.models.loan.Loan
import com.cyterex.retailer.utils.formatMillisToServerDate
import retrofit2.HttpException

class LoansPagingSource(
    private val apiService: LoanApiService,
    private val status: LoansFragment.Status,
    private val customerId: Int?,
    private val sQuery: String?,
    private val installationType: InstallationTypeFilter?,
    private val date: Long?
) : PagingSource<Int, Loan>() {

    override fun getRefreshKey(state: PagingState<Int, Loan>): Int? {
        return state.anchorPosition?.let {
            state.closestPageToPosition(it)?.prevKey?.plus(1) ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Loan> {
        return try {
            // Pages start at 1, and the first load has no key.
            val page = params.key ?: 1
            val response = apiService.getLoans(
                page,
                status.name,
                customerId,
                sQuery,
                installationType?.name?.lowercase(),
                date?.formatMillisToServerDate()
            )
            val body = response.body() ?: throw HttpException(response)
            // A 2xx body with any status other than "success" fails the load with the server's
            // message.
            if (body.status != "success") throw Exception(body.message)
            LoadResult.Page(
                data = body.data.data,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (body.data.data.isNotEmpty()) page + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
