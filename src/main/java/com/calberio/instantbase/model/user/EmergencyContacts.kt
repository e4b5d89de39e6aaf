/*
 * Gson-mapped contact name and phone, each an empty string when absent from the JSON.
 */
package com.calberio.instantbase.model.user

import com.google.gson.annotations.SerializedName

data class EmergencyContacts(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("phone")
    var phone: String = ""
)
