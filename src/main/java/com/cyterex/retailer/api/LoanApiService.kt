package com.cyterex.retailer.api

import com.cyterex.retailer.models.BaseResponse
import com.cyterex.retailer.models.loan.LoanCreateData
import com.cyterex.retailer.models.loan.LoanInfoData
import com.cyterex.retailer.models.loan.LoanTermsData
import com.cyterex.retailer.models.loan.LoansData
import com.cyterex.retailer.models.loan.MobileBrandsData
import com.cyterex.retailer.models.loan.MobileModelsData
import com.cyterex.retailer.models.loan.TvBrandsData
import com.cyterex.retailer.models.loan.TvModelsData
import com.cyterex.retailer.models.loan.agreement.LoanAgreementData
import com.cyterex.retailer.models.loan.configuration.LoanConfigurationData
import com.cyterex.retailer.models.loan.installments.AutoCollectionInstallmentsData
import com.cyterex.retailer.models.loan.installments.LoanInstallmentData
import com.cyterex.retailer.models.loan.installments.LoanInstallmentsData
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
 * Plain values of multipart calls go as query parameters: without a scalars converter a String
 * @Part would be sent JSON-quoted.
 */
interface LoanApiService {

    @GET("mobile-brands")
    suspend fun getMobileBrands(): Response<MobileBrandsData>

    @GET("mobile-brands/{brand_id}/models")
    suspend fun getMobileModels(@Path("brand_id") brandId: Int): Response<MobileModelsData>

    @GET("tv-brands")
    suspend fun getTvBrands(): Response<TvBrandsData>

    @GET("tv-brands/{brand_id}/models")
    suspend fun getTvModels(@Path("brand_id") brandId: Int): Response<TvModelsData>

    @GET("loan-configuration")
    suspend fun getLoanConfiguration(@Query("loan_id") loanId: Int?): Response<LoanConfigurationData>

    @Multipart
    @POST("loans")
    suspend fun createLoan(
        @Part("customer_id") customerId: RequestBody,
        @Query("installation_on") installationType: String,
        @Query("mobile_brand") mobileBrand: String?,
        @Query("mobile_model") mobileModel: String?,
        @Query("mobile_price") mobilePrice: String?,
        @Query("processing_fees") processingFees: String?,
        @Query("interest_rate") interestRate: String?,
        @Query("down_payment") downPayment: String?,
        @Query("imei_number_1") imeiNumber1: String?,
        @Query("imei_number_2") imeiNumber2: String?,
        @Query("serial_number") serialNo: String?,
        @Query("loan_amount") loanAmount: String?,
        @Query("description") description: String?,
        @Query("installments") installments: String?,
        @Query("frequency_of_collection") frequency: String?,
        @Query("financier") financier: String?,
        @Query("financier_loan_id") financierLoanId: String?,
        @Part retailerDigitalSignature: MultipartBody.Part?,
        @Part customerDigitalSignature: MultipartBody.Part?,
        @Query("emi_start_date") emiStartDate: String?,
        @Query("autolock_device") autoLockDevice: Boolean,
        @Query("is_emandate_enabled") isEMandateEnabled: Boolean,
        @Query("emandate_retailer_commission") eMandateRetailerCommission: String?
    ): Response<LoanCreateData>

    @FormUrlEncoded
    @POST("loans/{loan_id}/update")
    suspend fun updateLoan(
        @Path("loan_id") id: Int,
        @Field("installation_on") installationType: String,
        @Field("mobile_brand") mobileBrand: String?,
        @Field("mobile_model") mobileModel: String?,
        @Field("mobile_price") mobilePrice: String?,
        @Field("processing_fees") processingFees: String?,
        @Field("interest_rate") interestRate: String?,
        @Field("down_payment") downPayment: String?,
        @Field("imei_number_1") imeiNumber1: String?,
        @Field("imei_number_2") imeiNumber2: String?,
        @Field("serial_number") serialNo: String?,
        @Field("loan_amount") loanAmount: String?,
        @Field("description") description: String?,
        @Field("installments") installments: String?,
        @Field("frequency_of_collection") frequency: String?,
        @Field("financier") financier: String?,
        @Field("financier_loan_id") financierLoanId: String?,
        @Field("emi_start_date") emiStartDate: String?,
        @Field("autolock_device") autoLockDevice: Boolean,
        @Field("is_emandate_enabled") isEMandateEnabled: Boolean,
        @Field("emandate_retailer_commission") eMandateRetailerCommission: String?
    ): Response<LoanCreateData>

    /**
     * One page of loans. status = LoansFragment.Status name, installation_type = filter name in
     * lower case, date = "dd-MM-yyyy".
     */
    @GET("loans")
    suspend fun getLoans(
        @Query("page") page: Int,
        @Query("status") status: String,
        @Query("customer_id") customerId: Int?,
        @Query("search") search: String?,
        @Query("installation_type") installationType: String?,
        @Query("date") date: String?
    ): Response<LoansData>

    @GET("loans/{loan_id}")
    suspend fun getLoanInfo(@Path("loan_id") loanId: Int): Response<LoanInfoData>

    @FormUrlEncoded
    @POST("loans/{loan_id}/installments")
    suspend fun createInstallment(
        @Path("loan_id") loanId: Int,
        @Field("payment_date") paymentDate: String?,
        @Field("payment_method") paymentMethod: String?,
        @Field("amount_paid") amountPaid: String?,
        @Field("remarks") remarks: String?
    ): Response<BaseResponse>

    @POST("loans/{loan_id}/approve")
    suspend fun approveLoan(@Path("loan_id") loanId: Int): Response<BaseResponse>

    @FormUrlEncoded
    @POST("loans/{loan_id}/reject")
    suspend fun rejectLoan(
        @Path("loan_id") loanId: Int,
        @Field("reject_reason") reason: String?
    ): Response<BaseResponse>

    @GET("loans/{loan_id}/installments")
    suspend fun getLoanInstallments(@Path("loan_id") loanId: Int): Response<LoanInstallmentsData>

    @FormUrlEncoded
    @POST("loans/{loan_id}/foreclose")
    suspend fun forecloseLoan(
        @Path("loan_id") loanId: Int,
        @Field("payment_method") paymentMethod: String?,
        @Field("remarks") remarks: String?,
        @Field("password") password: String?
    ): Response<BaseResponse>

    @GET("terms-conditions")
    suspend fun getTermsConditions(): Response<LoanTermsData>

    @Multipart
    @POST("loans/{loan_id}/bill")
    suspend fun uploadLoanBill(
        @Path("loan_id") loanId: Int,
        @Part file: MultipartBody.Part
    ): Response<BaseResponse>

    @GET("loans/{loan_id}/agreement")
    suspend fun downloadLoanAgreement(@Path("loan_id") loanId: Int): Response<LoanAgreementData>

    @DELETE("installments/{installment_id}")
    suspend fun deleteLoanInstallment(@Path("installment_id") installmentId: Int): Response<BaseResponse>

    @FormUrlEncoded
    @POST("installments/mark-unpaid")
    suspend fun markInstallmentUnpaid(
        @Field("loan_id") loanId: Int?,
        @Field("loan_collection_id") loanCollectionId: Int?,
        @Field("payment_date") paymentDate: String?
    ): Response<BaseResponse>

    @GET("installments/{installment_id}")
    suspend fun getInstallmentDetails(@Path("installment_id") installmentId: Int): Response<LoanInstallmentData>

    /**
     * One page of auto-collected (e-mandate) installments; status = filter name.
     */
    @GET("auto-collection-installments")
    suspend fun getAutoCollectionInstallments(
        @Query("page") page: Int,
        @Query("status") status: String,
        @Query("search") search: String?
    ): Response<AutoCollectionInstallmentsData>

    @POST("loans/{loan_id}/iphone/activate-profile")
    suspend fun activateIPhoneProfile(@Path("loan_id") loanId: Int): Response<BaseResponse>

    @POST("loans/{loan_id}/iphone/activation-lock")
    suspend fun enableActivationLock(@Path("loan_id") loanId: Int): Response<BaseResponse>

    @POST("loans/{loan_id}/emandate/subscribe")
    suspend fun createSubscription(@Path("loan_id") loanId: Int): Response<BaseResponse>

    @POST("loans/{loan_id}/emandate/cancel")
    suspend fun cancelSubscription(@Path("loan_id") loanId: Int): Response<BaseResponse>
}
