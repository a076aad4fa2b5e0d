package com.cyterex.retailer.repo

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyterex.retailer.api.DeviceApiService
import com.cyterex.retailer.models.BaseResponse
import com.cyterex.retailer.models.device.CommandHistoryData
import com.cyterex.retailer.models.device.CustomerContactsData
import com.cyterex.retailer.models.device.CustomerPhoneNumbersData
import com.cyterex.retailer.models.device.DeviceInfoData
import com.cyterex.retailer.models.device.DeviceLocationsData
import com.cyterex.retailer.models.device.OfflineUnlockKeyData
import com.cyterex.retailer.models.device.SimChangeHistoryData
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.ApiHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class DeviceRepository @Inject constructor(
    private val apiService: DeviceApiService,
    @ApplicationContext private val context: Context
) {
    private val deviceInfoLiveData = MutableLiveData<ApiResponse<DeviceInfoData>>()
    val deviceInfoData: LiveData<ApiResponse<DeviceInfoData>> = deviceInfoLiveData

    private val commandLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val commandData: LiveData<ApiResponse<BaseResponse>> = commandLiveData

    private val commandHistoryLiveData = MutableLiveData<ApiResponse<CommandHistoryData>>()
    val commandHistoryData: LiveData<ApiResponse<CommandHistoryData>> = commandHistoryLiveData

    private val locationsLiveData = MutableLiveData<ApiResponse<DeviceLocationsData>>()
    val locationsData: LiveData<ApiResponse<DeviceLocationsData>> = locationsLiveData

    private val contactsLiveData = MutableLiveData<ApiResponse<CustomerContactsData>>()
    val contactsData: LiveData<ApiResponse<CustomerContactsData>> = contactsLiveData

    private val phoneNumbersLiveData = MutableLiveData<ApiResponse<CustomerPhoneNumbersData>>()
    val phoneNumbersData: LiveData<ApiResponse<CustomerPhoneNumbersData>> = phoneNumbersLiveData

    private val simChangeHistoryLiveData = MutableLiveData<ApiResponse<SimChangeHistoryData>>()
    val simChangeHistoryData: LiveData<ApiResponse<SimChangeHistoryData>> = simChangeHistoryLiveData

    private val offlineUnlockKeyLiveData = MutableLiveData<ApiResponse<OfflineUnlockKeyData>>()
    val offlineUnlockKeyData: LiveData<ApiResponse<OfflineUnlockKeyData>> = offlineUnlockKeyLiveData

    suspend fun getDeviceInfo(loanId: Int) {
        ApiHelper.fetchData(
            data = deviceInfoLiveData,
            apiCall = { apiService.getDeviceInfo(loanId) },
            isSuccess = { it.status == "success" },
            errorMessage = { it.message },
        )
    }

    /**
     * state is given for the on/off features and amount for the EMI reminders; the other commands
     * send only their name.
     */
    suspend fun sendCommand(loanId: Int, command: String, state: Boolean? = null, amount: String? = null) {
        ApiHelper.fetchData(
            data = commandLiveData,
            apiCall = { apiService.sendCommand(loanId, command, state, amount) },
            isSuccess = { it.status == "success" },
            errorMessage = { it.message },
        )
    }

    suspend fun getCommandHistory(loanId: Int) {
        ApiHelper.fetchData(
            data = commandHistoryLiveData,
            apiCall = { apiService.getCommandHistory(loanId) },
            isSuccess = { it.status == "success" },
            errorMessage = { it.message },
        )
    }

    suspend fun getLocations(loanId: Int) {
        ApiHelper.fetchData(
            data = locationsLiveData,
            apiCall = { apiService.getLocations(loanId) },
            isSuccess = { it.status == "success" },
            errorMessage = { it.message },
        )
    }

    suspend fun getContacts(loanId: Int) {
        ApiHelper.fetchData(
            data = contactsLiveData,
            apiCall = { apiService.getContacts(loanId) },
            isSuccess = { it.status == "success" },
            errorMessage = { it.message },
        )
    }

    suspend fun getPhoneNumbers(loanId: Int) {
        ApiHelper.fetchData(
            data = phoneNumbersLiveData,
            apiCall = { apiService.getPhoneNumbers(loanId) },
            isSuccess = { it.status == "success" },
            errorMessage = { it.message },
        )
    }

    suspend fun getSimChangeHistory(loanId: Int) {
        ApiHelper.fetchData(
            data = simChangeHistoryLiveData,
            apiCall = { apiService.getSimChangeHistory(loanId) },
            isSuccess = { it.status == "success" },
            errorMessage = { it.message },
        )
    }

    suspend fun generateOfflineUnlockKey(loanId: Int) {
        ApiHelper.fetchData(
            data = offlineUnlockKeyLiveData,
            apiCall = { apiService.generateOfflineUnlockKey(loanId) },
            isSuccess = { it.status == "success" },
            errorMessage = { it.message },
        )
    }
}
