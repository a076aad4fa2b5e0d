package com.cyterex.retailer.models.key_requests

/**
 * status is "Pending", "Approved" or "Rejected".
 */
data class KeyRequest(
    val id: Int,
    val keys: Int,
    val key_type: String,
    val status: String,
    val remarks: String?,
    val created_at: String
)
