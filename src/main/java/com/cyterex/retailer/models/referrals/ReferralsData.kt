/*
 * Wraps referral settings and referral list with action, message and status fields.
 */
package com.cyterex.retailer.models.referrals

data class ReferralsData(
    val action: Any,
    val data: Data,
    val message: String,
    val status: String,
) {
    /**
     * Groups the shared settings with every listed referral.
     */
    data class Data(
        val info: ReferralInfo,
        val referrals: List<Referral>,
    )
}
