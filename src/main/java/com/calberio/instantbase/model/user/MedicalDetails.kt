/*
 * Gson-mapped medical needs: a list of AssistiveDevice entries plus caretaker and attendant flags,
 * left as an empty list and false when absent.
 */
package com.calberio.instantbase.model.user

import com.google.gson.annotations.SerializedName

data class MedicalDetails(
    @SerializedName("assistiveDevices")
    var assistiveDevices: List<AssistiveDevice> = listOf(),
    @SerializedName("caretakerRequired")
    var caretakerRequired: Boolean = false,
    @SerializedName("attendantRequired")
    var attendantRequired: Boolean = false
)
