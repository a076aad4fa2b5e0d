package com.cyterex.retailer.enums.user

/**
 * Sent to the API by name: general notifications or EMI due alerts.
 */
enum class NotificationsType {
    notification,
    due_alert
}
