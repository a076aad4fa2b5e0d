package com.cyterex.retailer.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyterex.retailer.api.ReferralsApiService
import com.cyterex.retailer.models.referrals.ReferralsData
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.ApiHelper
import javax.inject.Inject

class ReferralsRepository @Inject constructor(private val apiService: ReferralsApiService) {

    private val referralsLiveData = MutableLiveData<ApiResponse<ReferralsData>>()
    val referralsData: LiveData<ApiResponse<ReferralsData>> = referralsLiveData

    suspend fun getReferralsData() {
        ApiHelper.fetchData(
            referralsLiveData,
            { apiService.getReferralsData() },
            { it.status == "success" },
            { it.message }
        )
    }
}
