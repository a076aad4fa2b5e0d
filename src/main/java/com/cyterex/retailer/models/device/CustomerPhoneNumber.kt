package com.cyterex.retailer.models.device

data class CustomerPhoneNumber(
    val phone_number: String,
    val sim_operator: String?,
)
