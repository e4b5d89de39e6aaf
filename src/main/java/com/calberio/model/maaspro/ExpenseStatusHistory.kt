/*
 * Records one status entry of an expense and lets Android pass it through a Parcel. CREATOR must
 * read the four fields in the order writeToParcel writes them.
 */
package com.calberio.model.maaspro

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ExpenseStatusHistory(
    val status: ExpenseStatus,
    val creationDate: Date,
    val updateDate: Date,
    val rejectionReason: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The status is stored by name and restored with valueOf, so a name that no longer matches
        // a constant throws on read.
        parcel.writeString(status.name)
        // Both dates go through Java serialization and are cast back to Date on read.
        parcel.writeSerializable(creationDate)
        parcel.writeSerializable(updateDate)
        // A null reason is written as null and read back as null.
        parcel.writeString(rejectionReason)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpenseStatusHistory> =
            object : Parcelable.Creator<ExpenseStatusHistory> {
                // The !! throws if the status string is missing.
                override fun createFromParcel(parcel: Parcel) = ExpenseStatusHistory(
                    ExpenseStatus.valueOf(parcel.readString()!!),
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date,
                    parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<ExpenseStatusHistory>(size)
            }
    }
}
