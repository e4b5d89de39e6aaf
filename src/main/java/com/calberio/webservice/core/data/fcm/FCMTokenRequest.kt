/*
 * Gson request body pairing a required token with a nullable sender id, each under a fixed JSON
 * key.
 */
package com.calberio.webservice.core.data.fcm

import com.google.gson.annotations.SerializedName

data class FCMTokenRequest(
    @SerializedName("senderId")
    val senderId: String?,
    @SerializedName("token")
    val token: String
)
