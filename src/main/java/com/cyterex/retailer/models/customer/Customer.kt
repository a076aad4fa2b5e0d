package com.cyterex.retailer.models.customer

import java.io.Serializable

/**
 * Serializable because Loan (Serializable) holds it. Image fields are URLs.
 */
data class Customer(
    val id: Int,
    val customer_name: String,
    val customer_mobile: String,
    val customer_photo: String?,
    val customer_address: String?,
    val customer_state: String?,
    val customer_city: String?,
    val customer_other_info: String?,
    val customer_full_address: String,
    val customer_status: CustomerStatus,
    val reject_reason: String?,
    val active_loans_count: Int,
    val aadhaar_number: String?,
    val aadhaar_card_front_photo: String?,
    val aadhaar_card_back_photo: String?,
    val is_aadhaar_kyc_completed: Boolean,
    val pan_card_number: String?,
    val pan_card_photo: String?,
    val is_pan_kyc_completed: Boolean,
    val customer_passbook_photo: String?,
    val cibil_score: String?,
    val is_kyc_mandatory: Boolean,
    val is_loan_form_mandatory: Boolean,
    val is_digital_signature_enabled: Boolean
) : Serializable
