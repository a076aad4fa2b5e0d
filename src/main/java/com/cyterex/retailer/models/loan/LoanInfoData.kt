package com.cyterex.retailer.models.loan

data class LoanInfoData(
    val action: String?,
    val data: Loan,
    val message: String,
    val status: String
)
