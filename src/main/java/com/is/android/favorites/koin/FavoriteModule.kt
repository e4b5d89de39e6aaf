package com.`is`.android.favorites.koin

import androidx.room.Room
import com.calberio.feature.interop.favorites.AddFavoritePlaceUseCase
import com.calberio.feature.interop.favorites.DeleteFavoritePlaceUseCase
import com.calberio.feature.interop.favorites.DeleteFavoritesUseCase
import com.calberio.feature.interop.favorites.FavoritesPointOfMobilityRepository
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.data.commons.BaseUrlString
import com.calberio.sdk.data.commons.createJsonConverterFactory
import com.`is`.android.domain.favorites.FavoritesManager
import com.`is`.android.favorites.domain.favorites.FavoritesManagerImpl
import com.`is`.android.favorites.repository.AddFavoritePlaceDefaultUseCase
import com.`is`.android.favorites.repository.DefaultDeleteFavoritesUseCase
import com.`is`.android.favorites.repository.DefaultFavoriteRepository
import com.`is`.android.favorites.repository.DefaultFavoritesPointOfMobilityRepository
import com.`is`.android.favorites.repository.DeleteFavoritePlaceDefaultUseCase
import com.`is`.android.favorites.repository.FavoriteRepository
import com.`is`.android.favorites.repository.local.db.FavoritesDatabase
import com.`is`.android.favorites.repository.remote.FavoriteRemoteDataSource
import com.`is`.android.favorites.repository.remote.FavoritesService
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Every definition except the delete-favorites use case is a single, created lazily on first
 * request and then reused.
 */
val favoriteModule = module {
    single {
        // Room checks the migrations first; a version step with no matching migration (for example
        // from version 1) falls back to destructive migration, which drops and recreates the
        // favorites tables and loses stored favorites.
        Room.databaseBuilder(
            androidApplication(),
            FavoritesDatabase::class.java,
            "favorites_local.db",
        )
            .addMigrations(
                FavoritesDatabase.migration2To3(),
                FavoritesDatabase.migration3to4(),
                FavoritesDatabase.migration4to5(),
                FavoritesDatabase.migration5to6(),
                FavoritesDatabase.migration6to7(),
                FavoritesDatabase.migration7to8(),
            )
            .fallbackToDestructiveMigration()
            .build()
    }

    // Datasource
    single { FavoriteRemoteDataSource(get(), get<AppNetworkManager>().id) }

    // Repositories
    single<FavoriteRepository> {
        // The five dependencies are resolved by type from this module and others; the order of the
        // get() calls follows the constructor's parameter order.
        DefaultFavoriteRepository(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    single {
        // Shares the one database singleton, so this DAO and the repository's data read the same
        // Room instance.
        DefaultFavoritesPointOfMobilityRepository(get<FavoritesDatabase>().favoriteBikeSharingStationDao())
    } bind FavoritesPointOfMobilityRepository::class

    // The favourites facade, asked for as FavoritesManager (schedules tab, roadmap, stale data
    // check) and by its base type (disruption boards, search, user and home screens).
    single { FavoritesManager.getInstance(androidApplication()) } bind FavoritesManagerImpl::class

    // UseCases
    single {
        AddFavoritePlaceDefaultUseCase(
            get(),
        )
    } bind AddFavoritePlaceUseCase::class
    single { DeleteFavoritePlaceDefaultUseCase(get()) } bind DeleteFavoritePlaceUseCase::class

    // Favorites Network
    single<FavoritesService> {
        // Retrofit requires the V3 base URL to end with "/" and throws on build otherwise; the
        // OkHttp client comes from the graph, so interceptors shared with other services apply
        // here as well.
        val retrofit = Retrofit.Builder()
            .baseUrl(
                get<BaseUrlString.V3>().url,
            )
            .addConverterFactory(
                GsonConverterFactory.create(
                    createJsonConverterFactory(),
                ),
            )
            .client(
                get(),
            )
            .build()
        retrofit.create(FavoritesService::class.java)
    }

    // This is a factory, so each injection gets a new instance, unlike the singletons above.
    factory<DeleteFavoritesUseCase> { DefaultDeleteFavoritesUseCase(get()) }
}
