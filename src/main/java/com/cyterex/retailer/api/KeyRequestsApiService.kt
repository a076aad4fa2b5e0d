package com.cyterex.retailer.api

import com.cyterex.retailer.models.BaseResponse
import com.cyterex.retailer.models.key_requests.KeyRequestsData
import com.cyterex.retailer.models.key_requests.KeysHistoryData
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface KeyRequestsApiService {

    /**
     * key_type is the dropdown text as shown: "Android Mobile", "TV" or "iPhone".
     */
    @FormUrlEncoded
    @POST("key-requests")
    suspend fun createRequest(
        @Field("keys") keys: String,
        @Field("key_type") keyType: String
    ): Response<BaseResponse>

    @GET("key-requests")
    suspend fun getKeyRequests(): Response<KeyRequestsData>

    @GET("keys-history")
    suspend fun getKeysHistory(): Response<KeysHistoryData>
}
