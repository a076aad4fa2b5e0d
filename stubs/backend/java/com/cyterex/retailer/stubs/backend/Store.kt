package com.cyterex.retailer.stubs.backend

import com.google.gson.JsonObject
import java.util.UUID

/** The stand-in backend's state, kept in memory; the accounts start from the data file. */
class Store(backend: Backend) {

    /** A retailer account; its fields are the app's User model, the password aside. */
    class Retailer(
        val id: Int,
        var login_id: String,
        @Transient var password: String,
        var shop_name: String,
        var owner_name: String,
        var owner_phone_number: String,
        var email: String?,
        var keys: Int,
        var tv_locker_keys: Int,
        var iphone_keys: Int,
        var referral_code: String,
        var referred_by: Int?
    ) {
        var owner_photo: String? = null
        var shop_photo: String? = null
        var payment_qr_photo: String? = null
        var owner_address: String? = null
        var owner_state: String? = null
        var owner_city: String? = null
        var owner_pincode: String? = null
        var shop_address: String? = null
        var shop_phone_number: String? = null
        var distributor_name: String? = null
        var bank_name: String? = null
        var bank_account_no: String? = null
        var bank_account_holder_name: String? = null
        var ifsc_code: String? = null
        var aadhaar_card_no: String? = null
        var pan_no: String? = null
        var gst_no: String? = null
        var aadhaar_card_front_photo: String? = null
        var aadhaar_card_back_photo: String? = null
        var pan_card_photo: String? = null
        var frp_email: String? = null
    }

    class Session(val token: String, val retailer: Retailer, val deviceId: String, val deviceModel: String, var fcmToken: String) {
        val loggedInAt: Long = System.currentTimeMillis()
    }

    val retailers = mutableListOf<Retailer>()
    val sessions = linkedMapOf<String, Session>()
    private val parts = mutableMapOf<String, Any>()

    /** The state of one area (customers, loans, …), made on first use; each area's file names its own. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> part(name: String, create: () -> T): T = parts.getOrPut(name, create) as T

    init {
        for (account in backend.data.getAsJsonArray("retailers")) {
            val a = account.asJsonObject
            addRetailer(a.str("login_id"), a.str("password"), a.str("shop_name"), a.str("owner_name"),
                a.str("owner_phone_number"), a.str("email"), null).apply {
                keys = a.get("keys").asInt
                tv_locker_keys = a.get("tv_locker_keys").asInt
                iphone_keys = a.get("iphone_keys").asInt
            }
        }
    }

    fun addRetailer(loginId: String, password: String, shopName: String, ownerName: String, phone: String,
                    email: String?, referredBy: Int?): Retailer {
        val id = retailers.size + 1
        return Retailer(id, loginId, password, shopName, ownerName, phone, email, 0, 0, 0, "REF$id", referredBy)
            .also { retailers += it }
    }

    fun login(retailer: Retailer, deviceId: String, deviceModel: String, fcmToken: String): Session {
        // One session a device: a new login on the same device replaces the old one.
        sessions.values.removeIf { it.retailer == retailer && it.deviceId == deviceId }
        return Session(UUID.randomUUID().toString(), retailer, deviceId, deviceModel, fcmToken).also { sessions[it.token] = it }
    }

    private fun JsonObject.str(name: String) = get(name).asString
}
