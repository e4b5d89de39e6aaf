/*
 * Gson-mapped assistive device with a description, an id, and mandatory and principal flags; keys
 * absent from the JSON leave empty strings and false.
 */
package com.calberio.instantbase.model.user

import com.google.gson.annotations.SerializedName

data class AssistiveDevice(
    @SerializedName("description")
    var description: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("isMandatory")
    var isMandatory: Boolean = false,
    @SerializedName("isPrincipal")
    var isPrincipal: Boolean = false
)
