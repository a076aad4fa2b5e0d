package com.cyterex.retailer.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyterex.retailer.models.referrals.ReferralsData
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.repo.ReferralsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ReferralsViewModel @Inject constructor(private val repository: ReferralsRepository) : ViewModel() {

    val referralsData: LiveData<ApiResponse<ReferralsData>>
        get() = repository.referralsData

    fun getReferralsData() {
        viewModelScope.launch {
            repository.getReferralsData()
        }
    }
}
