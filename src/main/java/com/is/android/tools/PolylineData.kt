/*
 * Carries a polyline colour and its path so they can be written to and rebuilt from an Android
 * Parcel.
 */
package com.`is`.android.tools

import android.os.Parcel
import android.os.Parcelable

import com.`is`.android.components.view.ParcelableArrayListLatLng

data class PolylineData(val color:Int,val path:ParcelableArrayListLatLng):Parcelable{
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PolylineData> {
            override fun createFromParcel(parcel: Parcel): PolylineData {
                // Fields are read in the same order writeToParcel writes them, colour then path;
                // changing one order without the other misreads the data.
                return PolylineData(
                        parcel.readInt(),
                        parcel.readParcelable<ParcelableArrayListLatLng>(PolylineData::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<PolylineData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(color)
        parcel.writeParcelable(path, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
