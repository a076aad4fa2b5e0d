package com.cyterex.retailer.models.loan.installments

/**
 * One page of auto-collected installments (LoanApiService.getAutoCollectionInstallments).
 */
data class AutoCollectionInstallmentsData(
    val action: String?,
    val data: Page,
    val message: String,
    val status: String
) {
    data class Page(
        val data: List<LoanInstallment>
    )
}
