package com.cyterex.retailer.models.key_requests

data class KeysHistoryData(
    val action: String?,
    val data: List<KeysHistory>,
    val message: String,
    val status: String
)
