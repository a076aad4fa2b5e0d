package com.cyterex.retailer.api

import com.cyterex.retailer.models.BaseResponse
import com.cyterex.retailer.models.frp.FrpEmailData
import com.cyterex.retailer.models.user.ActiveDevicesData
import com.cyterex.retailer.models.user.DashboardData
import com.cyterex.retailer.models.user.NotificationsData
import com.cyterex.retailer.models.user.UserData
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Plain String values of multipart calls go as query parameters: without a scalars converter a
 * String @Part would be sent JSON-quoted.
 */
interface UserApiService {

    @FormUrlEncoded
    @POST("fcm-token")
    suspend fun updateFcmToken(@Field("fcm_token") token: String): Response<BaseResponse>

    /**
     * type = NotificationsType name.
     */
    @GET("notifications")
    suspend fun getNotifications(@Query("type") type: String): Response<NotificationsData>

    @POST("notifications/mark-read")
    suspend fun markNotificationsRead(): Response<BaseResponse>

    @GET("profile")
    suspend fun getProfile(): Response<UserData>

    @GET("active-devices")
    suspend fun getActiveDevices(): Response<ActiveDevicesData>

    @Multipart
    @POST("profile/update")
    suspend fun updateProfile(
        @Part paymentQrImage: MultipartBody.Part?,
        @Part shopPhoto: MultipartBody.Part?,
        @Part ownerPhoto: MultipartBody.Part?,
        @Part("owner_name") ownerName: RequestBody,
        @Query("owner_phone_number") ownerPhoneNo: String,
        @Query("owner_address") ownerAddress: String,
        @Query("owner_state") ownerState: String,
        @Query("owner_city") ownerCity: String,
        @Query("owner_pincode") ownerPincode: String
    ): Response<BaseResponse>

    @FormUrlEncoded
    @POST("change-password")
    suspend fun changePassword(
        @Field("password") password: String,
        @Field("new_password") newPassword: String,
        @Field("confirm_new_password") confirmNewPassword: String
    ): Response<BaseResponse>

    @GET("dashboard")
    suspend fun getDashboardData(): Response<DashboardData>

    @FormUrlEncoded
    @POST("bank-details")
    suspend fun updateBankDetails(
        @Field("bank_name") bankName: String,
        @Field("bank_account_no") bankAccountNo: String,
        @Field("bank_account_holder_name") bankAccountHolderName: String,
        @Field("ifsc_code") ifscCode: String
    ): Response<BaseResponse>

    @Multipart
    @POST("documents")
    suspend fun updateDocuments(
        @Part("aadhaar_card_no") aadhaarCardNo: RequestBody,
        @Query("pan_no") panNo: String,
        @Query("gst_no") gstNo: String,
        @Part aadhaarCardFrontPhoto: MultipartBody.Part?,
        @Part aadhaarCardBackPhoto: MultipartBody.Part?,
        @Part panPhoto: MultipartBody.Part?
    ): Response<BaseResponse>

    @GET("frp-email")
    suspend fun getFrpEmail(): Response<FrpEmailData>

    @FormUrlEncoded
    @POST("frp-email/link")
    suspend fun linkFrpEmail(@Field("id_token") idToken: String): Response<BaseResponse>

    @POST("frp-email/unlink")
    suspend fun unlinkFrpEmail(): Response<BaseResponse>
}
