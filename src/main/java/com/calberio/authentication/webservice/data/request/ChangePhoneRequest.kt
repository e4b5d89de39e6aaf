package com.calberio.authentication.webservice.data.request

import com.google.gson.annotations.SerializedName

/**
 * Nouveau numéro de téléphone au format international
 */
data class ChangePhoneRequest(
    @SerializedName("phone")
    val phone: String
)
