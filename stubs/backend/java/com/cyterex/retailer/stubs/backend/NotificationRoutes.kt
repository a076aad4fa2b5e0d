package com.cyterex.retailer.stubs.backend

import com.cyterex.retailer.enums.user.NotificationActionType
import com.cyterex.retailer.enums.user.NotificationsType
import com.cyterex.retailer.models.user.Notification
import com.cyterex.retailer.stubs.backend.Backend.Companion.ok
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The notifications and due alerts the backend holds for its retailers, newest last. */
class Notifications {
    val list = mutableListOf<Notification>()

    /** Adds one for the retailer; other areas call it (a due alert names its customer and EMI). */
    fun add(
        retailer: Store.Retailer, type: NotificationsType, title: String?, description: String,
        actionType: NotificationActionType? = null, actionUrl: String? = null, image: String? = null,
        customerId: Int? = null, customerName: String? = null, customerMobile: String? = null, emiAmount: Double? = null
    ): Notification {
        val at = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(Date())
        return Notification(actionUrl, actionType, at, customerId ?: 0, description, list.size + 1, image, 1, false,
            retailer.id, title, type.name, customerName, customerMobile, emiAmount, at).also { list += it }
    }
}

val Store.notifications get() = part("notifications") { Notifications() }

/** UserApiService: the FCM token of the session, notifications and due alerts, mark read. */
fun Backend.notificationRoutes() {
    post("fcm-token") { r ->
        r.session.fcmToken = r.str("fcm_token")
        ok("FCM token updated")
    }
    get("notifications") { r ->
        ok("Notifications", store.notifications.list.filter { it.retailer_id == r.retailer.id && it.type == r.str("type") }.reversed())
    }
    post("notifications/mark-read") { r ->
        store.notifications.list.replaceAll { if (it.retailer_id == r.retailer.id) it.copy(is_readed = true) else it }
        ok("Notifications marked read")
    }
}
