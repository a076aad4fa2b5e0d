package com.cyterex.retailer.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyterex.retailer.models.loan.Loan

/**
 * Holds the loans picked in a multiselect loans list. Activity-scoped, so every LoansFragment of
 * one screen shares the same selection. Loans are matched by id.
 */
class LoanSelectionViewModel : ViewModel() {

    private val mutableSelectedItems = MutableLiveData<List<Loan>>(emptyList())

    val selectedItems: LiveData<List<Loan>>
        get() = mutableSelectedItems

    fun isItemSelected(loan: Loan): Boolean {
        return mutableSelectedItems.value.orEmpty().any { it.id == loan.id }
    }

    fun selectItem(loan: Loan) {
        if (!isItemSelected(loan)) {
            mutableSelectedItems.value = mutableSelectedItems.value.orEmpty() + loan
        }
    }

    fun unselectItem(loan: Loan) {
        if (isItemSelected(loan)) {
            mutableSelectedItems.value = mutableSelectedItems.value.orEmpty().filterNot { it.id == loan.id }
        }
    }

    fun clearSelection() {
        mutableSelectedItems.value = emptyList()
    }
}
