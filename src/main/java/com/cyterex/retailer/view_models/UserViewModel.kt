package com.cyterex.retailer.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyterex.retailer.enums.user.NotificationsType
import com.cyterex.retailer.models.BaseResponse
import com.cyterex.retailer.models.frp.FrpEmailData
import com.cyterex.retailer.models.user.ActiveDevicesData
import com.cyterex.retailer.models.user.DashboardData
import com.cyterex.retailer.models.user.NotificationsData
import com.cyterex.retailer.models.user.UserData
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.repo.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class UserViewModel @Inject constructor(private val repository: UserRepository) : ViewModel() {

    val notificationsData: LiveData<ApiResponse<NotificationsData>>
        get() = repository.notificationsData

    fun getNotifications(type: NotificationsType) {
        viewModelScope.launch {
            repository.getNotifications(type)
        }
    }

    fun markNotificationsRead() {
        viewModelScope.launch {
            repository.markNotificationsRead()
        }
    }

    fun updateFcmToken(token: String) {
        viewModelScope.launch {
            repository.updateFcmToken(token)
        }
    }

    val userData: LiveData<ApiResponse<UserData>>
        get() = repository.userData

    fun getProfile() {
        viewModelScope.launch {
            repository.getProfile()
        }
    }

    val activeDevicesData: LiveData<ApiResponse<ActiveDevicesData>>
        get() = repository.activeDevicesData

    fun getActiveDevices() {
        viewModelScope.launch {
            repository.getActiveDevices()
        }
    }

    val userUpdateData: LiveData<ApiResponse<BaseResponse>>
        get() = repository.userUpdateData

    fun updateProfile(
        paymentQrImage: String?,
        shopPhoto: String?,
        ownerPhoto: String?,
        ownerName: String,
        ownerPhoneNo: String,
        ownerAddress: String,
        ownerState: String,
        ownerCity: String,
        ownerPincode: String,
    ) {
        viewModelScope.launch {
            repository.updateProfile(
                paymentQrImage,
                shopPhoto,
                ownerPhoto,
                ownerName,
                ownerPhoneNo,
                ownerAddress,
                ownerState,
                ownerCity,
                ownerPincode
            )
        }
    }

    val changePasswordData: LiveData<ApiResponse<BaseResponse>>
        get() = repository.changePasswordData

    fun changePassword(password: String, newPassword: String, confirmNewPassword: String) {
        viewModelScope.launch {
            repository.changePassword(password, newPassword, confirmNewPassword)
        }
    }

    val dashboardData: LiveData<ApiResponse<DashboardData>>
        get() = repository.dashboardData

    fun fetchDashboardData() {
        viewModelScope.launch {
            repository.getDashboardData()
        }
    }

    val bankDetailsUpdateData: LiveData<ApiResponse<BaseResponse>>
        get() = repository.bankDetailsUpdateData

    fun updateBankDetails(
        bankName: String,
        bankAccountNo: String,
        bankAccountHolderName: String,
        ifscCode: String,
    ) {
        viewModelScope.launch {
            repository.updateBankDetails(bankName, bankAccountNo, bankAccountHolderName, ifscCode)
        }
    }

    val documentsUpdateData: LiveData<ApiResponse<BaseResponse>>
        get() = repository.documentsUpdateData

    fun updateDocuments(
        aadhaarCardNo: String,
        panNo: String,
        gstNo: String,
        aadhaarCardFrontPhoto: String?,
        aadhaarCardBackPhoto: String?,
        panPhoto: String?,
    ) {
        viewModelScope.launch {
            repository.updateDocuments(
                aadhaarCardNo,
                panNo,
                gstNo,
                aadhaarCardFrontPhoto,
                aadhaarCardBackPhoto,
                panPhoto
            )
        }
    }

    val frpEmailData: LiveData<ApiResponse<FrpEmailData>>
        get() = repository.frpEmailData

    fun getFrpEmail() {
        viewModelScope.launch {
            repository.getFrpEmail()
        }
    }

    val frpEmailLinkData: LiveData<ApiResponse<BaseResponse>>
        get() = repository.frpEmailLinkData

    fun linkFrpEmail(idToken: String) {
        viewModelScope.launch {
            repository.linkFrpEmail(idToken)
        }
    }

    val frpEmailUnlinkData: LiveData<ApiResponse<BaseResponse>>
        get() = repository.frpEmailUnlinkData

    fun unlinkFrpEmail() {
        viewModelScope.launch {
            repository.unlinkFrpEmail()
        }
    }
}
