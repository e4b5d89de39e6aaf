package com.calberio.repository.journey.koin

import com.calberio.repository.journey.api.JourneyService
import com.calberio.repository.journey.data.AvoidJourneyDataSource
import com.calberio.repository.journey.data.FavoriteJourneyDataSource
import com.calberio.repository.journey.data.JourneyRemoteDataSource
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.repository.journey.data.RecentJourneyDataSource
import com.calberio.repository.journey.data.dao.AvoidLineDao
import com.calberio.repository.journey.data.dao.AvoidStopDao
import com.calberio.repository.journey.data.dao.FavoriteJourneyDao
import com.calberio.repository.journey.data.dao.JourneyDatabase
import com.calberio.repository.journey.data.dao.RecentJourneyDao

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module for journey persistence, remote access and repository; definitions are supplied by
 * the closure objects in this package.
 */
val journeyModule: Module = module(moduleDeclaration = JourneyModuleJourneyModuleClosure)

/**
 * Every binding is a lazy singleton, so declaration order does not matter; a dependency is
 * resolved by type on first request, and a missing binding fails only then.
 */
internal object JourneyModuleJourneyModuleClosure : (Module) -> Unit {
    override fun invoke(module: Module) {
        // One database instance per container; each DAO below is obtained from it, so all four share
        // one database.
        module.single<JourneyDatabase>(definition = JourneyModuleJourneyModuleClosure1x1)

        module.single<AvoidLineDao>(definition = JourneyModuleJourneyModuleClosure1x2)

        module.single<AvoidStopDao>(definition = JourneyModuleJourneyModuleClosure1x3)

        module.single<FavoriteJourneyDao>(definition = JourneyModuleJourneyModuleClosure1x4)

        module.single<RecentJourneyDao>(definition = JourneyModuleJourneyModuleClosure1x5)

        module.single<JourneyRemoteDataSource>(definition = JourneyModuleJourneyModuleClosure1x6)

        // The repository receives the three local data sources and the remote one, and reads the
        // flextime repository only when one is registered.
        module.single<JourneyRepository>(definition = JourneyModuleJourneyModuleClosure1x7)

        // The service gets its own Retrofit on the V3 base URL with the default OkHttpClient.
        module.single<JourneyService>(definition = JourneyModuleJourneyModuleClosure1x8)

        // These data sources wrap the DAOs of the same database singleton, so they all see the same state.
        module.single<AvoidJourneyDataSource>(definition = JourneyModuleJourneyModuleClosure1x9)

        module.single<FavoriteJourneyDataSource>(definition = JourneyModuleJourneyModuleClosure1x10)

        module.single<RecentJourneyDataSource>(definition = JourneyModuleJourneyModuleClosure1x11)
    }
}
