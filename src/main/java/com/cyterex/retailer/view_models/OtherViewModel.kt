package com.cyterex.retailer.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyterex.retailer.models.BaseResponse
import com.cyterex.retailer.models.other.CustomerSupportData
import com.cyterex.retailer.models.other.InstallationVideosData
import com.cyterex.retailer.models.other.city.CitiesData
import com.cyterex.retailer.models.other.notification.SendNotificationBody
import com.cyterex.retailer.models.other.settings.SettingsData
import com.cyterex.retailer.models.other.state.StatesData
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.repo.OtherRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class OtherViewModel @Inject constructor(private val repository: OtherRepository) : ViewModel() {

    val customerSupportData: LiveData<ApiResponse<CustomerSupportData>>
        get() = repository.getCustomerSupportData()

    fun getCustomerSupport() {
        viewModelScope.launch {
            repository.getCustomerSupport()
        }
    }

    val feedbackSubmitData: LiveData<ApiResponse<BaseResponse>>
        get() = repository.getFeedbackSubmitData()

    fun submitFeedback(feedback: String) {
        viewModelScope.launch {
            repository.submitFeedback(feedback)
        }
    }

    val installationVideosData: LiveData<ApiResponse<InstallationVideosData>>
        get() = repository.getInstallationVideosData()

    fun getInstallationVideos() {
        viewModelScope.launch {
            repository.getInstallationVideos()
        }
    }

    val statesData: LiveData<ApiResponse<StatesData>>
        get() = repository.getStatesData()

    fun getStates() {
        viewModelScope.launch {
            repository.getStates()
        }
    }

    val citiesData: LiveData<ApiResponse<CitiesData>>
        get() = repository.getCitiesData()

    fun getCities(stateId: Int) {
        viewModelScope.launch {
            repository.getCities(stateId)
        }
    }

    val settingsData: LiveData<ApiResponse<SettingsData>>
        get() = repository.getSettingsData()

    fun getSettings() {
        viewModelScope.launch {
            repository.getSettings()
        }
    }

    val sendNotificationData: LiveData<ApiResponse<BaseResponse>>
        get() = repository.getSendNotificationData()

    fun sendNotification(body: SendNotificationBody) {
        viewModelScope.launch {
            repository.sendNotification(body)
        }
    }
}
