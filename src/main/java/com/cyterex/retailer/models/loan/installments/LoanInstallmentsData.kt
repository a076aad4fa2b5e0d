/*
 * Response wrapper carrying a list of installments with their message and status.
 */
package com.cyterex.retailer.models.loan.installments

data class LoanInstallmentsData(
    val action: Any,
    val data: List<LoanInstallment>,
    val message: String,
    val status: String
)
