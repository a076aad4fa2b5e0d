/*
 * Holds one payment recorded against a customer loan as a read-only value that can be passed
 * between Android components as a Parcel.
 */
package com.cyterex.retailer.models.loan.installments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code from the constructor properties, so the nullable fields
 * may be null after unparceling.
 */
@Parcelize
data class InstallmentTransaction(
    val amount_paid: Int,
    val created_at: String,
    val customer_loan_id: Int,
    val formatted_created_at: String,
    val id: Int,
    val payment_date: String,
    val payment_method: String?,
    val remarks: String?,
    val transaction_id: String?,
    val updated_at: String
) : Parcelable
