/*
 * Wraps the authentication API calls for login, account creation and logout, and reports each
 * call's progress through its own LiveData. Each operation posts to a private MutableLiveData that
 * its getter exposes read-only, so only this class changes the state. Login and logout post
 * Loading, call the service with the FCM token, then post Success or Error from the response
 * body's status field. Account creation hands the same status and message checks to
 * ApiHelper.fetchData as lambdas.
 */
package com.cyterex.retailer.repo

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cyterex.retailer.api.AuthApiService
import com.cyterex.retailer.models.BaseResponse
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.ApiHelper
import com.cyterex.retailer.utils.deviceId
import com.cyterex.retailer.utils.deviceName
import com.cyterex.retailer.utils.getFcmToken
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AuthRepository @Inject constructor(
    private val apiService: AuthApiService,
    @ApplicationContext private val context: Context
) {
    /**
     * Observers get the latest posted value when they subscribe, so a result posted before
     * observing is still delivered.
     */
    private val loginLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    fun getLoginData(): LiveData<ApiResponse<BaseResponse>> {
        return loginLiveData
    }
    /**
     * The device id comes from the caller here, whereas createAccount reads it from the context.
     */
    suspend fun login(loginId: String, password: String, deviceId: String) {
        // postValue is used because it is safe off the main thread, and Loading goes out before
        // the network call so the UI can show progress.
        loginLiveData.postValue(ApiResponse.Loading())
        try {
            val deviceModel = deviceName()
            val fcmToken = getFcmToken()
            val result =
                apiService.login(loginId, password, deviceId, deviceModel, fcmToken)
            // A body whose status is "success" becomes Success, any other status becomes Error
            // with the server message, and a null body (as Retrofit returns for non-2xx responses)
            // gets a generic message.
            result.body().let {
                if (it != null) {
                    if (it.status == "success") {
                        loginLiveData.postValue(ApiResponse.Success(it))
                    } else loginLiveData.postValue(ApiResponse.Error(it.message))
                } else loginLiveData.postValue(ApiResponse.Error("Something went wrong!"))
            }
        } catch (e: Exception) {
            // Thrown network or parsing failures become an Error, so observers never receive an
            // exception.
            loginLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

    private val createAccountLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    fun getCreateAccountData(): LiveData<ApiResponse<BaseResponse>> {
        return createAccountLiveData
    }

    suspend fun createAccount(
        email: String,
        password: String,
        mobileNo: String,
        ownerName: String,
        shopName: String,
        referralCode: String
    ) {
        // The request lambda reads the device id and model at call time, the second lambda decides
        // success by status, and the third supplies the error text.
        ApiHelper.fetchData(createAccountLiveData,
            {
                val deviceId = context.deviceId()
                val deviceModel = deviceName()
                apiService.createAccount(
                    email,
                    password,
                    mobileNo,
                    ownerName,
                    shopName,
                    referralCode,
                    deviceId,
                    deviceModel
                )
            },
            { it.status == "success" },
            { it.message })
    }

    private val logoutLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    fun getLogoutData(): LiveData<ApiResponse<BaseResponse>> {
        return logoutLiveData
    }

    /**
     * Follows the same flow as login but sends only the device id and FCM token.
     */
    suspend fun logout(deviceId: String) {
        logoutLiveData.postValue(ApiResponse.Loading())
        try {
            val fcmToken = getFcmToken()
            val result = apiService.logout(deviceId, fcmToken)
            result.body().let {
                if (it != null) {
                    if (it.status == "success") {
                        logoutLiveData.postValue(ApiResponse.Success(it))
                    } else logoutLiveData.postValue(ApiResponse.Error(it.message))
                } else logoutLiveData.postValue(ApiResponse.Error("Something went wrong!"))
            }
        } catch (e: Exception) {
            logoutLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }

}
