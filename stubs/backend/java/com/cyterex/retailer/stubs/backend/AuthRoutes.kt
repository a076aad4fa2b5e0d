package com.cyterex.retailer.stubs.backend

import com.cyterex.retailer.stubs.backend.Backend.Companion.fail
import com.cyterex.retailer.stubs.backend.Backend.Companion.ok

/** AuthApiService: login, register, logout. */
fun Backend.authRoutes() {
    post("login", auth = false) { r ->
        val id = r.str("login_id")
        val retailer = store.retailers.firstOrNull {
            id == it.login_id || id == it.email || id == it.owner_phone_number
        }
        if (retailer == null || retailer.password != r.str("password")) fail("Invalid login id or password")
        else ok("Logged in successfully", extra = mapOf(
            "access_token" to store.login(retailer, r.str("device_id"), r.str("device_model"), r.str("fcm_token")).token))
    }
    post("register", auth = false) { r ->
        val referral = r.str("referral_code").takeIf { it.isNotBlank() }
        val referrer = referral?.let { code -> store.retailers.firstOrNull { it.referral_code == code } }
        when {
            listOf("email", "password", "mobile_no", "owner_name", "shop_name").any { r.str(it).isBlank() } ->
                fail("All fields are required")
            store.retailers.any { it.email == r.str("email") || it.owner_phone_number == r.str("mobile_no") } ->
                fail("An account with this e-mail or mobile number already exists")
            referral != null && referrer == null -> fail("Invalid referral code")
            else -> {
                store.addRetailer(r.str("email"), r.str("password"), r.str("shop_name"), r.str("owner_name"),
                    r.str("mobile_no"), r.str("email"), referrer?.id)
                ok("Account created, please log in")
            }
        }
    }
    post("logout") { r ->
        store.sessions.values.removeIf { it.retailer == r.retailer && it.deviceId == r.str("device_id") }
        ok("Logged out")
    }
}
