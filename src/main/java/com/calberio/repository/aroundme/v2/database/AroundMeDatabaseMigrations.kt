/*
 * Upgrades the schema from version 1 to 2 by adding the operator_layers table.
 */
package com.calberio.repository.aroundme.v2.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object AroundMeDatabaseMigrations {
    val m1to2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // IF NOT EXISTS keeps this step from failing if the table already exists; enabled is
            // INTEGER because Room stores Booleans that way.
            database.execSQL(
                """
                CREATE TABLE IF NOT EXISTS operator_layers(
                    operatorId TEXT NOT NULL PRIMARY KEY,
                    enabled INTEGER NOT NULL
                )""".trimIndent()
            )
        }
    }
}
