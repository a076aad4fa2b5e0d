/*
 * Carries settlement bank and payout details through an Android Parcel; writeToParcel and the
 * CREATOR companion must keep the same field order.
 */
package com.cyterex.retailer.models.loan.installments

import android.os.Parcel
import android.os.Parcelable

data class InstallmentSettlementAccount (
    val admin_charges: Double,
    val amount: Double,
    val bank_account_holder_name: String,
    val bank_account_number: String,
    val ifsc_code: String,
    val payout_id: String
): Parcelable {
    /**
     * Writes both doubles, then the four strings, in constructor order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(admin_charges)
        parcel.writeDouble(amount)
        parcel.writeString(bank_account_holder_name)
        parcel.writeString(bank_account_number)
        parcel.writeString(ifsc_code)
        parcel.writeString(payout_id)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InstallmentSettlementAccount> {
        override fun createFromParcel(parcel: Parcel): InstallmentSettlementAccount {
            // Reads values by position, matching writeToParcel; each !! makes a null string throw
            // NullPointerException.
            return InstallmentSettlementAccount(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Android uses this to size typed arrays, and every slot starts null.
         */
        override fun newArray(size: Int): Array<InstallmentSettlementAccount?> {
            return arrayOfNulls(size)
        }
    }
}
