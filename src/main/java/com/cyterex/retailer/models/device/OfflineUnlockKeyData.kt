package com.cyterex.retailer.models.device

data class OfflineUnlockKeyData(
    val data: Data,
    val message: String,
    val status: String,
) {
    data class Data(
        val key: String,
    )
}
