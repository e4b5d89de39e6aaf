/*
 * Opens the Room database file named transport for TransportDatabase, registering stepwise
 * migrations and a destructive fallback.
 */
package com.calberio.repository.core.koin

import androidx.room.Room
import com.calberio.repository.core.data.transport.TransportDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TransportDatabaseDefinition : Function2<Scope, DefinitionParameters, TransportDatabase> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): TransportDatabase {
        // Room keys the database on the file name transport, so renaming it opens a fresh, empty
        // database; on an upgrade, e.g. from 5 to 9, Room chains MIGRATION_5_6, 6_7, 7_8 and 8_9,
        // while a start with no path, such as version 1 with no 1 to 2 migration listed, makes the
        // destructive fallback drop and recreate the tables, losing stored rows.
        return Room.databaseBuilder(
            scope.androidContext(),
            TransportDatabase::class.java,
            "transport"
        ).fallbackToDestructiveMigration()
            .addMigrations(
                TransportDatabase.Migrations.MIGRATION_2_3,
                TransportDatabase.Migrations.MIGRATION_3_4,
                TransportDatabase.Migrations.MIGRATION_4_5,
                TransportDatabase.Migrations.MIGRATION_5_6,
                TransportDatabase.Migrations.MIGRATION_6_7,
                TransportDatabase.Migrations.MIGRATION_7_8,
                TransportDatabase.Migrations.MIGRATION_8_9
            )
            .build()
    }
}
