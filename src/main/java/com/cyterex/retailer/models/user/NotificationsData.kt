/*
 * Wraps a list of notifications with a status, message and optional action.
 */
package com.cyterex.retailer.models.user

data class NotificationsData(
    val action: String?,
    val data: List<Notification>,
    val message: String,
    val status: String
)
