package com.cyterex.retailer.stubs.backend

import com.cyterex.retailer.stubs.backend.Backend.Companion.ok
import java.time.LocalDate

/** When the stand-in first saw each referred retailer (the store keeps no sign-up date). */
private val Store.referredAt get() = part("referred_at") { mutableMapOf<Int, String>() }

/** ReferralsApiService: the retailer's code and the retailers who signed up with it (Retailer.referred_by). */
fun Backend.referralRoutes() {
    get("referrals") { r ->
        val settings = data.getAsJsonObject("settings")
        val enabled = settings.get("is_referral_enabled").asBoolean
        val referrerKeys = settings.get("referrer_reward_keys")?.asInt ?: 0
        val refereeKeys = settings.get("referee_reward_keys")?.asInt ?: 0
        val referrals = store.retailers.filter { it.referred_by == r.retailer.id }.map {
            val at = store.referredAt.getOrPut(it.id) { LocalDate.now().format(SHOWN) }
            mapOf("id" to it.id, "referee" to it, "referee_id" to it.id, "referee_reward_keys" to refereeKeys,
                "referral_code" to r.retailer.referral_code, "referred_at" to at, "referrer_id" to r.retailer.id,
                "referrer_reward_keys" to referrerKeys)
        }
        ok("Referrals", mapOf("info" to mapOf("is_enabled" to enabled, "referee_reward_keys" to refereeKeys,
            "referral_code" to r.retailer.referral_code, "referrer_reward_keys" to referrerKeys), "referrals" to referrals))
    }
}
