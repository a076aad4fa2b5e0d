package com.cyterex.retailer.models.customer

data class CustomerData(
    val action: String?,
    val data: Customer,
    val message: String,
    val status: String
)
