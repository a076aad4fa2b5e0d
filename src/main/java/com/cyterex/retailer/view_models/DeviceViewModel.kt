package com.cyterex.retailer.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyterex.retailer.models.BaseResponse
import com.cyterex.retailer.models.device.CommandHistoryData
import com.cyterex.retailer.models.device.CustomerContactsData
import com.cyterex.retailer.models.device.CustomerPhoneNumbersData
import com.cyterex.retailer.models.device.DeviceInfoData
import com.cyterex.retailer.models.device.DeviceLocationsData
import com.cyterex.retailer.models.device.OfflineUnlockKeyData
import com.cyterex.retailer.models.device.SimChangeHistoryData
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.repo.DeviceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DeviceViewModel @Inject constructor(private val repository: DeviceRepository) : ViewModel() {

    val deviceInfoData: LiveData<ApiResponse<DeviceInfoData>>
        get() = repository.deviceInfoData

    fun getDeviceInfo(loanId: Int) {
        viewModelScope.launch {
            repository.getDeviceInfo(loanId)
        }
    }

    val commandData: LiveData<ApiResponse<BaseResponse>>
        get() = repository.commandData

    fun sendCommand(loanId: Int, command: String, state: Boolean? = null, amount: String? = null) {
        viewModelScope.launch {
            repository.sendCommand(loanId, command, state, amount)
        }
    }

    val commandHistoryData: LiveData<ApiResponse<CommandHistoryData>>
        get() = repository.commandHistoryData

    fun getCommandHistory(loanId: Int) {
        viewModelScope.launch {
            repository.getCommandHistory(loanId)
        }
    }

    val locationsData: LiveData<ApiResponse<DeviceLocationsData>>
        get() = repository.locationsData

    fun getLocations(loanId: Int) {
        viewModelScope.launch {
            repository.getLocations(loanId)
        }
    }

    val contactsData: LiveData<ApiResponse<CustomerContactsData>>
        get() = repository.contactsData

    fun getContacts(loanId: Int) {
        viewModelScope.launch {
            repository.getContacts(loanId)
        }
    }

    val phoneNumbersData: LiveData<ApiResponse<CustomerPhoneNumbersData>>
        get() = repository.phoneNumbersData

    fun getPhoneNumbers(loanId: Int) {
        viewModelScope.launch {
            repository.getPhoneNumbers(loanId)
        }
    }

    val simChangeHistoryData: LiveData<ApiResponse<SimChangeHistoryData>>
        get() = repository.simChangeHistoryData

    fun getSimChangeHistory(loanId: Int) {
        viewModelScope.launch {
            repository.getSimChangeHistory(loanId)
        }
    }

    val offlineUnlockKeyData: LiveData<ApiResponse<OfflineUnlockKeyData>>
        get() = repository.offlineUnlockKeyData

    fun generateOfflineUnlockKey(loanId: Int) {
        viewModelScope.launch {
            repository.generateOfflineUnlockKey(loanId)
        }
    }
}
