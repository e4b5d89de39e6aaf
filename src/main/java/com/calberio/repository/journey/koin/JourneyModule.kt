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

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Every binding is a lazy singleton, so declaration order does not matter; a dependency is
 * resolved by type on first request, and a missing binding fails only then.
 */
internal val journeyModule = module {
    // One database instance per container; each DAO below is obtained from it, so all four share
    // one database.
    single<JourneyDatabase> { createJourneyDatabase(androidContext()) }

    single<AvoidLineDao> { createAvoidLineDao(get()) }

    single<AvoidStopDao> { createAvoidStopDao(get()) }

    single<FavoriteJourneyDao> { createFavoriteJourneyDao(get()) }

    single<RecentJourneyDao> { createRecentJourneyDao(get()) }

    single<JourneyRemoteDataSource> {
        createJourneyRemoteDataSource(
            schedulersProvider = get(),
            context = androidContext()
        )
    }

    // The repository receives the DAOs directly rather than the database, and reads resources from
    // the application context.
    single<JourneyRepository> {
        createJourneyRepository(
            journeyBundle = androidContext().resources,
            remoteDataSource = get(),
            avoidLineDao = get(),
            avoidStopDao = get(),
            favoriteJourneyDao = get(),
            recentJourneyDao = get(),
            typeMapper = get(),
            instantAutoTicket = get(),
            journeyInvalidator = get()
        )
    }

    // The qualifier picks one Retrofit among several registered, so this service gets that
    // instance's base URL and converters.
    single<JourneyService> { createJourneyService(retrofit = get(SPRING_RETROFIT)) }

    // These data sources wrap the same repository singleton, so they all see the same state.
    single<AvoidJourneyDataSource> { createAvoidJourneyDataSource(journeyRepository = get()) }

    single<FavoriteJourneyDataSource> {
        createFavoriteJourneyDataSource(
            journeyRepository = get(),
            addFavUseCaseFactory = get(),
            removeFavUseCaseFactory = get()
        )
    }

    single<RecentJourneyDataSource> { createRecentJourneyDataSource(journeyRepository = get()) }
}
