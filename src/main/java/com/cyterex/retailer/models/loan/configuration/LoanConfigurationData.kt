/*
 * Holds a loan configuration response: status, message, a nullable action, and nested data with
 * e-mandate flags, commissions and three key counts.
 */
package com.cyterex.retailer.models.loan.configuration

data class LoanConfigurationData(
    val action: String?,
    val data: Data,
    val message: String,
    val status: String
) {
    /**
     * Only is_emandate_enabled is nullable; every other field must be present.
     */
    data class Data(
        val admin_emandate_commission: Float,
        val android_keys: Int,
        val emandate_service_enabled: Boolean,
        val is_emandate_enabled: Boolean?,
        val iphone_keys: Int,
        val retailer_emandate_commission: Float,
        val tv_locker_keys: Int
    )
}
