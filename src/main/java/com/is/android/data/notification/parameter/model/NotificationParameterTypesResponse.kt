/*
 * Gson maps the JSON keys name and enabled onto these fields for conversion.
 */
package com.`is`.android.data.notification.parameter.model

import com.google.gson.annotations.SerializedName

data class NotificationParameterTypesResponse(
    @SerializedName("name") val name: String,
    @SerializedName("enabled") val enabled: Boolean
)
