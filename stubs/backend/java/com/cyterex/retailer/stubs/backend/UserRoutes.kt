package com.cyterex.retailer.stubs.backend

import com.cyterex.retailer.enums.loan.InstallationType
import com.cyterex.retailer.enums.loan.LoanStatus
import com.cyterex.retailer.stubs.backend.Backend.Companion.ok
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** UserApiService: dashboard, profile, active devices. */
fun Backend.userRoutes() {
    get("dashboard") { r -> ok("Dashboard", dashboard(r.retailer)) }
    get("profile") { r -> ok("Profile", r.retailer) }
    get("active-devices") { r ->
        ok("Active devices", store.sessions.values.filter { it.retailer == r.retailer }.mapIndexed { i, s ->
            val at = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(Date(s.loggedInAt))
            mapOf("id" to i + 1, "device_id" to s.deviceId, "device_name" to s.deviceModel, "ip_address" to "127.0.0.1",
                "is_active" to true, "retailer_id" to r.retailer.id, "created_at" to at, "updated_at" to at)
        })
    }
    settingsRoutes()
}

/** The dashboard's counters, computed from what the store holds for the retailer. */
fun Backend.dashboard(retailer: Store.Retailer): Map<String, Any?> {
    val settings = data.getAsJsonObject("settings")
    val loans = store.loans.loans.filter { it.retailerId == retailer.id }
    val today = java.time.LocalDate.now()
    fun counts(vararg types: InstallationType): Map<String, Int> = loans.filter { it.type in types }.let { ls ->
        val active = ls.filter { it.status == LoanStatus.Active }
        mapOf("today_activated_devices" to ls.count { it.appActivatedAt?.toLocalDate() == today },
            "deactivated_devices" to ls.count { it.status == LoanStatus.Closed },
            "enrolled_devices" to ls.size, // the card opens all the type's loans
            "locked_devices" to active.count { store.devices.isLocked(it.id) },
            "not_active_devices" to active.count { it.appActivatedAt == null },
            "active_devices" to active.count { it.appActivatedAt != null },
            "devices_at_risk" to active.count { it.overdue(today) })
    }
    val financed = loans.filter { it.status == LoanStatus.Active || it.status == LoanStatus.Closed }
    return mapOf(
        "banners" to data.getAsJsonArray("banners"),
        "retailer" to retailer,
        "counts" to counts(InstallationType.NEW_DEVICE, InstallationType.OLD_DEVICE),
        "tv_counts" to counts(InstallationType.TV_LOCKER),
        "iphone_counts" to counts(InstallationType.IPHONE),
        "finance" to mapOf("total_finance_billing" to financed.sumOf { it.loanAmount }.toString(),
            "down_payment_received" to financed.sumOf { it.amount("down_payment") }.toString(),
            "receive_finance_amount" to financed.sumOf { it.paid }.toString(),
            "pending_finance_payment" to financed.sumOf { it.loanAmount - it.paid }.toString()),
        "white_label_logo" to settings.get("white_label_logo"),
        "white_label_name" to settings.get("white_label_name"),
        "promotional_image" to settings.get("promotional_image"),
        "is_notification_sending_enabled" to settings.get("is_notification_sending_enabled").asBoolean,
        "is_referral_enabled" to settings.get("is_referral_enabled").asBoolean,
        "is_tv_locker_system_enabled" to settings.get("is_tv_locker_system_enabled").asBoolean,
        "is_iphone_system_enabled" to settings.get("is_iphone_system_enabled").asBoolean,
        "emandate_service_enabled" to settings.get("emandate_service_enabled").asBoolean
    )
}
