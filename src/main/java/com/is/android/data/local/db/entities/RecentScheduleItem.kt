/*
 * Shared id, timestamp and name of recent-schedule entities; sealed, so implementors stay in this
 * module.
 */
package com.`is`.android.data.local.db.entities

sealed interface RecentScheduleItem {
    val id: String
    val addedAt: Long
    val name: String
}
