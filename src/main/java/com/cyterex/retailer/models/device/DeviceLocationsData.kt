package com.cyterex.retailer.models.device

data class DeviceLocationsData(
    val data: List<DeviceLocation>,
    val message: String,
    val status: String,
)
