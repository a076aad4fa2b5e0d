package com.cyterex.retailer.models.loan

/**
 * One page of the loans list (LoanApiService.getLoans).
 */
data class LoansData(
    val action: String?,
    val data: Page,
    val message: String,
    val status: String
) {
    data class Page(
        val data: List<Loan>
    )
}
