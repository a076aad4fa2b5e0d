package com.cyterex.retailer.models.other.settings

data class SettingsData(
    val action: String?,
    val data: Settings?,
    val message: String,
    val status: String
) {
    /**
     * Image URLs of the QR codes AppQrActivity shows per installation type.
     */
    data class Settings(
        val test_dpc_qr: String?,
        val customer_app_qr: String,
        val customer_running_app_qr: String?,
        val tv_locker_qr: String?
    )
}
