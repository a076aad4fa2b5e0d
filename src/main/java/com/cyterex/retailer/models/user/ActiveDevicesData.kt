/*
 * Wraps a list of device records with a status, message and untyped action.
 */
package com.cyterex.retailer.models.user

data class ActiveDevicesData(
    val action: Any,
    val data: List<ActiveDevice>,
    val message: String,
    val status: String
)
