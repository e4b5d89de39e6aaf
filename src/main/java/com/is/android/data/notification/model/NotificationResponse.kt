/*
 * Gson-mapped notification payload whose title may be absent but whose text may not.
 */
package com.`is`.android.data.notification.model

import com.google.gson.annotations.SerializedName

data class NotificationResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("text") val text: String,
)
