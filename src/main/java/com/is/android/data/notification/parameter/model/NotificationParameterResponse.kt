/*
 * Turns a parsed response into the Parcelable item, copying each type's name and enabled flag.
 */
package com.`is`.android.data.notification.parameter.model

fun NotificationParameterItemResponse.toNotificationItem(): NotificationParameterItem  {
    val name: String = this.feature ?: throw NullPointerException("Notification item has no feature name")
    // A null feature or a null type list throws NullPointerException, while an empty list passes
    // and yields an item with no types.
    val types: List<NotificationParameterItem.NotificationParameterTypes> =
        this.notificationParameterTypes?.map { value -> NotificationParameterItem.NotificationParameterTypes(
            name = value.name,
            enabled = value.enabled)
        }
            ?:  throw NullPointerException("Notification item has no notification types")
    return NotificationParameterItem(feature = name, notificationTypes = types)
}
