/*
 * Exposes the Koin module for authentication and a factory that opens its Room database.
 */
package com.calberio.repository.authentication.koin

import android.content.Context
import androidx.room.Room
import com.calberio.repository.authentication.data.AuthenticationDatabase
import org.koin.dsl.module

val authRepositoryModule = module(moduleDeclaration = AuthenRepositoryModuleAuthRepositoryModuleClosure)

internal fun provideAuthenticationDatabase(context: Context): AuthenticationDatabase {
    // When no migration matches the stored version, Room recreates this database empty rather than
    // failing to open.
    return Room
        .databaseBuilder(
            context,
            AuthenticationDatabase::class.java,
            "is_authentication_database"
        )
        .fallbackToDestructiveMigration()
        .build()
}
