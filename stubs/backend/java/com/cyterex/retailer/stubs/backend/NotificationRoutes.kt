package com.cyterex.retailer.stubs.backend

import com.cyterex.retailer.enums.loan.LoanStatus
import com.cyterex.retailer.enums.user.NotificationActionType
import com.cyterex.retailer.enums.user.NotificationsType
import com.cyterex.retailer.models.user.Notification
import com.cyterex.retailer.stubs.backend.Backend.Companion.ok
import java.time.LocalDate
import java.time.LocalDateTime

/** The notifications the backend sent its retailers, newest last (due alerts come from the loans). */
class Notifications {
    val list = mutableListOf<Notification>()

    /** Adds one for the retailer; other areas call it (a decided key request, …). */
    fun add(
        retailer: Store.Retailer, type: NotificationsType, title: String?, description: String,
        actionType: NotificationActionType? = null, actionUrl: String? = null, image: String? = null,
        customerId: Int? = null, customerName: String? = null, customerMobile: String? = null, emiAmount: Double? = null
    ): Notification {
        val at = LocalDateTime.now().format(STAMP)
        return Notification(actionUrl, actionType, at, customerId ?: 0, description, list.size + 1, image, 1, false,
            retailer.id, title, type.name, customerName, customerMobile, emiAmount, at).also { list += it }
    }
}

val Store.notifications get() = part("notifications") { Notifications() }

/**
 * The retailer's due alerts: one for each unpaid instalment of an active loan that is due today or
 * overdue, naming its customer and pending EMI and leading to the loan; the latest due first.
 */
private fun Backend.dueAlerts(retailer: Store.Retailer): List<Notification> {
    val today = LocalDate.now()
    return store.loans.loans.filter { it.retailerId == retailer.id && it.status == LoanStatus.Active }.flatMap { loan ->
        val c = store.customers.list.first { it.id == loan.customerId }
        loan.schedule.filter { !it.isPaid && !it.date.isAfter(today) }.map { i ->
            val due = i.date.format(SHOWN)
            Notification(loan.id.toString(), NotificationActionType.loan, due, c.id,
                "EMI ${i.number} of loan #${loan.id} " + if (i.date == today) "is due today" else "was due on $due", i.id, null, 1, false,
                retailer.id, "EMI due", NotificationsType.due_alert.name, c.name, c.mobile, (i.emi - i.paid).toDouble(), due) to i.date
        }
    }.sortedByDescending { it.second }.map { it.first }
}

/** UserApiService: the FCM token of the session, notifications and due alerts, mark read. */
fun Backend.notificationRoutes() {
    post("fcm-token") { r ->
        r.session.fcmToken = r.str("fcm_token")
        ok("FCM token updated")
    }
    get("notifications") { r ->
        ok("Notifications", if (r.str("type") == NotificationsType.due_alert.name) dueAlerts(r.retailer)
            else store.notifications.list.filter { it.retailer_id == r.retailer.id && it.type == r.str("type") }.reversed())
    }
    post("notifications/mark-read") { r ->
        store.notifications.list.replaceAll { if (it.retailer_id == r.retailer.id) it.copy(is_readed = true) else it }
        ok("Notifications marked read")
    }
}
