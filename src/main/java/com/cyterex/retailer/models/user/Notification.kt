/*
 * Holds one notification for a retailer, which may carry customer details, an action link and an
 * amount.
 */
package com.cyterex.retailer.models.user

import com.cyterex.retailer.enums.user.NotificationActionType

/**
 * is_active is an Int here, while is_readed is a Boolean.
 */
data class Notification(
    val action_url: String?,
    val action_type: NotificationActionType?,
    val created_at: String,
    val customer_id: Any,
    val description: String,
    val id: Int,
    val image: String?,
    val is_active: Int,
    val is_readed: Boolean,
    val retailer_id: Int,
    val title: String?,
    val type: String,
    val customer_name: String?,
    val customer_mobile: String?,
    val emi_amount: Double?,
    val updated_at: String?
)
