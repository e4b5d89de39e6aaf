/*
 * Mutable caretaker name and phone, both defaulting to null.
 */
package com.`is`.android.data.remote.request

import com.google.gson.annotations.SerializedName

data class CaretakerInfo(
    @SerializedName("name")
    var name: String?=null,
    @SerializedName("phone")
    var phone: String?=null
)
