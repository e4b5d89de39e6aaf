/*
 * Creates the Room database that each DAO factory in this package resolves through
 * scope.get<JourneyDatabase>().
 */
package com.calberio.repository.journey.koin

import androidx.room.Room
import com.calberio.repository.journey.data.dao.JourneyDatabase
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object JourneyModuleJourneyModuleClosure1x1 : Function2<Scope, DefinitionParameters, JourneyDatabase> {
    /**
     * Opens "JourneyDB" with the listed migrations; if none covers the stored schema version, Room
     * drops and recreates the tables instead of failing.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): JourneyDatabase =
        Room.databaseBuilder(
            scope.androidApplication(),
            JourneyDatabase::class.java,
            "JourneyDB"
        ).addMigrations(*JourneyDatabase.migrations)
            .fallbackToDestructiveMigration()
            .build()
}
