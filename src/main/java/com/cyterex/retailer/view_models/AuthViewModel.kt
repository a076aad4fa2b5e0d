/*
 * Exposes login, account creation and logout to the UI by forwarding each call to AuthRepository
 * inside a coroutine. Results come back through LiveData supplied by the repository, not as return
 * values. Callers observe the matching LiveData property, then invoke the action.
 */
package com.cyterex.retailer.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyterex.retailer.models.BaseResponse
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.repo.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AuthViewModel @Inject constructor(private val repository: AuthRepository): ViewModel() {

    /**
     * A custom getter, so the repository is asked for the LiveData on every read rather than once
     * at construction.
     */
    val loginData: LiveData<ApiResponse<BaseResponse>> get() = repository.getLoginData()

    fun login(loginId: String, password: String, deviceId: String) {
        // The coroutine runs in viewModelScope, so it is cancelled when this ViewModel is cleared.
        viewModelScope.launch {
            repository.login(loginId, password, deviceId)
        }
    }

    val createAccountData: LiveData<ApiResponse<BaseResponse>> get() = repository.getCreateAccountData()
    fun createAccount(
        email: String,
        password: String,
        mobileNo: String,
        ownerName: String,
        shopName: String,
        referralCode: String
    ) {
        // Arguments pass straight through; no validation or trimming happens here.
        viewModelScope.launch {
            repository.createAccount(
                email,
                password,
                mobileNo,
                ownerName,
                shopName,
                referralCode
            )
        }
    }

    val logoutData: LiveData<ApiResponse<BaseResponse>> get() = repository.getLogoutData()
    /**
     * As with login, the outcome is seen only through logoutData.
     */
    fun logout(deviceId: String) {
        viewModelScope.launch {
            repository.logout(deviceId)
        }
    }
}
