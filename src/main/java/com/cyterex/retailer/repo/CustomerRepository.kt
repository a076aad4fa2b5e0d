/*
 * Sends customer create, edit, fetch, delete, identity-document and approval requests through
 * CustomerApiService and reports each outcome on its own LiveData stream. Most operations follow
 * one shape. Each posts Loading, calls the API, and posts Success when the body's status is
 * "success". Otherwise it posts Error with the server message, a fixed fallback text, or the text
 * ApiHelper.handleRetrofitException derives from a thrown exception. Image paths go through
 * ImageCompressor and are sent as multipart parts, while deletion goes through ApiHelper.fetchData
 * and reaches the paged customer list through the last CustomersPagingSource a Pager created.
 */
package com.cyterex.retailer.repo

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingData
import com.cyterex.retailer.api.CustomerApiService
import com.cyterex.retailer.models.BaseResponse
import com.cyterex.retailer.models.customer.Customer
import com.cyterex.retailer.models.customer.CustomerApprovalStatusData
import com.cyterex.retailer.models.customer.CustomerCreateData
import com.cyterex.retailer.models.customer.CustomerData
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.paging.PagingUtil
import com.cyterex.retailer.paging.customer.CustomersPagingSource
import com.cyterex.retailer.utils.ApiHelper
import com.cyterex.retailer.utils.ImageCompressor
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Hilt builds this class, and the application context is used only for image compression, so
 * holding it does not tie the repository to any activity.
 */
class CustomerRepository @Inject constructor(
    private val apiService: CustomerApiService,
    @ApplicationContext private val context: Context
) {

    /**
     * Each operation has a private mutable stream exposed read-only; LiveData keeps its current
     * value, so an observer that subscribes after a call finished still receives that result, and
     * two overlapping calls of one operation post to the same stream, the later one winning.
     */
    private val customerCreateLiveData = MutableLiveData<ApiResponse<CustomerCreateData>>()

    val customerCreateData: LiveData<ApiResponse<CustomerCreateData>>
        get() = customerCreateLiveData

    /**
     * Handles both creating and editing a customer; customerId is read only when isEditing is
     * true, and its default 0 is passed through unchanged.
     */
    suspend fun createCustomer(
        name: String?,
        mobileNo: String?,
        customerPhoto: String?,
        isEditing: Boolean = false,
        customerId: Int = 0
    ) {
        // postValue may be called off the main thread and hands the value over for later dispatch,
        // so if Success or Error is posted before that dispatch runs, observers can miss Loading
        // entirely.
        customerCreateLiveData.postValue(ApiResponse.Loading())
        try {
            // A null path gives a null part; compression happens before any request, so an
            // exception thrown while reading or compressing the file is reported by the catch
            // block as an Error without contacting the server.
            val photoPart = customerPhoto?.let {
                val compressed = ImageCompressor.compress(context, File(it))
                MultipartBody.Part.createFormData(
                    "customer_photo",
                    compressed.name,
                    compressed.asRequestBody("image/*".toMediaTypeOrNull())
                )
            }

            // In edit mode only name and mobile number are sent; the four trailing nulls sit in
            // the address, state, city and other-info positions that updateCustomer below fills
            // instead.
            val response = when (isEditing) {
                true -> apiService.updateCustomer(
                    customerId,
                    name,
                    mobileNo,
                    null,
                    null,
                    null,
                    null
                )

                // The name is wrapped as a text/plain RequestBody, and a null name stays null,
                // while mobileNo is handed to the service as the plain string it came in as.
                false -> apiService.createCustomer(
                    name?.toRequestBody("text/plain".toMediaTypeOrNull()),
                    mobileNo,
                    photoPart
                )
            }
            // Retrofit's body() is null for non-2xx responses, so HTTP error codes end in the
            // generic message rather than the server's text; a 2xx body whose status is anything
            // but "success", such as "error", posts its own message field.
            if (response.body() != null) {
                val customerData = response.body()
                if (customerData!!.status == "success") {
                    customerCreateLiveData.postValue(ApiResponse.Success(customerData))
                } else {
                    customerCreateLiveData.postValue(ApiResponse.Error(customerData.message))
                }
            } else
                customerCreateLiveData.postValue(ApiResponse.Error("Something went wrong!"))
        } catch (e: Exception) {
            // Exceptions from the request, JSON conversion or image compression all land here, and
            // ApiHelper.handleRetrofitException turns each into the text posted with Error.
            customerCreateLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }



    private val customerUpdateLiveData = MutableLiveData<ApiResponse<CustomerCreateData>>()

    val customerUpdateData: LiveData<ApiResponse<CustomerCreateData>>
        get() = customerUpdateLiveData

    /**
     * Sends only the address-related fields and passes null for name and mobile number, mirroring
     * the edit branch of createCustomer; results go to customerUpdateData, not customerCreateData,
     * so the two flows are observed separately.
     */
    suspend fun updateCustomer(
        customerId: Int,
        address: String?,
        state: String?,
        city: String?,
        otherInfo: String?
    ) {
        customerUpdateLiveData.postValue(ApiResponse.Loading())
        try {
            // Argument order must match CustomerApiService.updateCustomer exactly, since every
            // field after customerId is positional and several are nullable strings that the
            // compiler cannot tell apart.
            val response = apiService.updateCustomer(
                customerId,
                null,
                null,
                address,
                state,
                city,
                otherInfo
            )
            if (response.body() != null) {
                val customerData = response.body()
                if (customerData!!.status == "success") {
                    customerUpdateLiveData.postValue(ApiResponse.Success(customerData))
                } else {
                    customerUpdateLiveData.postValue(ApiResponse.Error(customerData.message))
                }
            } else
                customerUpdateLiveData.postValue(ApiResponse.Error("Something went wrong!"))
        } catch (e: Exception) {
            customerUpdateLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }



    private val customerDeleteLiveData = MutableLiveData<ApiResponse<BaseResponse>>()

    val customerDeleteData: LiveData<ApiResponse<BaseResponse>>
        get() = customerDeleteLiveData

    /**
     * Hands the Loading, Success and Error sequence to ApiHelper.fetchData, passing the stream,
     * the request, a test on status, a message extractor and a final lambda. That final lambda
     * invalidates the current paging source so a list collected from getAllCustomers reloads. The
     * function returns whatever fetchData returns.
     */
    suspend fun deleteCustomer(customerId: Int) =
        ApiHelper.fetchData(
            customerDeleteLiveData,
            { apiService.deleteCustomer(customerId) },
            { it.status == "success" },
            { it.message },
            { customersPagingSource?.invalidate() }
        )



    /**
     * Holds the source most recently built by any Pager from getAllCustomers; it stays null until
     * a list is first collected, and then the safe call in the delete callback does nothing.
     */
    private var customersPagingSource: CustomersPagingSource? = null

    /**
     * Each call builds a new Pager, which calls the factory again after every invalidation and so
     * recreates the source with the same status and sQuery; showing a different filter needs a new
     * call and a new flow to collect.
     */
    fun getAllCustomers(status: String, sQuery: String?): Flow<PagingData<Customer>> = Pager(
        PagingUtil.pagingConfig,
        pagingSourceFactory = {
            CustomersPagingSource(apiService, status, sQuery).also {
                // Recording each fresh source keeps the field pointing at the live one, because
                // invalidating a source that was already replaced would not reload the list.
                customersPagingSource = it
            }
        }
    ).flow




    /**
     * Holds the result of getCustomer; the same body and status checks apply as in createCustomer.
     */
    private val customerLiveData = MutableLiveData<ApiResponse<CustomerData>>()

    val customerData: LiveData<ApiResponse<CustomerData>>
        get() = customerLiveData

    suspend fun getCustomer(id: Int) {
        customerLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.getCustomer(id)
            if (response.body() != null) {
                val customerData = response.body()
                if (customerData!!.status == "success") {
                    customerLiveData.postValue(ApiResponse.Success(customerData))
                } else {
                    customerLiveData.postValue(ApiResponse.Error(customerData.message))
                }
            } else
                customerLiveData.postValue(ApiResponse.Error("Something went wrong!"))
        } catch (e: Exception) {
            customerLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }



    private val aadhaarKycLiveData = MutableLiveData<ApiResponse<BaseResponse>>()

    val aadhaarKycData: LiveData<ApiResponse<BaseResponse>>
        get() = aadhaarKycLiveData

    /**
     * Both images are needed: a null path reaches File(...), which throws NullPointerException,
     * and the catch block reports it as an Error before any request is made.
     */
    suspend fun submitAadhaarKyc(id: Int, aadhaarNo: String?, frontImage: String?, backImage: String?) {
        aadhaarKycLiveData.postValue(ApiResponse.Loading())
        try {
            val frontImgPart: MultipartBody.Part
            // run makes the compressed File the receiver, so name and asRequestBody refer to it;
            // assigning the val inside the lambda compiles because run declares it calls the block
            // exactly once.
            ImageCompressor.compress(context, File(frontImage)).run {
                frontImgPart = MultipartBody.Part.createFormData(
                    "aadhaar_card_front_photo",
                    name,
                    asRequestBody("image/*".toMediaTypeOrNull())
                )
            }
            val backImgPart: MultipartBody.Part
            ImageCompressor.compress(context, File(backImage)).run {
                backImgPart = MultipartBody.Part.createFormData(
                    "aadhaar_card_back_photo",
                    name,
                    asRequestBody("image/*".toMediaTypeOrNull())
                )
            }
            val response = apiService.submitAadhaarKyc(id, aadhaarNo, frontImgPart, backImgPart)
            if (response.body() != null) {
                val aadhaarData = response.body()
                if (aadhaarData!!.status == "success") {
                    aadhaarKycLiveData.postValue(ApiResponse.Success(aadhaarData))
                } else {
                    aadhaarKycLiveData.postValue(ApiResponse.Error(aadhaarData.message))
                }
            } else
                aadhaarKycLiveData.postValue(ApiResponse.Error("Something went wrong!"))
        } catch (e: Exception) {
            aadhaarKycLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }


    private val aadhaarOtpVerifyLiveData = MutableLiveData<ApiResponse<BaseResponse>>()

    val aadhaarOtpVerifyData: LiveData<ApiResponse<BaseResponse>>
        get() = aadhaarOtpVerifyLiveData

    /**
     * Sends the code as given; checking a null or wrong code is left to the server, whose message
     * is posted as the Error.
     */
    suspend fun verifyAadhaarOtp(customerId: Int, otp: String?) {
        aadhaarOtpVerifyLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.verifyAadhaarOtp(customerId, otp)
            if (response.body() != null) {
                val aadhaarData = response.body()
                if (aadhaarData!!.status == "success") {
                    aadhaarOtpVerifyLiveData.postValue(ApiResponse.Success(aadhaarData))
                } else {
                    aadhaarOtpVerifyLiveData.postValue(ApiResponse.Error(aadhaarData.message))
                }
            } else
                aadhaarOtpVerifyLiveData.postValue(ApiResponse.Error("Something went wrong!"))
        } catch (e: Exception) {
            aadhaarOtpVerifyLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }



    private val panKycLiveData = MutableLiveData<ApiResponse<BaseResponse>>()

    val panKycData: LiveData<ApiResponse<BaseResponse>>
        get() = panKycLiveData

    /**
     * Same pattern as submitAadhaarKyc with a single pan_card_photo part; a null panCardImage also
     * fails at File(...) and ends as an Error.
     */
    suspend fun submitPanKyc(id: Int, panCardNo: String?, panCardImage: String?) {
        panKycLiveData.postValue(ApiResponse.Loading())
        try {
            val imgPart: MultipartBody.Part
            ImageCompressor.compress(context, File(panCardImage)).run {
                imgPart = MultipartBody.Part.createFormData(
                    "pan_card_photo",
                    name,
                    asRequestBody("image/*".toMediaTypeOrNull())
                )
            }
            val response = apiService.submitPanKyc(id, panCardNo, imgPart)
            if (response.body() != null) {
                val panData = response.body()
                if (panData!!.status == "success") {
                    panKycLiveData.postValue(ApiResponse.Success(panData))
                } else {
                    panKycLiveData.postValue(ApiResponse.Error(panData.message))
                }
            } else
                panKycLiveData.postValue(ApiResponse.Error("Something went wrong!"))
        } catch (e: Exception) {
            panKycLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }



    private val customerDocumentsUploadLiveData = MutableLiveData<ApiResponse<BaseResponse>>()

    val customerDocumentsUploadData: LiveData<ApiResponse<BaseResponse>>
        get() = customerDocumentsUploadLiveData

    /**
     * Unlike the identity uploads, both photos are optional here, because each null path becomes a
     * null part rather than reaching File(...).
     */
    suspend fun submitCustomerDocuments(id: Int, customerPhoto: String?, passbookPhoto: String?) {
        customerDocumentsUploadLiveData.postValue(ApiResponse.Loading())
        try {
            val photoPart = customerPhoto?.let {
                val compressed = ImageCompressor.compress(context, File(it))
                MultipartBody.Part.createFormData(
                    "customer_photo",
                    compressed.name,
                    compressed.asRequestBody("image/*".toMediaTypeOrNull())
                )
            }
            val passbookPart = passbookPhoto?.let {
                val compressed = ImageCompressor.compress(context, File(it))
                MultipartBody.Part.createFormData(
                    "customer_passbook_photo",
                    compressed.name,
                    compressed.asRequestBody("image/*".toMediaTypeOrNull())
                )
            }
            // Retrofit leaves out null parts, so a call with only passbookPhoto, for example,
            // uploads just customer_passbook_photo.
            val response = apiService.submitCustomerDocuments(id, photoPart, passbookPart)
            if (response.body() != null) {
                val documentsUploadData = response.body()
                if (documentsUploadData!!.status == "success") {
                    customerDocumentsUploadLiveData.postValue(ApiResponse.Success(documentsUploadData))
                } else {
                    customerDocumentsUploadLiveData.postValue(ApiResponse.Error(documentsUploadData.message))
                }
            } else
                customerDocumentsUploadLiveData.postValue(ApiResponse.Error("Something went wrong!"))
        } catch (e: Exception) {
            customerDocumentsUploadLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }



    /**
     * Holds the fetched approval status; its status and message fields drive the same success test
     * as the other operations.
     */
    private val customerApprovalStatusLiveData = MutableLiveData<ApiResponse<CustomerApprovalStatusData>>()

    val customerApprovalStatusData: LiveData<ApiResponse<CustomerApprovalStatusData>>
        get() = customerApprovalStatusLiveData

    suspend fun getCustomerApprovalStatus(id: Int) {
        customerApprovalStatusLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.getCustomerApprovalStatus(id)
            if (response.body() != null) {
                val approvalStatusData = response.body()
                if (approvalStatusData!!.status == "success") {
                    customerApprovalStatusLiveData.postValue(ApiResponse.Success(approvalStatusData))
                } else {
                    customerApprovalStatusLiveData.postValue(ApiResponse.Error(approvalStatusData.message))
                }
            } else
                customerApprovalStatusLiveData.postValue(ApiResponse.Error("Something went wrong!"))
        } catch (e: Exception) {
            customerApprovalStatusLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }



    private val approveKycLiveData = MutableLiveData<ApiResponse<BaseResponse>>()

    val approveKycData: LiveData<ApiResponse<BaseResponse>>
        get() = approveKycLiveData

    /**
     * Inside this method the local approveKycData shadows the public property of the same name, so
     * that name there means the response body, not the stream.
     */
    suspend fun approveKyc(id: Int) {
        approveKycLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.approveKyc(id)
            if (response.body() != null) {
                val approveKycData = response.body()
                if (approveKycData!!.status == "success") {
                    approveKycLiveData.postValue(ApiResponse.Success(approveKycData))
                } else {
                    approveKycLiveData.postValue(ApiResponse.Error(approveKycData.message))
                }
            } else
                approveKycLiveData.postValue(ApiResponse.Error("Something went wrong!"))
        } catch (e: Exception) {
            approveKycLiveData.postValue(ApiResponse.Error(ApiHelper.handleRetrofitException(e)))
        }
    }
}
