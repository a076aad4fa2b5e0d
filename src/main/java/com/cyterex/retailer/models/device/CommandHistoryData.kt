package com.cyterex.retailer.models.device

data class CommandHistoryData(
    val data: List<DeviceCommand>,
    val message: String,
    val status: String,
)
