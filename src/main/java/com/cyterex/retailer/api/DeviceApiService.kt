package com.cyterex.retailer.api

import com.cyterex.retailer.models.BaseResponse
import com.cyterex.retailer.models.device.CommandHistoryData
import com.cyterex.retailer.models.device.CustomerContactsData
import com.cyterex.retailer.models.device.CustomerPhoneNumbersData
import com.cyterex.retailer.models.device.DeviceInfoData
import com.cyterex.retailer.models.device.DeviceLocationsData
import com.cyterex.retailer.models.device.OfflineUnlockKeyData
import com.cyterex.retailer.models.device.SimChangeHistoryData
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The device of a loan. Commands are recorded by the backend and delivered to the device by it;
 * state, amount or both may be left out (null fields are not sent).
 */
interface DeviceApiService {

    @GET("loans/{loan_id}/device")
    suspend fun getDeviceInfo(@Path("loan_id") loanId: Int): Response<DeviceInfoData>

    @FormUrlEncoded
    @POST("loans/{loan_id}/device/commands")
    suspend fun sendCommand(
        @Path("loan_id") loanId: Int,
        @Field("command") command: String,
        @Field("state") state: Boolean?,
        @Field("amount") amount: String?
    ): Response<BaseResponse>

    @GET("loans/{loan_id}/device/commands")
    suspend fun getCommandHistory(@Path("loan_id") loanId: Int): Response<CommandHistoryData>

    @GET("loans/{loan_id}/device/locations")
    suspend fun getLocations(@Path("loan_id") loanId: Int): Response<DeviceLocationsData>

    @GET("loans/{loan_id}/device/contacts")
    suspend fun getContacts(@Path("loan_id") loanId: Int): Response<CustomerContactsData>

    @GET("loans/{loan_id}/device/phone-numbers")
    suspend fun getPhoneNumbers(@Path("loan_id") loanId: Int): Response<CustomerPhoneNumbersData>

    @GET("loans/{loan_id}/device/sim-changes")
    suspend fun getSimChangeHistory(@Path("loan_id") loanId: Int): Response<SimChangeHistoryData>

    @POST("loans/{loan_id}/device/offline-unlock-keys")
    suspend fun generateOfflineUnlockKey(@Path("loan_id") loanId: Int): Response<OfflineUnlockKeyData>
}
