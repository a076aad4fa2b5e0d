package com.cyterex.retailer.models.loan

data class LoanTermsData(
    val action: String?,
    val data: Data,
    val message: String,
    val status: String
) {
    /**
     * terms is HTML text.
     */
    data class Data(
        val terms: String
    )
}
