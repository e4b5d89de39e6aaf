/*
 * Room maps each ride_sharing row to this class; the embedded address's columns sit in the same
 * table, and user_owner_id ties the row to a user.
 */
package com.calberio.repository.authentication.data.model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * database_id defaults to 0L, so inserting with 0 lets Room assign a new row id instead of
 * overwriting one.
 */
@Entity(tableName = "ride_sharing")
data class RideSharingEntity(

        @PrimaryKey(autoGenerate = true)
        val database_id: Long = 0L,
        val user_owner_id: Long = 0L,
        val alias: String?,
        val birth_date: String?,
        val has_wallet: Boolean?,
        val accept_smokers: Boolean?,
        val sms_notification: Boolean?,
        val email_notification: Boolean?,
        val rating_sum: Int?,
        val rating_count: Int?,
        val rating_rate: Float?,
        val social_login_provider: String?,
        val community_id: String?,
        @Embedded val address : UserAddressEntity?
        )
