/*
 * Holds one contact entry that Gson fills from the JSON fields label, value and type.
 */
package com.`is`.android.data.contacts.model

import com.google.gson.annotations.SerializedName

data class ContactResponse(
    @SerializedName("label") val label: String,
    @SerializedName("value") val value: String,
    @SerializedName("type") val type: String
)
