package com.cyterex.retailer.stubs.backend

import com.cyterex.retailer.stubs.backend.Backend.Companion.fail
import com.cyterex.retailer.stubs.backend.Backend.Companion.ok
import com.google.gson.JsonObject
import java.util.Base64

/** Uploaded images, kept as bytes under the URL the app is given for each; the stand-in serves them there. */
class Images {
    /** The stand-in's address, set when it starts. */
    var origin = ""
    val files = linkedMapOf<String, ByteArray>()
    fun keep(name: String, bytes: ByteArray): String = url("images/${files.size + 1}_$name.jpg").also { files[it] = bytes }
    /** The absolute URL of a file the stand-in serves (an upload, or one of its own under stubs/backend). */
    fun url(path: String) = "$origin/$path"
}
val Store.images get() = part("images") { Images() }

/** UserApiService: profile update, password, bank details, documents, FRP e-mail (appended to userRoutes()). */
internal fun Backend.settingsRoutes() {
    post("profile/update") { r ->
        val u = r.retailer
        when {
            r.str("owner_name").isBlank() -> fail("Owner name is required")
            !Regex("\\d{10}").matches(r.str("owner_phone_number")) -> fail("Mobile number should be 10 digits long")
            store.retailers.any { it != u && it.owner_phone_number == r.str("owner_phone_number") } ->
                fail("This mobile number is used by another account")
            else -> {
                u.owner_name = r.str("owner_name"); u.owner_phone_number = r.str("owner_phone_number")
                u.owner_address = r["owner_address"]; u.owner_state = r["owner_state"]
                u.owner_city = r["owner_city"]; u.owner_pincode = r["owner_pincode"]
                r.files["owner_photo"]?.let { u.owner_photo = store.images.keep("owner_photo", it) }
                r.files["shop_photo"]?.let { u.shop_photo = store.images.keep("shop_photo", it) }
                r.files["payment_qr_photo"]?.let { u.payment_qr_photo = store.images.keep("payment_qr_photo", it) }
                ok("Profile updated successfully")
            }
        }
    }
    post("change-password") { r ->
        when {
            r.str("password") != r.retailer.password -> fail("Current password is incorrect")
            r.str("new_password").length < 6 -> fail("New password must be at least 6 characters long")
            r.str("new_password") != r.str("confirm_new_password") -> fail("Confirm new password does not match new password")
            else -> { r.retailer.password = r.str("new_password"); ok("Password changed successfully") }
        }
    }
    post("bank-details") { r ->
        val u = r.retailer
        when {
            listOf("bank_name", "bank_account_no", "bank_account_holder_name", "ifsc_code").any { r.str(it).isBlank() } ->
                fail("All bank details are required")
            !Regex("[A-Za-z]{4}0[A-Za-z0-9]{6}").matches(r.str("ifsc_code")) -> fail("Invalid IFSC code")
            else -> {
                u.bank_name = r["bank_name"]; u.bank_account_no = r["bank_account_no"]
                u.bank_account_holder_name = r["bank_account_holder_name"]; u.ifsc_code = r.str("ifsc_code").uppercase()
                ok("Bank details updated successfully")
            }
        }
    }
    post("documents") { r ->
        val u = r.retailer
        when {
            !Regex("\\d{12}").matches(r.str("aadhaar_card_no")) -> fail("Aadhaar number must be 12 digits long")
            !Regex("[A-Za-z]{5}\\d{4}[A-Za-z]").matches(r.str("pan_no")) -> fail("Invalid PAN number")
            listOf("aadhaar_card_front_photo" to u.aadhaar_card_front_photo, "aadhaar_card_back_photo" to u.aadhaar_card_back_photo,
                "pan_card_photo" to u.pan_card_photo).any { (part, had) -> had == null && part !in r.files } ->
                fail("Aadhaar and PAN card images are required")
            else -> {
                u.aadhaar_card_no = r["aadhaar_card_no"]; u.pan_no = r.str("pan_no").uppercase(); u.gst_no = r["gst_no"]
                r.files["aadhaar_card_front_photo"]?.let { u.aadhaar_card_front_photo = store.images.keep("aadhaar_front", it) }
                r.files["aadhaar_card_back_photo"]?.let { u.aadhaar_card_back_photo = store.images.keep("aadhaar_back", it) }
                r.files["pan_card_photo"]?.let { u.pan_card_photo = store.images.keep("pan_card", it) }
                ok("Documents updated successfully")
            }
        }
    }
    get("frp-email") { r ->
        val frp = store.frp[r.retailer.id]
        ok(if (frp == null) "No FRP e-mail linked" else "FRP e-mail", frp)
    }
    post("frp-email/link") { r ->
        // The id token is a JWT; its payload (the middle part) names the Google account.
        val payload = runCatching {
            gson.fromJson(String(Base64.getUrlDecoder().decode(r.str("id_token").split('.')[1])), JsonObject::class.java)
        }.getOrNull()
        val email = payload?.get("email")?.asString
        if (email.isNullOrBlank()) return@post fail("Invalid Google ID token")
        store.frp[r.retailer.id] = mapOf("email" to email, "name" to payload.get("name")?.asString,
            "photo" to payload.get("picture")?.asString)
        r.retailer.frp_email = email
        ok("FRP e-mail linked successfully")
    }
    post("frp-email/unlink") { r ->
        if (store.frp.remove(r.retailer.id) == null) return@post fail("No FRP e-mail is linked")
        r.retailer.frp_email = null
        ok("FRP e-mail unlinked successfully")
    }
}

/** The FRP Google account linked by each retailer (id → e-mail, name, photo). */
val Store.frp get() = part("frp") { mutableMapOf<Int, Map<String, String?>>() }
