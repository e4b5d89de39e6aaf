/*
 * Wraps a lambda in a Room Migration, so one schema step between two versions can be written
 * inline.
 */
package com.calberio.repository.core.ext

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

fun migration(startVersion: Int, endVersion: Int, block: (db: SupportSQLiteDatabase) -> Unit) = object : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        block(database)
    }
}
