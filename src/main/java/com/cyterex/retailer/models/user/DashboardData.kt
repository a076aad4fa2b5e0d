/*
 * Immutable value classes that group one dashboard payload: an outer wrapper carries action,
 * message and status around a Data record, which nests the retailer, banners, three sets of device
 * counts, finance totals and feature flags. No logic runs here; data-class equality, copy and
 * toString come from the fields alone.
 */
package com.cyterex.retailer.models.user

import com.cyterex.retailer.models.home.Banner

data class DashboardData(
    val action: Any,
    val data: Data,
    val message: String,
    val status: String
) {
    data class Data(
        val banners: List<Banner?>,
        val retailer: User,
        val counts: Counts,
        val tv_counts: TvCounts,
        val iphone_counts: iPhoneCounts,
        val finance: Finance,
        val white_label_logo: String?,
        val white_label_name: String?,
        val promotional_image: String?,
        val is_notification_sending_enabled: Boolean,
        val is_referral_enabled: Boolean,
        val is_tv_locker_system_enabled: Boolean,
        val is_iphone_system_enabled: Boolean,
        val emandate_service_enabled: Boolean
    )

    /**
     * Holds the same fields as Counts, including devices_at_risk.
     */
    data class TvCounts(
        val today_activated_devices: Int,
        val deactivated_devices: Int,
        val enrolled_devices: Int,
        val locked_devices: Int,
        val not_active_devices: Int,
        val active_devices: Int,
        val devices_at_risk: Int
    )

    /**
     * Unlike TvCounts and Counts, has no devices_at_risk field.
     */
    data class iPhoneCounts(
        val today_activated_devices: Int,
        val deactivated_devices: Int,
        val enrolled_devices: Int,
        val locked_devices: Int,
        val not_active_devices: Int,
        val active_devices: Int
    )

    data class Finance(
        val total_finance_billing: String,
        val down_payment_received: String,
        val receive_finance_amount: String,
        val pending_finance_payment: String
    )

    data class Counts(
        val today_activated_devices: Int,
        val deactivated_devices: Int,
        val enrolled_devices: Int,
        val locked_devices: Int ,
        val not_active_devices: Int,
        val active_devices: Int ,
        val devices_at_risk: Int
    )
}
