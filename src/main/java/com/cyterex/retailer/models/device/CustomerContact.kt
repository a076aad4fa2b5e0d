package com.cyterex.retailer.models.device

data class CustomerContact(
    val name: String?,
    val phone_number: String,
)
