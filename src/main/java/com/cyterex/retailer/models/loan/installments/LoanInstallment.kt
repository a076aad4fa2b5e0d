/*
 * Holds one loan installment (amounts, dates, status, settlement details, its loan and its
 * transactions) and flattens it into an Android Parcel so it can be passed between components.
 * writeToParcel writes every field in a fixed sequence, and the secondary constructor reads them
 * back in that same sequence, so the two must always change together. Nullable numbers, the
 * settlement account and the settlement status each carry a leading 0/1 flag. The loan goes
 * through Java serialization, and the transactions go as a count followed by each record. The
 * CREATOR companion is what Parcel readers use to rebuild instances.
 */
package com.cyterex.retailer.models.loan.installments

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.cyterex.retailer.enums.loan.InstallmentSettlementStatus
import com.cyterex.retailer.models.loan.Loan

import java.util.ArrayList

data class LoanInstallment(
    val amount_paid: Int,
    val emi_amount: Int,
    val pending_amount: Int,
    val payment_date: String,
    val customer_loan_id: Int,
    val id: Int?,
    val installment_number: Int?,
    val payment_method: String?,
    val remarks: String?,
    val status: String,
    val is_auto_collection: Boolean,
    val is_emandate_enabled: Boolean,
    val settlement_acccount: InstallmentSettlementAccount?,
    val settlement_status: InstallmentSettlementStatus?,
    val settlement_message: String?,
    val settlement_at: String?,
    val customer_loan: Loan?,
    val transactions: ArrayList<InstallmentTransaction>
) : Parcelable {
    /**
     * Rebuilds an installment by reading values by position, so any mismatch with writeToParcel
     * shifts every later read. payment_date and status are asserted non-null, so a parcel holding
     * null in either slot throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if( parcel.readInt() ==  0 ) null else InstallmentSettlementAccount.CREATOR.createFromParcel(parcel),
        if( parcel.readInt() ==  0 ) null else InstallmentSettlementStatus.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Loan?,
        parcel.readInt().let {
            // The count written first sizes the list; for example, a count of 2 creates a list
            // with capacity 2 and reads exactly two transaction records.
            val list = ArrayList<InstallmentTransaction>(it)
            for (i in 0 until it) {
                // Transactions carry no presence flag, which matches writeToParcel writing them
                // back to back.
                list.add(parcelableCreator<InstallmentTransaction>().createFromParcel(parcel))
            }
            list
        }
    )

    /**
     * The order of writes here defines the parcel layout that the Parcel constructor expects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount_paid)
        parcel.writeInt(emi_amount)
        parcel.writeInt(pending_amount)
        parcel.writeString(payment_date)
        parcel.writeInt(customer_loan_id)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (installment_number == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(installment_number)
        }
        parcel.writeString(payment_method)
        parcel.writeString(remarks)
        parcel.writeString(status)
        parcel.writeInt(if (is_auto_collection) 1 else 0)
        parcel.writeInt(if( is_emandate_enabled ) 1 else 0 )
        if( settlement_acccount == null ) parcel.writeInt(0) else {
            parcel.writeInt(1)
            settlement_acccount.writeToParcel(parcel, flags)
        }
        // The status is stored by its enum name and restored with valueOf, which throws if the
        // name matches no constant.
        if( settlement_status == null ) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(settlement_status.name)
        }
        parcel.writeString(settlement_message)
        parcel.writeString(settlement_at)
        // The loan is written as a Serializable rather than a Parcelable, and the constructor
        // casts what it reads back to Loan?.
        parcel.writeSerializable(customer_loan)

        // The size comes first so the reader knows how many transaction records follow.
        parcel.writeInt(transactions.size)
        for(transaction in transactions){
            transaction.writeToParcel(parcel, flags)
        }

    }

    /**
     * Returns 0, so no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Serves as the Parcelable.Creator that Android looks up under the name CREATOR; newArray only
     * allocates an array of nulls.
     */
    companion object CREATOR : Parcelable.Creator<LoanInstallment> {
        override fun createFromParcel(parcel: Parcel): LoanInstallment {
            return LoanInstallment(parcel)
        }

        override fun newArray(size: Int): Array<LoanInstallment?> {
            return arrayOfNulls(size)
        }
    }
}
