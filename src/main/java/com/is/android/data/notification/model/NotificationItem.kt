/*
 * Plain model pairing an identifier with displayed notification content.
 */
package com.`is`.android.data.notification.model

data class NotificationItem(
    val id: String,
    val content: String,
)
