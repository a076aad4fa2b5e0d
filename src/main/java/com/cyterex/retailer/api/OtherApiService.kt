package com.cyterex.retailer.api

import com.cyterex.retailer.models.BaseResponse
import com.cyterex.retailer.models.other.CustomerSupportData
import com.cyterex.retailer.models.other.InstallationVideosData
import com.cyterex.retailer.models.other.city.CitiesData
import com.cyterex.retailer.models.other.settings.SettingsData
import com.cyterex.retailer.models.other.state.StatesData
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface OtherApiService {

    /**
     * Support contacts for a visitor without an access token.
     */
    @GET("support/guest")
    suspend fun getCustomerSupportGuest(): Response<CustomerSupportData>

    @GET("support")
    suspend fun getCustomerSupport(): Response<CustomerSupportData>

    @FormUrlEncoded
    @POST("feedback")
    suspend fun submitFeedback(@Field("feedback") feedback: String): Response<BaseResponse>

    @GET("installation-videos")
    suspend fun getInstallationVideos(): Response<InstallationVideosData>

    @GET("states")
    suspend fun getStates(): Response<StatesData>

    @GET("states/{state_id}/cities")
    suspend fun getCities(@Path("state_id") stateId: Int): Response<CitiesData>

    @GET("settings")
    suspend fun getSettings(): Response<SettingsData>

    @Multipart
    @POST("notifications/send")
    suspend fun sendNotification(
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part attachImage: MultipartBody.Part?
    ): Response<BaseResponse>
}
