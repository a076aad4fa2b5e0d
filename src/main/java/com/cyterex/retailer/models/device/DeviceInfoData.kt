package com.cyterex.retailer.models.device

data class DeviceInfoData(
    val data: DeviceInfo,
    val message: String,
    val status: String,
) {
    /**
     * features maps a feature command (e.g. "disable_camera") to its last sent state. The offline
     * SMS texts are made by the backend for this device and sent as they are.
     */
    data class DeviceInfo(
        val is_device_locked: Boolean,
        val features: Map<String, Boolean>?,
        val offline_lock_sms: String?,
        val offline_unlock_sms: String?,
        val offline_location_sms: String?,
    )
}
