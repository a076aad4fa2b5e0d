package com.cyterex.retailer.models.device

data class DeviceLocation(
    val latitude: String,
    val longitude: String,
    val created_at_formatted: String,
)
