/*
 * Notification action kinds, named in lowercase with underscores.
 */
package com.cyterex.retailer.enums.user

enum class NotificationActionType {
    loan,
    loan_collection
}
