/*
 * Holds an action description parsed from JSON with Gson and lets it travel between Android
 * components as a Parcelable. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them. The nested MobileLink and Product types are written inline through
 * their own writeToParcel and read back through their CREATOR objects. Nullable Booleans and the
 * optional MobileLink carry a leading presence flag, and the product list carries a leading count.
 */
package com.calberio.webservice.core.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ActionResponse constructor(
    @SerializedName("actionType")
    var actionType: String? = null,
    @SerializedName("elementType")
    val elementType: String? = null,
    @SerializedName("enabled")
    val enabled: Boolean? = null,
    @SerializedName("labelKey")
    val labelKey: String? = null,
    @SerializedName("uri")
    val uri: String? = null,
    @SerializedName("mobileLink")
    val mobileLink: MobileLink? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    @SerializedName("internalLink")
    val internalLink: Boolean? = null,
    @SerializedName("products")
    val products: List<Product> = emptyList()
): Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            parcel.readInt() != 0
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            // MobileLink fields are written inline with no class name, so only its own CREATOR can
            // read them back.
            MobileLink.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            parcel.readInt() != 0
        },
        mutableListOf<Product>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(Product.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionType)
        parcel.writeString(elementType)
        // Nullable Booleans get a presence flag first because a single int could not tell null
        // from false.
        when(enabled) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (enabled) 1 else 0)
            }
        }
        parcel.writeString(labelKey)
        parcel.writeString(uri)
        when(mobileLink) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                mobileLink.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(phoneNumber)

        when(internalLink) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (internalLink) 1 else 0)
            }
        }
        // The count must come before the items so the reading constructor knows how many Product
        // records to consume; an empty list writes only 0.
        parcel.writeInt(products.size)
        products.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class MobileLink constructor(
        @SerializedName("android")
        val android: String? = null
    ): Parcelable {
        /**
         * Reads the single string written by writeToParcel below; a null written there comes back
         * as null.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(android)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MobileLink> {
            override fun createFromParcel(parcel: Parcel): MobileLink {
                return MobileLink(parcel)
            }

            override fun newArray(size: Int): Array<MobileLink?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Product constructor(
        @SerializedName("subNetworkId")
        val subNetworkId: String? = null,
        @SerializedName("departureId")
        val departureId: String? = null,
        @SerializedName("departureName")
        val departureName: String? = null,
        @SerializedName("arrivalId")
        val arrivalId: String? = null,
        @SerializedName("arrivalName")
        val arrivalName: String? = null
    ): Parcelable {
        /**
         * Field order here must match writeToParcel below, since a Parcel holds values by
         * position, not by name.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(subNetworkId)
            parcel.writeString(departureId)
            parcel.writeString(departureName)
            parcel.writeString(arrivalId)
            parcel.writeString(arrivalName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Product> {
            override fun createFromParcel(parcel: Parcel): Product {
                return Product(parcel)
            }

            override fun newArray(size: Int): Array<Product?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Lets Android rebuild an ActionResponse from a Parcel by delegating to the private parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<ActionResponse> {
        override fun createFromParcel(parcel: Parcel): ActionResponse {
            return ActionResponse(parcel)
        }

        override fun newArray(size: Int): Array<ActionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
