/*
 * Parcelable model of one feature's notification settings: a feature name plus named on/off types,
 * each type itself Parcelable. writeToParcel puts the feature, the type count, then each type's
 * name and 1/0 flag, and the Parcel constructor reads them back in that same order, so the two
 * must change together.
 */
package com.`is`.android.data.notification.parameter.model

import android.os.Parcel
import android.os.Parcelable

data class NotificationParameterItem(val feature: String, val notificationTypes: List<NotificationParameterTypes>) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        mutableListOf<NotificationParameterTypes>().apply {
            // The count written before the entries says how many nested types to read next.
            val entitiesCount = parcel.readInt()
            repeat(entitiesCount) {
                add(NotificationParameterTypes.CREATOR.createFromParcel(parcel))
            }
        }
    )

    /**
     * Joins enabled names with the default ", " separator; for types a(on), b(off), c(on) it gives
     * "a, c", and an empty string if none are enabled.
     */
    fun getValues() = notificationTypes.filter { it.enabled }.joinToString { it.name }

    /**
     * Counts the enabled types; for the same example it gives 2.
     */
    fun getShowedValues() = notificationTypes.filter { it.enabled }.size

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(feature)
        parcel.writeInt(notificationTypes.size)
        notificationTypes.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class NotificationParameterTypes(val name: String, var enabled: Boolean) : Parcelable {
        /**
         * Any nonzero int reads back as enabled.
         */
        constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readInt() != 0)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeInt(if (enabled) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<NotificationParameterTypes> {
            override fun createFromParcel(parcel: Parcel) = NotificationParameterTypes(parcel)
            override fun newArray(size: Int) = arrayOfNulls<NotificationParameterTypes>(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<NotificationParameterItem> {
        override fun createFromParcel(parcel: Parcel) = NotificationParameterItem(parcel)
        override fun newArray(size: Int) = arrayOfNulls<NotificationParameterItem>(size)
    }
}
