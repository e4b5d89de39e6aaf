/*
 * Carries a pricing note's title, description and optional link, and writes them to and reads them
 * from an Android Parcel. Each class's Parcel constructor reads fields in the order its
 * writeToParcel writes them. The link is written inline behind a 0/1 presence flag and read back
 * by calling Link(parcel) directly, the same way Pricing embeds this class.
 */
package com.calberio.instantbase.model.trip.results

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PricingInformation(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("link")
    val link: Link? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else Link(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(title)
            writeString(description)
            if(link == null) writeInt(0)
            else {
                writeInt(1)
                link.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PricingInformation> {
        override fun createFromParcel(parcel: Parcel) = PricingInformation(parcel)
        override fun newArray(size: Int) = arrayOfNulls<PricingInformation>(size)
    }

    /**
     * Label and URL pair; either string may be null, since writeString and readString carry nulls
     * through.
     */
    data class Link(
        @SerializedName("url")
        val url: String? = null,
        @SerializedName("label")
        val label: String? = null
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeString(url)
                writeString(label)
            }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Link> {
            override fun createFromParcel(parcel: Parcel) = Link(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Link>(size)
        }
    }
}
