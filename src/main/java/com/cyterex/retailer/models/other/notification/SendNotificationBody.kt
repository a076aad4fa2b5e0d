package com.cyterex.retailer.models.other.notification

/**
 * attach_image is a local file path (optional).
 */
data class SendNotificationBody(
    val title: String,
    val description: String,
    val attach_image: String?
)
