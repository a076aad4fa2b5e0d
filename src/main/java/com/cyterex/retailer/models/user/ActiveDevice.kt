/*
 * Holds one device record for a retailer, with its IP address and active flag.
 */
package com.cyterex.retailer.models.user

data class ActiveDevice(
    val created_at: String,
    val device_id: String,
    val device_name: String,
    val id: Int,
    val ip_address: String,
    val is_active: Boolean,
    val retailer_id: Int,
    val updated_at: String
)
