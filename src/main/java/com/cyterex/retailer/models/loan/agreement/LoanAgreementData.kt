/*
 * Holds a loan agreement response whose nested data carries one download URL.
 */
package com.cyterex.retailer.models.loan.agreement

data class LoanAgreementData(
    val action: Any,
    val data: Data,
    val message: String,
    val status: String
) {
    data class Data(
        val download_url: String
    )
}
