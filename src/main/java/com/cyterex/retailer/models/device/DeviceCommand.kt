package com.cyterex.retailer.models.device

data class DeviceCommand(
    val id: Int,
    val command: String,
    val is_executed: Boolean,
    val created_at_formatted: String,
)
