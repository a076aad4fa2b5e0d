package com.cyterex.retailer.stubs.backend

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
}

/** The dashboard's counters, computed from what the store holds for the retailer. */
fun Backend.dashboard(retailer: Store.Retailer): Map<String, Any?> {
    val settings = data.getAsJsonObject("settings")
    fun counts(): Map<String, Int> = mapOf(
        "today_activated_devices" to 0, "deactivated_devices" to 0, "enrolled_devices" to 0, "locked_devices" to 0,
        "not_active_devices" to 0, "active_devices" to 0, "devices_at_risk" to 0)
    return mapOf(
        "banners" to data.getAsJsonArray("banners"),
        "retailer" to retailer,
        "counts" to counts(),
        "tv_counts" to counts(),
        "iphone_counts" to counts(),
        "finance" to mapOf("total_finance_billing" to "0", "down_payment_received" to "0",
            "receive_finance_amount" to "0", "pending_finance_payment" to "0"),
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
