/*
 * Registers Koin bindings for the proximity and around-me v2 data layers: a Retrofit-built
 * ProximityService, a Room database, and the datasources and repositories built on them. Each
 * get() resolves its argument by type when the definition is first created, so an OkHttpClient,
 * BaseUrlString.V3 and Context must be resolvable from the Koin graph by then.
 */
package com.calberio.repository.proximity.koin

import android.content.Context
import androidx.room.Room
import com.calberio.repository.aroundme.v2.AroundMeV2Repository
import com.calberio.repository.aroundme.v2.DefaultAroundMeV2Repository
import com.calberio.repository.aroundme.v2.LocalAroundMeV2Datasource
import com.calberio.repository.aroundme.v2.RemoteAroundMeV2Datasource
import com.calberio.repository.aroundme.v2.database.AroundMeDatabase
import com.calberio.repository.aroundme.v2.database.AroundMeDatabaseMigrations
import com.calberio.repository.proximity.api.ProximityService
import com.calberio.repository.proximity.data.ProximityRemoteDataSource
import com.calberio.repository.proximity.data.ProximityRepository
import com.calberio.sdk.data.commons.BaseUrlString
import com.calberio.sdk.data.commons.createJsonConverterFactory
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * override = true lets these definitions replace earlier ones bound to the same type instead of
 * failing at startup.
 */
val proximityModule = module(override = true) {

    single { ProximityRemoteDataSource(get(), get()) }

    single { ProximityRepository() }

    single<ProximityService> {
        val okHttpClient = get<OkHttpClient>()
        val base = get<BaseUrlString.V3>().url
        // The shared OkHttpClient carries every call, and Gson parsing is configured by the
        // instance createJsonConverterFactory returns.
        val retrofit = Retrofit.Builder()
            .baseUrl(base)
            .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
            .client(okHttpClient)
            .build()

        retrofit.create(ProximityService::class.java)
    }

    // One shared instance owns around_me.db, and the added migration lets Room upgrade an older
    // schema on open.
    single<AroundMeDatabase> {
        Room
            .databaseBuilder(get<Context>(), AroundMeDatabase::class.java, "around_me.db")
            .addMigrations(AroundMeDatabaseMigrations.m1to2)
            .build()
    }

    // factory builds a fresh datasource per injection, unlike the single repository that holds
    // one.
    factory { LocalAroundMeV2Datasource(get(), get(), androidContext().assets) }
    factory { RemoteAroundMeV2Datasource(get(), get()) }
    single<AroundMeV2Repository> { DefaultAroundMeV2Repository(get(), get()) }
}
