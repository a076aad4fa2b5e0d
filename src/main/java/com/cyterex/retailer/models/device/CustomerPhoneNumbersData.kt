package com.cyterex.retailer.models.device

data class CustomerPhoneNumbersData(
    val data: List<CustomerPhoneNumber>,
    val message: String,
    val status: String,
)
