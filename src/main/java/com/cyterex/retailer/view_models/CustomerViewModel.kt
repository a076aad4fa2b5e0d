package com.cyterex.retailer.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.cyterex.retailer.models.BaseResponse
import com.cyterex.retailer.models.customer.Customer
import com.cyterex.retailer.models.customer.CustomerApprovalStatusData
import com.cyterex.retailer.models.customer.CustomerCreateData
import com.cyterex.retailer.models.customer.CustomerData
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.repo.CustomerRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class CustomerViewModel @Inject constructor(private val repository: CustomerRepository) : ViewModel() {

    val customerCreateData: LiveData<ApiResponse<CustomerCreateData>>
        get() = repository.customerCreateData

    fun createCustomer(
        name: String?,
        mobileNo: String?,
        customerPhoto: String?,
        isEditing: Boolean = false,
        customerId: Int = 0
    ) {
        viewModelScope.launch {
            repository.createCustomer(name, mobileNo, customerPhoto, isEditing, customerId)
        }
    }

    val customerUpdateData: LiveData<ApiResponse<CustomerCreateData>>
        get() = repository.customerUpdateData

    fun updateCustomer(
        customerId: Int,
        address: String?,
        state: String?,
        city: String?,
        otherInfo: String?
    ) {
        viewModelScope.launch {
            repository.updateCustomer(customerId, address, state, city, otherInfo)
        }
    }

    val customerDeleteData: LiveData<ApiResponse<BaseResponse>>
        get() = repository.customerDeleteData

    fun deleteCustomer(customerId: Int) {
        viewModelScope.launch {
            repository.deleteCustomer(customerId)
        }
    }

    fun getAllCustomers(status: String, sQuery: String?): Flow<PagingData<Customer>> =
        repository.getAllCustomers(status, sQuery).cachedIn(viewModelScope)

    val customerData: LiveData<ApiResponse<CustomerData>>
        get() = repository.customerData

    fun getCustomer(id: Int) {
        viewModelScope.launch {
            repository.getCustomer(id)
        }
    }

    val aadhaarKycData: LiveData<ApiResponse<BaseResponse>>
        get() = repository.aadhaarKycData

    fun submitAadhaarKyc(id: Int, aadhaarNo: String?, frontImage: String?, backImage: String?) {
        viewModelScope.launch {
            repository.submitAadhaarKyc(id, aadhaarNo, frontImage, backImage)
        }
    }

    val aadhaarOtpVerifyData: LiveData<ApiResponse<BaseResponse>>
        get() = repository.aadhaarOtpVerifyData

    fun verifyAadhaarOtp(customerId: Int, otp: String?) {
        viewModelScope.launch {
            repository.verifyAadhaarOtp(customerId, otp)
        }
    }

    val panKycData: LiveData<ApiResponse<BaseResponse>>
        get() = repository.panKycData

    fun submitPanKyc(id: Int, panCardNo: String?, panCardImage: String?) {
        viewModelScope.launch {
            repository.submitPanKyc(id, panCardNo, panCardImage)
        }
    }

    val customerDocumentsUploadData: LiveData<ApiResponse<BaseResponse>>
        get() = repository.customerDocumentsUploadData

    fun submitCustomerDocuments(id: Int, customerPhoto: String?, passbookPhoto: String?) {
        viewModelScope.launch {
            repository.submitCustomerDocuments(id, customerPhoto, passbookPhoto)
        }
    }

    val customerApprovalStatusData: LiveData<ApiResponse<CustomerApprovalStatusData>>
        get() = repository.customerApprovalStatusData

    fun getCustomerApprovalStatus(id: Int) {
        viewModelScope.launch {
            repository.getCustomerApprovalStatus(id)
        }
    }

    val approveKycData: LiveData<ApiResponse<BaseResponse>>
        get() = repository.approveKycData

    fun approveKyc(id: Int) {
        viewModelScope.launch {
            repository.approveKyc(id)
        }
    }
}
