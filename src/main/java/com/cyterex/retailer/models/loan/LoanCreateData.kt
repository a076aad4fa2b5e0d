package com.cyterex.retailer.models.loan

data class LoanCreateData(
    val action: String?,
    val data: Data?,
    val message: String,
    val status: String
) {
    data class Data(
        val loan_id: Int
    )
}
