package com.cyterex.retailer.models.other

data class CustomerSupportData(
    val action: String?,
    val data: Data,
    val message: String,
    val status: String
) {
    data class Data(
        val phone_numbers: List<String>,
        val email: String?,
        val website: String?,
        val timings: String?
    )
}
