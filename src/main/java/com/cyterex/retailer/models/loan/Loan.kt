/*
 * Holds one loan record as an immutable data class: the customer and their device, amounts,
 * installment schedule and approval, lock, e-mandate subscription and signature state. All amounts
 * and dates are kept as strings, with only the interest rate stored as a number. Changes are made
 * by building a new copy, since every property is read-only.
 */
package com.cyterex.retailer.models.loan

import com.cyterex.retailer.enums.loan.EMandateSubscriptionStatus
import com.cyterex.retailer.enums.loan.InstallationType
import com.cyterex.retailer.enums.loan.LoanStatus
import com.cyterex.retailer.models.customer.Customer
import java.io.Serializable

/**
 * Java serialization walks every property, so Customer and NextEmiStatus must be serializable
 * themselves; enums already are. The Any-typed properties must also hold serializable values at
 * runtime, or serialization fails. Equality and hashing, generated for the data class, compare all
 * properties, including the nested customer.
 */
data class Loan(
    val agreement_url: Any,
    val created_at_formatted: String,
    val customer: Customer,
    val customer_id: Int,
    val description: String?,
    val down_payment: String,
    val emi_amount: String,
    val emi_end_date: String,
    val emi_start_date: String,
    val frequency_of_collection: String,
    val financier: String?,
    val financier_loan_id: String?,
    val id: Int,
    val imei_number_1: String?,
    val imei_number_2: String?,
    val serial_number: String?,
    val installments: Int,
    val installments_paid: Int,
    val is_loan_approved_by_retailer: Int,
    val interest_rate: Double,
    val loan_amount: String,
    val loan_approved_by_user: Any,
    val loan_approved_time: Any,
    val mobile_brand: String,
    val mobile_model: String,
    val mobile_price: String,
    val processing_fees: String,
    val paid_amount: String,
    val left_amount: String,
    val reject_reason: String?,
    val status: LoanStatus,
    val show_loan_approval_btn: Boolean,
    val is_payment_collection_enabled: Boolean,
    val is_customer_app_activated: Boolean?,
    val is_activation_lock_enabled: Boolean,
    val retailer_digital_signature: String?,
    val customer_digital_signature: String?,
    val updated_at: String,
    val next_emi_status: NextEmiStatus?,
    val is_device_locked: Boolean,
    val is_emandate_enabled: Boolean,
    val is_full_loan: Boolean,
    val autolock_device: Boolean,
    val installation_on: InstallationType,
    val loan_bill: String?,
    val customer_device_phone_number: String?,
    val customer_device_brand: String?,
    val customer_device_model: String?,
    val customer_device_android_version: String?,
    val customer_app_activated_at_formatted: String?,
    val subscription_id: String?,
    val subscription_installments: Int?,
    val subscription_status: EMandateSubscriptionStatus?,
    val subscription_link: String?
) : Serializable
