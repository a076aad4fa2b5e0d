package com.cyterex.retailer.models.key_requests

data class KeyRequestsData(
    val action: String?,
    val data: List<KeyRequest>,
    val message: String,
    val status: String
)
