package com.cyterex.retailer.paging.loan

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.cyterex.retailer.api.LoanApiService
import com.cyterex.retailer.enums.loan.InstallmentSettlementStatusFilter
import com.cyterex.retailer.models.loan.installments.LoanInstallment
import retrofit2.HttpException

class AutoCollectionInstallmentsPagingSource(
    private val apiService: LoanApiService,
    private val status: InstallmentSettlementStatusFilter,
    private val sQuery: String?
) : PagingSource<Int, LoanInstallment>() {

    override fun getRefreshKey(state: PagingState<Int, LoanInstallment>): Int? {
        return state.anchorPosition?.let {
            state.closestPageToPosition(it)?.prevKey?.plus(1) ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LoanInstallment> {
        return try {
            // Pages start at 1, and the first load has no key.
            val page = params.key ?: 1
            val response = apiService.getAutoCollectionInstallments(page, status.name, sQuery)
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
