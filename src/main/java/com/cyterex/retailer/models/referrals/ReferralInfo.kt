/*
 * Holds referral settings: an enabled flag, a code and per-side reward key counts.
 */
package com.cyterex.retailer.models.referrals

data class ReferralInfo(
    val is_enabled: Boolean,
    val referee_reward_keys: Int,
    val referral_code: String,
    val referrer_reward_keys: Int
)
