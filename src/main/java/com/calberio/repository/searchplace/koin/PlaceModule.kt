/*
 * Registers the place-search dependencies in a Koin module: a Retrofit `PlaceService`, a Room
 * database with its DAO, local and remote data sources, and the place and geocoding repositories.
 * Every binding is `single`, so each is one shared instance, built on first request. Constructor
 * arguments are resolved by type from this module or others, so declaration order here does not
 * matter.
 */
package com.calberio.repository.searchplace.koin

import androidx.room.Room
import com.calberio.repository.searchplace.api.PlaceService
import com.calberio.repository.searchplace.data.DefaultGeocodingRepository
import com.calberio.repository.searchplace.data.DefaultPlaceRepository
import com.calberio.repository.searchplace.data.GeocodingRepository
import com.calberio.repository.searchplace.data.PlaceDao
import com.calberio.repository.searchplace.data.PlaceLocalDataSource
import com.calberio.repository.searchplace.data.PlaceRemoteDataSource
import com.calberio.repository.searchplace.data.PlaceRepository
import com.calberio.repository.searchplace.data.PositionRemoteDataSource
import com.calberio.repository.searchplace.util.SearchDatabase
import com.calberio.sdk.data.commons.BaseUrlString
import com.calberio.sdk.data.commons.createJsonConverterFactory
import com.`is`.android.favorites.domain.favorites.FavoritesManagerImpl
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val placeModule = module {
    single<PlaceService> {
        val okHttpClient: OkHttpClient = get()
        // Asking for the `V3` subtype picks that base URL, so this service's paths are resolved
        // against it.
        val baseUrl: BaseUrlString.V3 = get()
        Retrofit.Builder()
            .baseUrl(baseUrl.url)
            .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
            .client(okHttpClient)
            .build()
            .create(PlaceService::class.java)
    }

    single<PlaceDao> {
        // The DAO comes from the shared database singleton, so DAO calls go through one Room
        // instance.
        get<SearchDatabase>().placeDao()
    }

    single<SearchDatabase> {
        // Listed migrations run first. Any version jump they cannot cover makes Room drop and
        // recreate the tables, so stored places are lost.
        Room.databaseBuilder(
            androidApplication(),
            SearchDatabase::class.java,
            "SearchPlaces"
        )
            .addMigrations(*SearchDatabase.migrations)
            .fallbackToDestructiveMigration()
            .build()
    }

    single<PlaceLocalDataSource> {
        // The first argument is requested by the concrete `FavoritesManagerImpl` type, so Koin
        // must have a binding under that exact class.
        PlaceLocalDataSource(get<FavoritesManagerImpl>(), get(), get())
    }

    single<PlaceRemoteDataSource> {
        PlaceRemoteDataSource(get(), get(), get())
    }

    single<PlaceRepository> {
        DefaultPlaceRepository(get(), get(), get(), get())
    }

    single<PositionRemoteDataSource> {
        PositionRemoteDataSource(get(), get())
    }

    single<GeocodingRepository> {
        DefaultGeocodingRepository(get())
    }
}
