package com.cyterex.retailer.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyterex.retailer.api.KeyRequestsApiService
import com.cyterex.retailer.models.BaseResponse
import com.cyterex.retailer.models.key_requests.KeyRequestsData
import com.cyterex.retailer.models.key_requests.KeysHistoryData
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.ApiHelper
import javax.inject.Inject

class KeyRequestsRepository @Inject constructor(private val apiService: KeyRequestsApiService) {

    private val requestCreateLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val requestCreateData: LiveData<ApiResponse<BaseResponse>> = requestCreateLiveData

    suspend fun createRequest(keys: String, keyType: String) {
        ApiHelper.fetchData(
            requestCreateLiveData,
            { apiService.createRequest(keys, keyType) },
            { it.status == "success" },
            { it.message }
        )
    }

    private val keyRequestsLiveData = MutableLiveData<ApiResponse<KeyRequestsData>>()
    val keyRequestsData: LiveData<ApiResponse<KeyRequestsData>> = keyRequestsLiveData

    suspend fun getKeyRequests() {
        ApiHelper.fetchData(
            keyRequestsLiveData,
            { apiService.getKeyRequests() },
            { it.status == "success" },
            { it.message }
        )
    }

    private val keysHistoryLiveData = MutableLiveData<ApiResponse<KeysHistoryData>>()
    val keysHistoryData: LiveData<ApiResponse<KeysHistoryData>> = keysHistoryLiveData

    suspend fun getKeysHistory() {
        ApiHelper.fetchData(
            keysHistoryLiveData,
            { apiService.getKeysHistory() },
            { it.status == "success" },
            { it.message }
        )
    }
}
