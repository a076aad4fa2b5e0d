package com.cyterex.retailer.api

import com.cyterex.retailer.models.BaseResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthApiService {

    @FormUrlEncoded
    @POST("login")
    suspend fun login(
        @Field("login_id") loginId: String,
        @Field("password") password: String,
        @Field("device_id") deviceId: String,
        @Field("device_model") deviceModel: String,
        @Field("fcm_token") fcmToken: String
    ): Response<BaseResponse>

    @FormUrlEncoded
    @POST("register")
    suspend fun createAccount(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("mobile_no") mobileNo: String,
        @Field("owner_name") ownerName: String,
        @Field("shop_name") shopName: String,
        @Field("referral_code") referralCode: String,
        @Field("device_id") deviceId: String,
        @Field("device_model") deviceModel: String
    ): Response<BaseResponse>

    @FormUrlEncoded
    @POST("logout")
    suspend fun logout(
        @Field("device_id") deviceId: String,
        @Field("fcm_token") fcmToken: String
    ): Response<BaseResponse>
}
