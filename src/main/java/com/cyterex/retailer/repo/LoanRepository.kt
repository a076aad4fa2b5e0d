/*
 * Connects the app's screens to the loan API service. Each single-shot operation has a private
 * MutableLiveData and a public read-only LiveData. Inline calls post Loading, call the service,
 * then post Success when the body's status is exactly "success", the body's message when it is
 * not, a fixed message when the body is null, and a message from ApiHelper.handleRetrofitException
 * when anything throws. Other calls hand the same two checks to ApiHelper.fetchData or
 * fetchDataNullable. List screens get Paging flows built from PagingUtil.pagingConfig and paging
 * sources that share the same service.
 */
package com.cyterex.retailer.repo

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingData
import com.cyterex.retailer.api.LoanApiService
import com.cyterex.retailer.enums.loan.InstallationType
import com.cyterex.retailer.enums.loan.InstallationTypeFilter
import com.cyterex.retailer.enums.loan.InstallmentSettlementStatusFilter
import com.cyterex.retailer.fragments.loan.LoansFragment
import com.cyterex.retailer.models.BaseResponse
import com.cyterex.retailer.models.loan.Loan
import com.cyterex.retailer.models.loan.LoanCreateData
import com.cyterex.retailer.models.loan.LoanInfoData
import com.cyterex.retailer.models.loan.LoanTermsData
import com.cyterex.retailer.models.loan.MobileBrandsData
import com.cyterex.retailer.models.loan.MobileModelsData
import com.cyterex.retailer.models.loan.TvBrandsData
import com.cyterex.retailer.models.loan.TvModelsData
import com.cyterex.retailer.models.loan.agreement.LoanAgreementData
import com.cyterex.retailer.models.loan.configuration.LoanConfigurationData
import com.cyterex.retailer.models.loan.installments.LoanInstallment
import com.cyterex.retailer.models.loan.installments.LoanInstallmentData
import com.cyterex.retailer.models.loan.installments.LoanInstallmentsData
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.paging.PagingUtil
import com.cyterex.retailer.paging.loan.AutoCollectionInstallmentsPagingSource
import com.cyterex.retailer.paging.loan.LoansPagingSource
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
 * Hilt builds this with the loan API service and the application Context. The Context is used only
 * to compress signature images in createLoan. Each operation writes only its own LiveData, so
 * results of different operations never overwrite each other. A second call of the same operation
 * replaces the earlier state, and observers see only the latest result.
 */
class LoanRepository @Inject constructor(
    private val apiService: LoanApiService,
    @ApplicationContext private val context: Context
) {
    /**
     * Values are set with postValue, so a suspend caller on any dispatcher can update it and
     * observers get the value on the main thread. LiveData delivers only the last value posted
     * before the main thread runs, so a very fast reply can replace Loading before any observer
     * sees it.
     */
    private val mobileBrandsLiveData = MutableLiveData<ApiResponse<MobileBrandsData>>()
    val mobileBrandsData: LiveData<ApiResponse<MobileBrandsData>> = mobileBrandsLiveData
    /**
     * Result flow, as in the other inline methods: Loading first, then one of four outcomes. For
     * example, a body with status "failed" and message "Out of stock" gives Error("Out of stock").
     * A body of null gives the fixed "Something went wrong!". A thrown exception gives the text
     * built by ApiHelper.handleRetrofitException.
     */
    suspend fun getMobileBrands() {
        mobileBrandsLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.getMobileBrands()
            val body = response.body()
            if (body != null) {
                // The match is exact and case-sensitive, so "Success" or "SUCCESS" takes the error
                // branch and shows the body's message.
                if (body.status == "success") {
                    mobileBrandsLiveData.postValue(ApiResponse.Success(body))
                } else {
                    mobileBrandsLiveData.postValue(ApiResponse.Error(body.message))
                }
            } else {
                // This branch runs when the response has no body, so there is no server message
                // and a fixed text is used instead.
                mobileBrandsLiveData.postValue(ApiResponse.Error("Something went wrong!"))
            }
        } catch (e: Exception) {
            mobileBrandsLiveData.postValue(
                ApiResponse.Error(
                    ApiHelper.handleRetrofitException(
                        e
                    )
                )
            )
        }
    }

    private val mobileModelsLiveData = MutableLiveData<ApiResponse<MobileModelsData>>()
    val mobileModelsData: LiveData<ApiResponse<MobileModelsData>> = mobileModelsLiveData
    /**
     * The brandId goes to the service unchanged. Models for a new brand replace those of the
     * previous brand in the same LiveData, so observers should not assume the value matches the
     * brand they last picked.
     */
    suspend fun getMobileModels(brandId: Int) {
        mobileModelsLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.getMobileModels(brandId)
            val body = response.body()
            if (body != null) {
                if (body.status == "success") {
                    mobileModelsLiveData.postValue(ApiResponse.Success(body))
                } else {
                    mobileModelsLiveData.postValue(ApiResponse.Error(body.message))
                }
            } else {
                mobileModelsLiveData.postValue(ApiResponse.Error("Something went wrong!"))
            }
        } catch (e: Exception) {
            mobileModelsLiveData.postValue(
                ApiResponse.Error(
                    ApiHelper.handleRetrofitException(
                        e
                    )
                )
            )
        }
    }

    private val tvBrandsLiveData = MutableLiveData<ApiResponse<TvBrandsData>>()
    val tvBrandsData: LiveData<ApiResponse<TvBrandsData>> = tvBrandsLiveData
    /**
     * Same Loading, Success or Error sequence as getMobileBrands, posted to the TV brands
     * LiveData.
     */
    suspend fun getTvBrands() {
        tvBrandsLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.getTvBrands()
            val body = response.body()
            if (body != null) {
                if (body.status == "success") {
                    tvBrandsLiveData.postValue(ApiResponse.Success(body))
                } else {
                    tvBrandsLiveData.postValue(ApiResponse.Error(body.message))
                }
            } else {
                tvBrandsLiveData.postValue(ApiResponse.Error("Something went wrong!"))
            }
        } catch (e: Exception) {
            tvBrandsLiveData.postValue(
                ApiResponse.Error(
                    ApiHelper.handleRetrofitException(
                        e
                    )
                )
            )
        }
    }

    private val tvModelsLiveData = MutableLiveData<ApiResponse<TvModelsData>>()
    val tvModelsData: LiveData<ApiResponse<TvModelsData>> = tvModelsLiveData
    /**
     * Same flow as getMobileModels, keyed by a TV brandId. A later call for another brand replaces
     * the earlier result.
     */
    suspend fun getTvModels(brandId: Int) {
        tvModelsLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.getTvModels(brandId)
            val body = response.body()
            if (body != null) {
                if (body.status == "success") {
                    tvModelsLiveData.postValue(ApiResponse.Success(body))
                } else {
                    tvModelsLiveData.postValue(ApiResponse.Error(body.message))
                }
            } else {
                tvModelsLiveData.postValue(ApiResponse.Error("Something went wrong!"))
            }
        } catch (e: Exception) {
            tvModelsLiveData.postValue(
                ApiResponse.Error(
                    ApiHelper.handleRetrofitException(
                        e
                    )
                )
            )
        }
    }

    private val loanConfigurationLiveData = MutableLiveData<ApiResponse<LoanConfigurationData>>()
    val loanConfigurationData: LiveData<ApiResponse<LoanConfigurationData>> =
        loanConfigurationLiveData

    /**
     * Instead of repeating the inline pattern, this passes its LiveData, the service call and the
     * same status and message checks to ApiHelper.fetchData. The nullable loanId is forwarded as
     * given, so a null is left to the service to handle.
     */
    suspend fun getLoanConfiguration(loanId: Int?) {
        ApiHelper.fetchData(
            loanConfigurationLiveData,
            apiCall = {
                apiService.getLoanConfiguration(
                    loanId
                )
            },
            isSuccess = { it.status == "success" },
            errorMessage = { it.message },
        )
    }

    private val loanCreateLiveData = MutableLiveData<ApiResponse<LoanCreateData>>()
    val loanCreateData: LiveData<ApiResponse<LoanCreateData>> = loanCreateLiveData

    /**
     * Creates or updates a loan and reports the result through loanCreateData. Signature paths are
     * compressed into multipart parts first. Then isEditing picks updateLoan or createLoan.
     * Precondition: when isEditing is true, loanId must be non-null. Otherwise the !! below throws
     * a NullPointerException, which the catch turns into an Error. The update call sends neither
     * customerId nor the signature parts, so those are built but only used when creating.
     */
    suspend fun createLoan(
        customerId: Int,
        installationType: InstallationType,
        mobileBrand: String?,
        mobileModel: String?,
        mobilePrice: String?,
        processingFees: String?,
        interestRate: String?,
        downPayment: String?,
        imeiNumber1: String?,
        imeiNumber2: String?,
        serialNo: String?,
        loanAmount: String?,
        description: String?,
        installments: String?,
        frequency: String?,
        financier: String?,
        financierLoanId: String?,
        retailerDigitalSignature: String?,
        customerDigitalSignature: String?,
        emiStartDate: String?,
        autoLockDevice: Boolean,
        isEMandateEnabled: Boolean,
        eMandateRetailerCommission: String?,
        isEditing: Boolean,
        loanId: Int? = null
    ) {
        // Loading is posted before compression, so observers can show progress while the image
        // work runs too.
        loanCreateLiveData.postValue(ApiResponse.Loading())
        try {
            // A var is needed because it is assigned inside the let lambda. It stays null when no
            // retailer signature path is given, and createLoan then sends no part for it.
            var retailerDigitalSignatureFile: MultipartBody.Part? = null
            retailerDigitalSignature?.let {
                // The string is a file-system path. An unreadable path or a failed compression
                // throws here, and the outer catch reports it as an Error.
                val retailerDigitalSignatureImage = File(it)
                val compressedImage =
                    ImageCompressor.compress(context, retailerDigitalSignatureImage)
                retailerDigitalSignatureFile = MultipartBody.Part.createFormData(
                    "retailer_digital_signature", compressedImage.name,
                    compressedImage.asRequestBody("image/*".toMediaTypeOrNull())
                )
            }

            var customerDigitalSignatureFile: MultipartBody.Part? = null
            // Same steps as the retailer signature, under the customer_digital_signature field.
            // Each signature is optional on its own.
            customerDigitalSignature?.let {
                val customerDigitalSignatureImage = File(it)
                val compressedImage =
                    ImageCompressor.compress(context, customerDigitalSignatureImage)
                customerDigitalSignatureFile = MultipartBody.Part.createFormData(
                    "customer_digital_signature", compressedImage.name,
                    compressedImage.asRequestBody("image/*".toMediaTypeOrNull())
                )
            }

            // Both branches return a response whose body is checked the same way below, so one
            // success check covers create and update alike.
            val response = if (isEditing) {
                apiService.updateLoan(
                    id = loanId!!,
                    installationType = installationType.value,
                    mobileBrand = mobileBrand,
                    mobileModel = mobileModel,
                    mobilePrice = mobilePrice,
                    processingFees = processingFees,
                    interestRate = interestRate,
                    downPayment = downPayment,
                    imeiNumber1 = imeiNumber1,
                    imeiNumber2 = imeiNumber2,
                    serialNo = serialNo,
                    loanAmount = loanAmount,
                    description = description,
                    installments = installments,
                    frequency = frequency,
                    financier = financier,
                    financierLoanId = financierLoanId,
                    emiStartDate = emiStartDate,
                    autoLockDevice = autoLockDevice,
                    isEMandateEnabled = isEMandateEnabled,
                    eMandateRetailerCommission = eMandateRetailerCommission,
                )
            } else {
                apiService.createLoan(
                    customerId = customerId.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
                    installationType = installationType.value,
                    mobileBrand = mobileBrand,
                    mobileModel = mobileModel,
                    mobilePrice = mobilePrice,
                    processingFees = processingFees,
                    interestRate = interestRate,
                    downPayment = downPayment,
                    imeiNumber1 = imeiNumber1,
                    imeiNumber2 = imeiNumber2,
                    serialNo = serialNo,
                    loanAmount = loanAmount,
                    description = description,
                    installments = installments,
                    frequency = frequency,
                    financier = financier,
                    financierLoanId = financierLoanId,
                    retailerDigitalSignature = retailerDigitalSignatureFile,
                    customerDigitalSignature = customerDigitalSignatureFile,
                    emiStartDate = emiStartDate,
                    autoLockDevice = autoLockDevice,
                    isEMandateEnabled = isEMandateEnabled,
                    eMandateRetailerCommission = eMandateRetailerCommission,
                )
            }
            // Same three-way outcome as the other inline calls: Success on status "success", the
            // body's message on any other status, and the fixed text on a null body.
            val body = response.body()
            if (body != null) {
                if (body.status == "success") {
                    loanCreateLiveData.postValue(ApiResponse.Success(body))
                } else {
                    loanCreateLiveData.postValue(ApiResponse.Error(body.message))
                }
            } else {
                loanCreateLiveData.postValue(ApiResponse.Error("Something went wrong!"))
            }
        } catch (e: Exception) {
            loanCreateLiveData.postValue(
                ApiResponse.Error(
                    ApiHelper.handleRetrofitException(
                        e
                    )
                )
            )
        }
    }

    /**
     * Holds the most recent source made by the factory in getLoans. Each time paging invalidates,
     * Pager calls the factory again, and this reference moves to the new instance.
     */
    private var loansPagingSource: LoansPagingSource? = null

    /**
     * Returns a cold flow, and every call builds a new Pager. The filter arguments are captured by
     * the factory, so every source it makes, including after a refresh, uses the same status,
     * customerId, query, type and date. To change a filter, call getLoans again and collect the
     * new flow. Optional filters default to null and are passed on as null.
     */
    fun getLoans(
        status: LoansFragment.Status,
        customerId: Int? = null,
        sQuery: String?,
        installationType: InstallationTypeFilter? = null,
        date: Long? = null,
    ): Flow<PagingData<Loan>> {
        return Pager(
            PagingUtil.pagingConfig,
            pagingSourceFactory = {
                LoansPagingSource(
                    apiService, status, customerId, sQuery, installationType, date
                ).also { loansPagingSource = it }
            }
        ).flow
    }

    private val loanInfoLiveData = MutableLiveData<ApiResponse<LoanInfoData>>()
    val loanInfoData: LiveData<ApiResponse<LoanInfoData>> = loanInfoLiveData

    /**
     * Same inline pattern, loading the details of one loan by id into loanInfoData.
     */
    suspend fun getLoanInfo(loanId: Int) {
        loanInfoLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.getLoanInfo(loanId)
            val body = response.body()
            if (body != null) {
                if (body.status == "success") {
                    loanInfoLiveData.postValue(ApiResponse.Success(body))
                } else {
                    loanInfoLiveData.postValue(ApiResponse.Error(body.message))
                }
            } else {
                loanInfoLiveData.postValue(ApiResponse.Error("Something went wrong!"))
            }
        } catch (e: Exception) {
            loanInfoLiveData.postValue(
                ApiResponse.Error(
                    ApiHelper.handleRetrofitException(
                        e
                    )
                )
            )
        }
    }

    private val installmentCreateLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val installmentCreateData: LiveData<ApiResponse<BaseResponse>> = installmentCreateLiveData

    /**
     * Records a payment against a loan. All payment fields are nullable strings and are forwarded
     * without checks, so any validation of date format or amount must happen before this call or
     * on the server.
     */
    suspend fun createInstallment(
        loanId: Int,
        paymentDate: String?,
        paymentMethod: String?,
        amountPaid: String?,
        remarks: String?
    ) {
        installmentCreateLiveData.postValue(ApiResponse.Loading())
        try {
            // Arguments are positional, so their order must match the service method's parameter
            // order: loanId, paymentDate, paymentMethod, amountPaid, remarks.
            val response = apiService.createInstallment(
                loanId, paymentDate, paymentMethod, amountPaid, remarks
            )
            val body = response.body()
            if (body != null) {
                if (body.status == "success") {
                    installmentCreateLiveData.postValue(ApiResponse.Success(body))
                } else {
                    installmentCreateLiveData.postValue(ApiResponse.Error(body.message))
                }
            } else {
                installmentCreateLiveData.postValue(ApiResponse.Error("Something went wrong!"))
            }
        } catch (e: Exception) {
            installmentCreateLiveData.postValue(
                ApiResponse.Error(
                    ApiHelper.handleRetrofitException(
                        e
                    )
                )
            )
        }
    }

    private val loanApproveLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val loanApproveData: LiveData<ApiResponse<BaseResponse>> = loanApproveLiveData

    /**
     * Approval result is a plain BaseResponse. Success carries only the status and message, with
     * no updated loan.
     */
    suspend fun approveLoan(loanId: Int) {
        loanApproveLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.approveLoan(loanId)
            val body = response.body()
            if (body != null) {
                if (body.status == "success") {
                    loanApproveLiveData.postValue(ApiResponse.Success(body))
                } else {
                    loanApproveLiveData.postValue(ApiResponse.Error(body.message))
                }
            } else {
                loanApproveLiveData.postValue(ApiResponse.Error("Something went wrong!"))
            }
        } catch (e: Exception) {
            loanApproveLiveData.postValue(
                ApiResponse.Error(
                    ApiHelper.handleRetrofitException(
                        e
                    )
                )
            )
        }
    }

    /**
     * Posting null lets a screen drop a result it has already handled. LiveData replays the last
     * value to each new observer, so without this, a returning screen would act on the old
     * approval again. Observers must accept null.
     */
    fun clearLoanApproveData() {
        loanApproveLiveData.postValue(null)
    }

    private val loanRejectLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val loanRejectData: LiveData<ApiResponse<BaseResponse>> = loanRejectLiveData

    /**
     * The optional reason is forwarded as given. A null reason is left to the service to accept or
     * reject.
     */
    suspend fun rejectLoan(loanId: Int, reason: String?) {
        loanRejectLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.rejectLoan(loanId, reason)
            val body = response.body()
            if (body != null) {
                if (body.status == "success") {
                    loanRejectLiveData.postValue(ApiResponse.Success(body))
                } else {
                    loanRejectLiveData.postValue(ApiResponse.Error(body.message))
                }
            } else {
                loanRejectLiveData.postValue(ApiResponse.Error("Something went wrong!"))
            }
        } catch (e: Exception) {
            loanRejectLiveData.postValue(
                ApiResponse.Error(
                    ApiHelper.handleRetrofitException(
                        e
                    )
                )
            )
        }
    }

    /**
     * Resets the rejection result to null for the same replay reason as clearLoanApproveData.
     */
    fun clearLoanRejectData() {
        loanRejectLiveData.postValue(null)
    }

    private val loanInstallmentsLiveData = MutableLiveData<ApiResponse<LoanInstallmentsData>>()
    val loanInstallmentsData: LiveData<ApiResponse<LoanInstallmentsData>> =
        loanInstallmentsLiveData

    /**
     * Loads a loan's full installment list in one response, unlike the paged auto-collection list
     * below.
     */
    suspend fun getLoanInstallments(loanId: Int) {
        loanInstallmentsLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.getLoanInstallments(loanId)
            val body = response.body()
            if (body != null) {
                if (body.status == "success") {
                    loanInstallmentsLiveData.postValue(ApiResponse.Success(body))
                } else {
                    loanInstallmentsLiveData.postValue(ApiResponse.Error(body.message))
                }
            } else {
                loanInstallmentsLiveData.postValue(ApiResponse.Error("Something went wrong!"))
            }
        } catch (e: Exception) {
            loanInstallmentsLiveData.postValue(
                ApiResponse.Error(
                    ApiHelper.handleRetrofitException(
                        e
                    )
                )
            )
        }
    }

    private val forecloseLoanLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val forecloseLoanData: LiveData<ApiResponse<BaseResponse>> = forecloseLoanLiveData

    /**
     * Forwards the password with the other fields. The server's reply decides the outcome: any
     * status other than "success" shows its message as the error.
     */
    suspend fun forecloseLoan(
        loanId: Int,
        paymentMethod: String?,
        remarks: String?,
        password: String?
    ) {
        forecloseLoanLiveData.postValue(ApiResponse.Loading())
        try {
            // Arguments go by position in the order loanId, paymentMethod, remarks, password,
            // which must match the service's parameter order.
            val response = apiService.forecloseLoan(loanId, paymentMethod, remarks, password)
            val body = response.body()
            if (body != null) {
                if (body.status == "success") {
                    forecloseLoanLiveData.postValue(ApiResponse.Success(body))
                } else {
                    forecloseLoanLiveData.postValue(ApiResponse.Error(body.message))
                }
            } else {
                forecloseLoanLiveData.postValue(ApiResponse.Error("Something went wrong!"))
            }
        } catch (e: Exception) {
            forecloseLoanLiveData.postValue(
                ApiResponse.Error(
                    ApiHelper.handleRetrofitException(
                        e
                    )
                )
            )
        }
    }

    private val loanTermsLiveData = MutableLiveData<ApiResponse<LoanTermsData>>()
    val loanTermsData: LiveData<ApiResponse<LoanTermsData>> = loanTermsLiveData

    /**
     * Takes no arguments. Each call fetches the terms again and replaces the previous value.
     */
    suspend fun getTermsConditions() {
        loanTermsLiveData.postValue(ApiResponse.Loading())
        try {
            val response = apiService.getTermsConditions()
            val body = response.body()
            if (body != null) {
                if (body.status == "success") {
                    loanTermsLiveData.postValue(ApiResponse.Success(body))
                } else {
                    loanTermsLiveData.postValue(ApiResponse.Error(body.message))
                }
            } else {
                loanTermsLiveData.postValue(ApiResponse.Error("Something went wrong!"))
            }
        } catch (e: Exception) {
            loanTermsLiveData.postValue(
                ApiResponse.Error(
                    ApiHelper.handleRetrofitException(
                        e
                    )
                )
            )
        }
    }

    private val uploadLoanBillLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val uploadLoanBillData: LiveData<ApiResponse<BaseResponse>> = uploadLoanBillLiveData

    suspend fun uploadLoanBill(loanId: Int, file: String) {
        uploadLoanBillLiveData.postValue(ApiResponse.Loading())
        try {
            // Creating the File does not check the path. The file is read only when the request
            // body is written during the service call, so a missing file fails inside the try and
            // is reported as an Error.
            val billFile = File(file)
            val document = MultipartBody.Part.createFormData(
                "file",
                billFile.name,
                billFile.asRequestBody("image/*".toMediaTypeOrNull())
            )
            val response = apiService.uploadLoanBill(loanId, document)
            val body = response.body()
            if (body != null) {
                if (body.status == "success") {
                    uploadLoanBillLiveData.postValue(ApiResponse.Success(body))
                } else {
                    uploadLoanBillLiveData.postValue(ApiResponse.Error(body.message))
                }
            } else {
                uploadLoanBillLiveData.postValue(ApiResponse.Error("Something went wrong!"))
            }
        } catch (e: Exception) {
            uploadLoanBillLiveData.postValue(
                ApiResponse.Error(
                    ApiHelper.handleRetrofitException(
                        e
                    )
                )
            )
        }
    }

    private val loanAgreementLiveData = MutableLiveData<ApiResponse<LoanAgreementData>>()
    val loanAgreementData: LiveData<ApiResponse<LoanAgreementData>> = loanAgreementLiveData

    /**
     * Delegates to ApiHelper.fetchData with the usual status and message checks. The agreement
     * data goes to loanAgreementData.
     */
    suspend fun downloadLoanAgreement(loanId: Int) {
        ApiHelper.fetchData(
            loanAgreementLiveData,
            apiCall = {
                apiService.downloadLoanAgreement(
                    loanId
                )
            },
            isSuccess = { it.status == "success" },
            errorMessage = { it.message },
        )
    }

    private val loanInstallmentDeleteLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val loanInstallmentDeleteData: LiveData<ApiResponse<BaseResponse>> =
        loanInstallmentDeleteLiveData

    /**
     * Deletes one installment by its own id, not by loan id, using the shared fetchData helper.
     */
    suspend fun deleteLoanInstallment(installmentId: Int) {
        ApiHelper.fetchData(
            loanInstallmentDeleteLiveData,
            apiCall = {
                apiService.deleteLoanInstallment(
                    installmentId
                )
            },
            isSuccess = { it.status == "success" },
            errorMessage = { it.message },
        )
    }

    private val markInstallmentUnpaidLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val markInstallmentUnpaidData: LiveData<ApiResponse<BaseResponse>> =
        markInstallmentUnpaidLiveData

    /**
     * All three ids and the date default to null and are forwarded unchanged, nulls included. The
     * caller decides which combination identifies the installment.
     */
    suspend fun markInstallmentUnpaid(
        loanId: Int? = null,
        loanCollectionId: Int? = null,
        paymentDate: String? = null
    ) {
        ApiHelper.fetchData(
            markInstallmentUnpaidLiveData,
            apiCall = {
                apiService.markInstallmentUnpaid(
                    loanId,
                    loanCollectionId,
                    paymentDate
                )
            },
            isSuccess = { it.status == "success" },
            errorMessage = { it.message },
        )
    }

    private val loanInstallmentDetailsLiveData = MutableLiveData<ApiResponse<LoanInstallmentData>>()
    val loanInstallmentDetailsData: LiveData<ApiResponse<LoanInstallmentData>> =
        loanInstallmentDetailsLiveData

    /**
     * Fetches one installment by id through fetchData into loanInstallmentDetailsData.
     */
    suspend fun getInstallmentDetails(installmentId: Int) {
        ApiHelper.fetchData(
            loanInstallmentDetailsLiveData,
            apiCall = {
                apiService.getInstallmentDetails(
                    installmentId
                )
            },
            isSuccess = { it.status == "success" },
            errorMessage = { it.message },
        )
    }

    /**
     * Builds a new Pager for each call, as getLoans does. The status filter and query are fixed
     * for the life of the returned flow. No reference to the paging source is kept here.
     */
    fun getAutoCollectionInstallments(
        status: InstallmentSettlementStatusFilter,
        sQuery: String?,
    ): Flow<PagingData<LoanInstallment>> {
        return Pager(
            PagingUtil.pagingConfig,
            pagingSourceFactory = {
                AutoCollectionInstallmentsPagingSource(
                    apiService, status, sQuery
                )
            }
        ).flow
    }

    private val activateProfileLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val activateProfileData: LiveData<ApiResponse<BaseResponse>> = activateProfileLiveData
    /**
     * Uses ApiHelper.fetchDataNullable rather than fetchData, as do the other device-lock and
     * subscription actions below, each with the same status and message checks.
     */
    suspend fun activateIPhoneProfile(loanId: Int) {
        ApiHelper.fetchDataNullable(
            activateProfileLiveData,
            apiCall = {
                apiService.activateIPhoneProfile(
                    loanId
                )
            },
            isSuccess = { it.status == "success" },
            errorMessage = { it.message },
        )
    }

    /**
     * Clears the last profile-activation result so a re-attached observer does not handle it
     * twice.
     */
    fun clearActivateIPhoneProfileData() {
        activateProfileLiveData.postValue(null)
    }

    private val enableActivationLockLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val enableActivationLockData: LiveData<ApiResponse<BaseResponse>> =
        enableActivationLockLiveData

    /**
     * Same fetchDataNullable call shape as activateIPhoneProfile, reporting through
     * enableActivationLockData.
     */
    suspend fun enableActivationLock(loanId: Int) {
        ApiHelper.fetchDataNullable(
            enableActivationLockLiveData,
            apiCall = {
                apiService.enableActivationLock(
                    loanId
                )
            },
            isSuccess = { it.status == "success" },
            errorMessage = { it.message },
        )
    }

    /**
     * Resets the activation-lock result to null. Observers of enableActivationLockData must accept
     * null.
     */
    fun clearEnableActivationLockData() {
        enableActivationLockLiveData.postValue(null)
    }

    private val createSubscriptionLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val createSubscriptionData: LiveData<ApiResponse<BaseResponse>> = createSubscriptionLiveData
    /**
     * This is the only call that also passes an action lambda, handing the response body's action
     * field to the helper along with the status and message.
     */
    suspend fun createSubscription(loanId: Int) {
        ApiHelper.fetchDataNullable(
            createSubscriptionLiveData,
            apiCall = {
                apiService.createSubscription(
                    loanId
                )
            },
            isSuccess = { it.status == "success" },
            errorMessage = { it.message },
            action = { it.action }
        )
    }

    /**
     * Posts null so a finished subscription result is not delivered again to later observers.
     */
    fun clearCreateSubscriptionData() {
        createSubscriptionLiveData.postValue(null)
    }

    private val cancelSubscriptionLiveData = MutableLiveData<ApiResponse<BaseResponse>>()
    val cancelSubscriptionData: LiveData<ApiResponse<BaseResponse>> = cancelSubscriptionLiveData
    /**
     * Same fetchDataNullable call as createSubscription, but without the action lambda.
     */
    suspend fun cancelSubscription(loanId: Int) {
        ApiHelper.fetchDataNullable(
            cancelSubscriptionLiveData,
            apiCall = {
                apiService.cancelSubscription(
                    loanId
                )
            },
            isSuccess = { it.status == "success" },
            errorMessage = { it.message },
        )
    }

    /**
     * Resets the cancellation result to null, as the other clear methods do for their own
     * LiveData.
     */
    fun clearCancelSubscriptionData() {
        cancelSubscriptionLiveData.postValue(null)
    }
}
