/*
 * Registers the BI collector data layer with Koin: an online source built on Retrofit, a local
 * source built on Room, and a repository that combines the two. Each is declared as a single, so
 * every injection shares one Retrofit service and one database instance.
 */
package com.calberio.repository.bicollector.koin

import android.content.Context
import androidx.room.Room
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.repository.bicollector.BIRepository
import com.calberio.repository.bicollector.api.BIService
import com.calberio.repository.bicollector.data.BIDatabase
import com.calberio.repository.bicollector.datasources.BIOnlineDataSource
import com.calberio.repository.bicollector.datasources.BiLocalDataSource
import com.calberio.sdk.data.commons.BaseUrlString
import com.calberio.sdk.data.commons.createJsonConverterFactory
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val biCollectorRepositoryModule = module {
    single<BIOnlineDataSource> {
        val networkManager : AppNetworkManager = get()
        val client : OkHttpClient = get()
        // Resolves the V3 base URL. The OkHttpClient and AppNetworkManager must be defined in
        // another Koin module, or this lookup fails when the source is first created.
        val baseUrl = get<BaseUrlString.V3>()

        val retrofit = Retrofit.Builder()
                .baseUrl(baseUrl.url)
                .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
                .client(client)
                .build()
        val service : BIService = retrofit.create(BIService::class.java)

       BIOnlineDataSource(
               networkManager,
               service
       )
    }

    single<BiLocalDataSource> {
        // androidContext() only works if Koin was started with an Android context; otherwise it
        // throws.
        val context : Context = androidContext()
        val db : BIDatabase = getDataBase(context)
        val dao = db.biDao()
        BiLocalDataSource(
                dao = dao
        )
    }

    single {
       // Each get() is resolved by parameter type, so the repository receives the same two single
       // data sources declared above.
       BIRepository(remote = get(), local = get())
    }

}

private fun getDataBase(context: Context): BIDatabase {
    // If the schema version changes and no migration exists, Room drops and recreates the tables
    // in bidatabase.db, so stored BI data is lost.
    return Room.databaseBuilder(context, BIDatabase::class.java, "bidatabase.db")
            .fallbackToDestructiveMigration()
            .fallbackToDestructiveMigration()
            .build()
}
