/*
 * Unread-notification count kept as a plain Int, not a wrapper object.
 */
package com.`is`.android.data.user.model

typealias UnreadNotificationCount = Int
