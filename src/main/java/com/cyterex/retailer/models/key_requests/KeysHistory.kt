package com.cyterex.retailer.models.key_requests

/**
 * One credit or debit of keys; type is "credit" or "debit".
 */
data class KeysHistory(
    val id: Int,
    val keys: Int,
    val key_type: String,
    val type: String,
    val description: String?,
    val created_at: String
)
