/*
 * Connects loan screens to LoanRepository by forwarding every request and exposing the
 * repository's results without holding loan data itself. Each fetch or action method starts a
 * coroutine in viewModelScope that calls the matching repository method and returns at once.
 * Results reach the UI only through the LiveData getters, which read the repository's property on
 * every access. The two list queries return paged Flows cached in viewModelScope, and the clear
 * methods reset repository results synchronously. The only state owned here is a Boolean flag that
 * tells loan-info screens to reload.
 */
package com.cyterex.retailer.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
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
import com.cyterex.retailer.repo.LoanRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

/**
 * Hilt supplies the repository, and coroutines launched in viewModelScope are cancelled when this
 * ViewModel is cleared, so an unfinished request's result may never be posted.
 */
@HiltViewModel
class LoanViewModel @Inject constructor(private val repository: LoanRepository) : ViewModel() {

    /**
     * Holds no value until shouldRefreshLoanInfoData(Boolean) is first called, so observers of the
     * public getter receive nothing before then.
     */
    private val mutableShouldRefreshLoanInfoData = MutableLiveData<Boolean>()

    /**
     * The custom getter returns the repository's LiveData on each access instead of storing a
     * reference, so observers attach directly to whatever the repository posts.
     */
    val mobileBrandsData: LiveData<ApiResponse<MobileBrandsData>>
        get() = repository.mobileBrandsData

    /**
     * Fire-and-forget: the call returns before the request finishes, so callers must observe
     * mobileBrandsData to get the outcome.
     */
    fun getMobileBrands() {
        viewModelScope.launch {
            repository.getMobileBrands()
        }
    }

    val mobileModelsData: LiveData<ApiResponse<MobileModelsData>>
        get() = repository.mobileModelsData

    /**
     * brandId is forwarded unchanged, and the models appear in mobileModelsData rather than being
     * returned.
     */
    fun getMobileModels(brandId: Int) {
        viewModelScope.launch {
            repository.getMobileModels(brandId)
        }
    }

    val tvBrandsData: LiveData<ApiResponse<TvBrandsData>>
        get() = repository.tvBrandsData

    fun getTvBrands() {
        viewModelScope.launch {
            repository.getTvBrands()
        }
    }

    val tvModelsData: LiveData<ApiResponse<TvModelsData>>
        get() = repository.tvModelsData

    fun getTvModels(brandId: Int) {
        viewModelScope.launch {
            repository.getTvModels(brandId)
        }
    }

    val loanConfigurationData: LiveData<ApiResponse<LoanConfigurationData>>
        get() = repository.loanConfigurationData

    /**
     * With no argument, null is forwarded to the repository unchanged.
     */
    fun getLoanConfiguration(loanId: Int? = null) {
        viewModelScope.launch {
            repository.getLoanConfiguration(loanId)
        }
    }

    val loanCreateData: LiveData<ApiResponse<LoanCreateData>>
        get() = repository.loanCreateData

    /**
     * Takes amounts, rates and dates as unparsed strings and passes them through without
     * validation. The same entry point also receives isEditing and loanId, and the outcome appears
     * in loanCreateData.
     */
    fun createLoan(
        customerId: Int,
        installationType: InstallationType,
        mobileBrand: String,
        mobileModel: String,
        mobilePrice: String,
        processingFees: String,
        interestRate: String,
        downPayment: String,
        imeiNumber1: String,
        imeiNumber2: String,
        serialNo: String,
        loanAmount: String,
        description: String,
        installments: String,
        frequency: String,
        financier: String?,
        financierLoanId: String?,
        retailerDigitalSignature: String?,
        customerDigitalSignature: String?,
        emiStartDate: String?,
        autoLockDevice: Boolean,
        isEMandateEnabled: Boolean,
        eMandateRetailerCommission: String,
        isEditing: Boolean,
        loanId: Int? = null
    ) {
        // Arguments are positional and many adjacent ones are Strings, so swapping two here would
        // still compile but send values to the wrong fields.
        viewModelScope.launch {
            repository.createLoan(
                customerId,
                installationType,
                mobileBrand,
                mobileModel,
                mobilePrice,
                processingFees,
                interestRate,
                downPayment,
                imeiNumber1,
                imeiNumber2,
                serialNo,
                loanAmount,
                description,
                installments,
                frequency,
                financier,
                financierLoanId,
                retailerDigitalSignature,
                customerDigitalSignature,
                emiStartDate,
                autoLockDevice,
                isEMandateEnabled,
                eMandateRetailerCommission,
                isEditing,
                loanId
            )
        }
    }

    /**
     * sQuery has no default, so callers must pass it even when null. Each call builds a new paging
     * pipeline, and cachedIn keeps loaded pages for the ViewModel's lifetime, so re-collecting the
     * same Flow, for example after a configuration change, reuses them without reloading.
     */
    fun getLoans(
        status: LoansFragment.Status,
        customerId: Int? = null,
        sQuery: String?,
        installationType: InstallationTypeFilter? = null,
        date: Long? = null
    ): Flow<PagingData<Loan>> {
        return repository.getLoans(status, customerId, sQuery, installationType, date)
            .cachedIn(viewModelScope)
    }

    val loanInfoData: LiveData<ApiResponse<LoanInfoData>>
        get() = repository.loanInfoData

    fun getLoanInfo(loanId: Int) {
        viewModelScope.launch {
            repository.getLoanInfo(loanId)
        }
    }

    val installmentCreateData: LiveData<ApiResponse<BaseResponse>>
        get() = repository.installmentCreateData

    /**
     * remarks may be null, and all other values are forwarded as strings. The result is posted to
     * installmentCreateData.
     */
    fun createInstallment(
        loanId: Int,
        paymentDate: String,
        paymentMethod: String,
        amountPaid: String,
        remarks: String?
    ) {
        viewModelScope.launch {
            repository.createInstallment(
                loanId,
                paymentDate,
                paymentMethod,
                amountPaid,
                remarks
            )
        }
    }

    val loanApproveData: LiveData<ApiResponse<BaseResponse>>
        get() = repository.loanApproveData

    fun approveLoan(loanId: Int) {
        viewModelScope.launch {
            repository.approveLoan(loanId)
        }
    }

    /**
     * Runs on the caller's thread without launching a coroutine, so the repository call finishes
     * before this method returns.
     */
    fun clearLoanApproveData() {
        repository.clearLoanApproveData()
    }

    val loanRejectData: LiveData<ApiResponse<BaseResponse>>
        get() = repository.loanRejectData

    fun rejectLoan(loanId: Int, reason: String) {
        viewModelScope.launch {
            repository.rejectLoan(loanId, reason)
        }
    }

    /**
     * Like clearLoanApproveData, this calls the repository directly instead of in a coroutine.
     */
    fun clearLoanRejectData() {
        repository.clearLoanRejectData()
    }

    val shouldRefreshLoanInfoData: LiveData<Boolean>
        get() = mutableShouldRefreshLoanInfoData

    /**
     * LiveData.setValue must run on the main thread. Setting the same value again still notifies
     * active observers.
     */
    fun shouldRefreshLoanInfoData(value: Boolean) {
        mutableShouldRefreshLoanInfoData.value = value
    }

    val loanInstallmentsData: LiveData<ApiResponse<LoanInstallmentsData>>
        get() = repository.loanInstallmentsData

    fun getLoanInstallments(loanId: Int) {
        viewModelScope.launch {
            repository.getLoanInstallments(loanId)
        }
    }

    val forecloseLoanData: LiveData<ApiResponse<BaseResponse>>
        get() = repository.forecloseLoanData

    /**
     * The password is forwarded with the other fields in this order, and the outcome appears in
     * forecloseLoanData.
     */
    fun forecloseLoan(
        loanId: Int,
        paymentMethod: String,
        remarks: String?,
        password: String
    ) {
        viewModelScope.launch {
            repository.forecloseLoan(loanId, paymentMethod, remarks, password)
        }
    }

    val loanTermsData: LiveData<ApiResponse<LoanTermsData>>
        get() = repository.loanTermsData

    fun getTermsConditions() {
        viewModelScope.launch {
            repository.getTermsConditions()
        }
    }

    val uploadLoanBillData: LiveData<ApiResponse<BaseResponse>>
        get() = repository.uploadLoanBillData

    /**
     * file is a String passed through unchanged to the repository.
     */
    fun uploadLoanBill(loanId: Int, file: String) {
        viewModelScope.launch {
            repository.uploadLoanBill(loanId, file)
        }
    }

    val loanAgreementData: LiveData<ApiResponse<LoanAgreementData>>
        get() = repository.loanAgreementData

    fun downloadLoanAgreement(loanId: Int) {
        viewModelScope.launch {
            repository.downloadLoanAgreement(loanId)
        }
    }

    val loanInstallmentDeleteData: LiveData<ApiResponse<BaseResponse>>
        get() = repository.loanInstallmentDeleteData

    fun deleteLoanInstallment(installmentId: Int) {
        viewModelScope.launch {
            repository.deleteLoanInstallment(installmentId)
        }
    }

    val markInstallmentUnpaidData: LiveData<ApiResponse<BaseResponse>>
        get() = repository.markInstallmentUnpaidData

    /**
     * The declared order (paymentDate, loanId, loanCollectionId) differs from the repository's
     * (loanId, loanCollectionId, paymentDate), and all three default to null. Named arguments
     * avoid silently passing an id as a date.
     */
    fun markInstallmentUnpaid(
        paymentDate: String? = null,
        loanId: Int? = null,
        loanCollectionId: Int? = null
    ) {
        viewModelScope.launch {
            repository.markInstallmentUnpaid(loanId, loanCollectionId, paymentDate)
        }
    }

    val loanInstallmentDetailsData: LiveData<ApiResponse<LoanInstallmentData>>
        get() = repository.loanInstallmentDetailsData

    fun getInstallmentDetails(installmentId: Int) {
        viewModelScope.launch {
            repository.getInstallmentDetails(installmentId)
        }
    }

    /**
     * Like getLoans, each call returns a fresh pipeline whose pages are cached in viewModelScope.
     */
    fun getAutoCollectionInstallments(
        status: InstallmentSettlementStatusFilter,
        sQuery: String?
    ): Flow<PagingData<LoanInstallment>> {
        return repository.getAutoCollectionInstallments(status, sQuery)
            .cachedIn(viewModelScope)
    }

    val activateProfileData: LiveData<ApiResponse<BaseResponse>>
        get() = repository.activateProfileData

    /**
     * The outcome goes to activateProfileData, and clearActivateIPhoneProfileData resets it
     * through the repository.
     */
    fun activateIPhoneProfile(loanId: Int) {
        viewModelScope.launch {
            repository.activateIPhoneProfile(loanId)
        }
    }

    fun clearActivateIPhoneProfileData() {
        repository.clearActivateIPhoneProfileData()
    }

    val enableActivationLockData: LiveData<ApiResponse<BaseResponse>>
        get() = repository.enableActivationLockData

    /**
     * Pairs with clearEnableActivationLockData, which resets the result synchronously.
     */
    fun enableActivationLock(loanId: Int) {
        viewModelScope.launch {
            repository.enableActivationLock(loanId)
        }
    }

    fun clearEnableActivationLockData() {
        repository.clearEnableActivationLockData()
    }

    val createSubscriptionData: LiveData<ApiResponse<BaseResponse>>
        get() = repository.createSubscriptionData

    /**
     * The result is posted to createSubscriptionData, and clearCreateSubscriptionData resets it
     * through the repository.
     */
    fun createSubscription(loanId: Int) {
        viewModelScope.launch {
            repository.createSubscription(loanId)
        }
    }

    fun clearCreateSubscriptionData() {
        repository.clearCreateSubscriptionData()
    }

    val cancelSubscriptionData: LiveData<ApiResponse<BaseResponse>>
        get() = repository.cancelSubscriptionData

    /**
     * The result is posted to cancelSubscriptionData, and clearCancelSubscriptionData resets it
     * without a coroutine.
     */
    fun cancelSubscription(loanId: Int) {
        viewModelScope.launch {
            repository.cancelSubscription(loanId)
        }
    }

    fun clearCancelSubscriptionData() {
        repository.clearCancelSubscriptionData()
    }
}
