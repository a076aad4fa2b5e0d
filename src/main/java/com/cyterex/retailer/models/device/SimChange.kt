package com.cyterex.retailer.models.device

data class SimChange(
    val sim_operator: String?,
    val phone_number: String?,
    val created_at_formatted: String,
)
