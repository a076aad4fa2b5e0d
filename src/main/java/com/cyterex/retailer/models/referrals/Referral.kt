/*
 * Describes one referral between a referrer and a full referee User, with a reward key count for
 * each side; referred_at stays a raw String.
 */
package com.cyterex.retailer.models.referrals

import com.cyterex.retailer.models.user.User

data class Referral(
    val id: Int,
    val referee: User,
    val referee_id: Int,
    val referee_reward_keys: Int,
    val referral_code: String,
    val referred_at: String,
    val referrer_id: Int,
    val referrer_reward_keys: Int,
)
