/*
 * Wraps the retailer's miscellaneous endpoints in a repository that pairs each private
 * MutableLiveData with a public read-only getter and a suspend method that fills it. Callers
 * observe the getter's stream, then call the matching suspend method from a coroutine. Six of the
 * methods post Loading, send the request, and post Success or Error inline. sendNotification
 * passes its stream, request and result checks to ApiHelper.fetchData instead. Every stream holds
 * only its latest result, so a repeat call replaces the earlier one.
 */
package com.cyterex.retailer.repo

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cyterex.retailer.api.OtherApiService
import com.cyterex.retailer.db.UserDetails
import com.cyterex.retailer.models.BaseResponse
import com.cyterex.retailer.models.other.CustomerSupportData
import com.cyterex.retailer.models.other.InstallationVideosData
import com.cyterex.retailer.models.other.city.CitiesData
import com.cyterex.retailer.models.other.notification.SendNotificationBody
import com.cyterex.retailer.models.other.settings.SettingsData
import com.cyterex.retailer.models.other.state.StatesData
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.ApiHelper
import com.cyterex.retailer.utils.toMultipartImageBody

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Hilt injects the API service and the application context, and only sendNotification uses the
 * context, to build the image part.
 */
class OtherRepository @Inject constructor(private val apiService: OtherApiService,
                                          @ApplicationContext private val context: Context) {

    /**
     * Each stream is private and mutable here, and its getter hands out the read-only LiveData
     * type, so only this class can post to it.
     */
    private val customerSupportLiveData = MutableLiveData<ApiResponse<CustomerSupportData>>()
    private val feedbackSubmitLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    private val installationVideosLiveData = MutableLiveData<ApiResponse<InstallationVideosData>>()
    private val statesLiveData = MutableLiveData<ApiResponse<StatesData>>()
    private val citiesLiveData = MutableLiveData<ApiResponse<CitiesData>>()
    private val settingsLiveData = MutableLiveData<ApiResponse<SettingsData>>()
    private val sendNotificationLiveData = MutableLiveData<ApiResponse<BaseResponse>>()

    fun getCustomerSupportData(): LiveData<ApiResponse<CustomerSupportData>> = customerSupportLiveData
    /**
     * A null or blank access token, such as "" or "  ", sends the request to the guest endpoint,
     * and any other token uses the signed-in endpoint.
     */
    suspend fun getCustomerSupport() {
        // postValue is used because the suspend call may run off the main thread, but LiveData
        // keeps only the last pending post, so a fast response can hide Loading from observers.
        customerSupportLiveData.postValue(ApiResponse.Loading())
        try {
            val response = if (UserDetails.accessToken.isNullOrBlank()) {
                apiService.getCustomerSupportGuest()
            } else {
                apiService.getCustomerSupport()
            }.body()
            // Retrofit's body() is null for a non-2xx response or an empty body, so an HTTP error
            // ends here with the generic message rather than in the catch block.
            if (response == null)
                customerSupportLiveData.postValue(ApiResponse.Error("Something went wrong!"))
            else if (response.status == "success")
                customerSupportLiveData.postValue(ApiResponse.Success(response))
            else
                customerSupportLiveData.postValue(ApiResponse.Error(response.message))
        } catch (ex: Exception) {
            // Network and parsing exceptions are turned into a message by ApiHelper, so observers
            // always get a result after Loading.
            customerSupportLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(ex)))
        }
    }

    fun getFeedbackSubmitData(): LiveData<ApiResponse<BaseResponse>> = feedbackSubmitLiveData
    suspend fun submitFeedback(feedback: String) {
        feedbackSubmitLiveData.postValue(ApiResponse.Loading())
        try {
            // The feedback text is passed to the service as a plain String argument.
            val response = apiService.submitFeedback(feedback).body()
            if (response == null)
                feedbackSubmitLiveData.postValue(ApiResponse.Error("Something went wrong!"))
            else if (response.status == "success")
                feedbackSubmitLiveData.postValue(ApiResponse.Success(response))
            else
                feedbackSubmitLiveData.postValue(ApiResponse.Error(response.message))
        } catch (ex: Exception) {
            feedbackSubmitLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(ex)))
        }
    }

    fun getInstallationVideosData(): LiveData<ApiResponse<InstallationVideosData>> = installationVideosLiveData
    /**
     * This follows the same flow as getCustomerSupport, but has no guest branch.
     */
    suspend fun getInstallationVideos() {
        installationVideosLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.getInstallationVideos().body()
            if (response == null)
                installationVideosLiveData.postValue(ApiResponse.Error("Something went wrong!"))
            else if (response.status == "success")
                installationVideosLiveData.postValue(ApiResponse.Success(response))
            else
                installationVideosLiveData.postValue(ApiResponse.Error(response.message))
        } catch (ex: Exception) {
            installationVideosLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(ex)))
        }
    }

    fun getStatesData(): LiveData<ApiResponse<StatesData>> = statesLiveData
    /**
     * States and cities are loaded separately, so callers usually pick a state id from this result
     * before calling getCities.
     */
    suspend fun getStates() {
        statesLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.getStates().body()
            if (response == null)
                statesLiveData.postValue(ApiResponse.Error("Something went wrong!"))
            else if (response.status == "success")
                statesLiveData.postValue(ApiResponse.Success(response))
            else
                statesLiveData.postValue(ApiResponse.Error(response.message))
        } catch (ex: Exception) {
            statesLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(ex)))
        }
    }

    fun getCitiesData(): LiveData<ApiResponse<CitiesData>> = citiesLiveData
    /**
     * All states share one cities stream, so calling with id 3 and then id 5 leaves only the id 5
     * result, or whichever response posts last.
     */
    suspend fun getCities(stateId: Int) {
        citiesLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.getCities(stateId).body()
            if (response == null)
                citiesLiveData.postValue(ApiResponse.Error("Something went wrong!"))
            else if (response.status == "success")
                citiesLiveData.postValue(ApiResponse.Success(response))
            else
                citiesLiveData.postValue(ApiResponse.Error(response.message))
        } catch (ex: Exception) {
            citiesLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(ex)))
        }
    }

    fun getSettingsData(): LiveData<ApiResponse<SettingsData>> = settingsLiveData
    /**
     * This follows the same Loading, Success or Error flow and keeps the result in
     * settingsLiveData.
     */
    suspend fun getSettings() {
        settingsLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.getSettings().body()
            if (response == null)
                settingsLiveData.postValue(ApiResponse.Error("Something went wrong!"))
            else if (response.status == "success")
                settingsLiveData.postValue(ApiResponse.Success(response))
            else
                settingsLiveData.postValue(ApiResponse.Error(response.message))
        } catch (ex: Exception) {
            settingsLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(ex)))
        }
    }

    fun getSendNotificationData(): LiveData<ApiResponse<BaseResponse>> = sendNotificationLiveData
    suspend fun sendNotification(body: SendNotificationBody) {

        // The stream, a request-building lambda, a success predicate and a message selector go to
        // ApiHelper.fetchData, which sends the request and posts to the stream.
        ApiHelper.fetchData(
                sendNotificationLiveData,
                {
                    // Title and description become RequestBody parts so they can travel with an
                    // optional multipart image in one request.
                    val requestTitle = body.title.toRequestBody()
                    val requestDescription = body.description.toRequestBody()
                    // A null or blank attach_image sends a null image part, and any other value is
                    // turned into a multipart part named "attach_image" with the application
                    // context.
                    val requestImage = if (body.attach_image.isNullOrBlank())
                        null
                    else body.attach_image!!.toMultipartImageBody(context, "attach_image", false)
                    apiService.sendNotification(requestTitle, requestDescription, requestImage)
                },
                { it.status == "success" },
                { it.message }
        )
    }
}
