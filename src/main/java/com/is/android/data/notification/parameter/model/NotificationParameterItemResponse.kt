/*
 * Gson-bound response for one feature; null fields are rejected later by toNotificationItem.
 */
package com.`is`.android.data.notification.parameter.model

import com.google.gson.annotations.SerializedName

data class NotificationParameterItemResponse(
    @SerializedName("feature") val feature: String? = null,
    @SerializedName("notificationTypes") val notificationParameterTypes: List<NotificationParameterTypesResponse>? = null
)
