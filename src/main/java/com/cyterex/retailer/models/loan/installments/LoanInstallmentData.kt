/*
 * Response wrapper carrying an optional single installment with its action, message and status.
 */
package com.cyterex.retailer.models.loan.installments

data class LoanInstallmentData(
    val action: String?,
    val data: LoanInstallment?,
    val message: String,
    val status: String
)
