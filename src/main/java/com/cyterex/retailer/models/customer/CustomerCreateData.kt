package com.cyterex.retailer.models.customer

data class CustomerCreateData(
    val action: String?,
    val data: Customer?,
    val message: String,
    val status: String
)
