package com.`is`.android.data.notification.model

/**
 * The id is copied from text, so two responses with the same text get the same id.
 */
fun NotificationResponse.toNotificationItem(): NotificationItem {
    return NotificationItem(
        id = text, // FIXME: What can be used for id?
        content = text,
    )
}
