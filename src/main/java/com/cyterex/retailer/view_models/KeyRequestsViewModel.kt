package com.cyterex.retailer.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyterex.retailer.models.BaseResponse
import com.cyterex.retailer.models.key_requests.KeyRequestsData
import com.cyterex.retailer.models.key_requests.KeysHistoryData
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.repo.KeyRequestsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class KeyRequestsViewModel @Inject constructor(private val repository: KeyRequestsRepository) : ViewModel() {

    /**
     * Set by RequestKeysDialog after a successful request so the host list reloads.
     */
    private val mutableShouldRefreshData = MutableLiveData<Boolean>()

    val shouldRefreshData: LiveData<Boolean>
        get() = mutableShouldRefreshData

    fun shouldRefreshData(value: Boolean) {
        mutableShouldRefreshData.value = value
    }

    val requestCreateData: LiveData<ApiResponse<BaseResponse>>
        get() = repository.requestCreateData

    fun createRequest(keys: String, keyType: String) {
        viewModelScope.launch {
            repository.createRequest(keys, keyType)
        }
    }

    val keyRequestsData: LiveData<ApiResponse<KeyRequestsData>>
        get() = repository.keyRequestsData

    fun getKeyRequests() {
        viewModelScope.launch {
            repository.getKeyRequests()
        }
    }

    val keysHistoryData: LiveData<ApiResponse<KeysHistoryData>>
        get() = repository.keysHistoryData

    fun getKeysHistory() {
        viewModelScope.launch {
            repository.getKeysHistory()
        }
    }
}
