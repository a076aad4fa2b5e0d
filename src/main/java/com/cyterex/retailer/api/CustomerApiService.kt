package com.cyterex.retailer.api

import com.cyterex.retailer.models.BaseResponse
import com.cyterex.retailer.models.customer.CustomerApprovalStatusData
import com.cyterex.retailer.models.customer.CustomerCreateData
import com.cyterex.retailer.models.customer.CustomerData
import com.cyterex.retailer.models.customer.CustomersData
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Plain String values of multipart calls go as query parameters: without a scalars converter a
 * String @Part would be sent JSON-quoted.
 */
interface CustomerApiService {

    /**
     * Returns the body itself (not Response): CustomersPagingSource reads it directly and an HTTP
     * error arrives as HttpException.
     */
    @GET("customers")
    suspend fun getAllCustomers(
        @Query("page") page: Int,
        @Query("status") status: String,
        @Query("search") sQuery: String?
    ): CustomersData

    @Multipart
    @POST("customers")
    suspend fun createCustomer(
        @Part("customer_name") name: RequestBody?,
        @Query("customer_mobile") mobileNo: String?,
        @Part customerPhoto: MultipartBody.Part?
    ): Response<CustomerCreateData>

    @FormUrlEncoded
    @POST("customers/{customer_id}/update")
    suspend fun updateCustomer(
        @Path("customer_id") customerId: Int,
        @Field("customer_name") name: String?,
        @Field("customer_mobile") mobileNo: String?,
        @Field("customer_address") address: String?,
        @Field("customer_state") state: String?,
        @Field("customer_city") city: String?,
        @Field("customer_other_info") otherInfo: String?
    ): Response<CustomerCreateData>

    @DELETE("customers/{customer_id}")
    suspend fun deleteCustomer(@Path("customer_id") customerId: Int): Response<BaseResponse>

    @GET("customers/{customer_id}")
    suspend fun getCustomer(@Path("customer_id") id: Int): Response<CustomerData>

    @Multipart
    @POST("customers/{customer_id}/aadhaar-kyc")
    suspend fun submitAadhaarKyc(
        @Path("customer_id") id: Int,
        @Query("aadhaar_number") aadhaarNo: String?,
        @Part frontImage: MultipartBody.Part,
        @Part backImage: MultipartBody.Part
    ): Response<BaseResponse>

    @FormUrlEncoded
    @POST("customers/{customer_id}/aadhaar-kyc/verify-otp")
    suspend fun verifyAadhaarOtp(
        @Path("customer_id") customerId: Int,
        @Field("otp") otp: String?
    ): Response<BaseResponse>

    @Multipart
    @POST("customers/{customer_id}/pan-kyc")
    suspend fun submitPanKyc(
        @Path("customer_id") id: Int,
        @Query("pan_card_number") panCardNo: String?,
        @Part panCardImage: MultipartBody.Part
    ): Response<BaseResponse>

    @Multipart
    @POST("customers/{customer_id}/documents")
    suspend fun submitCustomerDocuments(
        @Path("customer_id") id: Int,
        @Part customerPhoto: MultipartBody.Part?,
        @Part passbookPhoto: MultipartBody.Part?
    ): Response<BaseResponse>

    @GET("customers/{customer_id}/approval-status")
    suspend fun getCustomerApprovalStatus(@Path("customer_id") id: Int): Response<CustomerApprovalStatusData>

    @POST("customers/{customer_id}/approve")
    suspend fun approveKyc(@Path("customer_id") id: Int): Response<BaseResponse>
}
