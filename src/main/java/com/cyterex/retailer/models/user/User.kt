package com.cyterex.retailer.models.user

/**
 * The retailer account. Image fields are URLs; keys counts are shown as text.
 */
data class User(
    val id: Int,
    val login_id: String,
    val shop_name: String,
    val owner_name: String,
    val owner_phone_number: String,
    val email: String?,
    val owner_photo: String?,
    val shop_photo: String?,
    val payment_qr_photo: String?,
    val owner_address: String?,
    val owner_state: String?,
    val owner_city: String?,
    val owner_pincode: String?,
    val shop_address: String?,
    val shop_phone_number: String?,
    val distributor_name: String?,
    val keys: String,
    val tv_locker_keys: String,
    val iphone_keys: String,
    val bank_name: String?,
    val bank_account_no: String?,
    val bank_account_holder_name: String?,
    val ifsc_code: String?,
    val aadhaar_card_no: String?,
    val pan_no: String?,
    val gst_no: String?,
    val aadhaar_card_front_photo: String?,
    val aadhaar_card_back_photo: String?,
    val pan_card_photo: String?,
    val frp_email: String?
)
