/*
 * Gson model whose count field toUnreadNotifications returns unchanged as an
 * UnreadNotificationCount.
 */
package com.`is`.android.data.user.model

import com.google.gson.annotations.SerializedName

data class UnreadNotificationsResponse(
    @SerializedName("count") val count: Int
)

fun UnreadNotificationsResponse.toUnreadNotifications(): UnreadNotificationCount {
    return count
}
