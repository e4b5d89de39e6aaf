/*
 * Wires the token layer into Koin: Retrofit services for the Kas token endpoint and the OAuth
 * endpoint, a Room token database, local and remote data sources, and one TokenRepository. Each
 * definition is a singleton built on first resolution, and each pulls its dependencies by type
 * from other Koin modules. A resource flag picks which repository implementation backs the
 * TokenRepository binding. The Flipper interceptor and the SqlCipher implementation are optional,
 * resolved with getOrNull.
 */
package com.calberio.repository.core.koin

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import androidx.room.Room
import com.calberio.feature.interop.sqlcipher.SqlCipher
import com.calberio.repository.core.R
import com.calberio.repository.core.api.OauthService
import com.calberio.repository.core.api.TokenService
import com.calberio.repository.core.data.token.DefaultTokenRepository
import com.calberio.repository.core.data.token.LegacyTokenRemoteDataSource
import com.calberio.repository.core.data.token.LegacyTokenRepository
import com.calberio.repository.core.data.token.TokenLocalDataSource
import com.calberio.repository.core.data.token.TokenDatabase
import com.calberio.repository.core.data.token.TokenRemoteDataSource
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.repository.core.okhttpclients.KasOkHttpClient
import com.calberio.repository.core.okhttpclients.OauthOkHttpClient
import com.calberio.repository.core.util.getStoredServerAddress
import com.calberio.sdk.data.commons.BaseUrlString
import com.calberio.sdk.data.commons.createJsonConverterFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import okhttp3.Interceptor
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Keycloak token service: the same Kas base URL and client as the login call.
 */
private val tokenServiceModule = module {
    // The flipper interceptor may be absent (null); the two trailing get() calls resolve the
    // client's remaining dependencies by type.
    single<TokenService> {
        Retrofit.Builder()
            .baseUrl(get<BaseUrlString.Kas>().url)
            .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
            .client(KasOkHttpClient(getOrNull<Interceptor>(qualifier = named("flipper")), get(), get()))
            .build().create(TokenService::class.java)
    }
}

/**
 * token repository module
 */
val tokenModules = tokenServiceModule + configurationModule + module {
    // The URL is read once, so a later change to the stored server address is not seen by this
    // singleton. A stored address "X/" becomes "X/InstantUser/", which keeps the trailing slash
    // Retrofit needs for a base URL.
    single {
        BaseUrlString.Oauth(
            url = "${
                get<SharedPreferences>().getStoredServerAddress(androidContext().resources)
            }InstantUser/"
        )
    }
    single {
        Retrofit.Builder()
            .baseUrl(get<BaseUrlString.Oauth>().url)
            .addConverterFactory(GsonConverterFactory.create(createJsonConverterFactory()))
            .client(
                OauthOkHttpClient(
                    basicInterceptor = get(),
                    httpLoggingInterceptor = get(),
                    flipperInterceptor = getOrNull(named("flipper"))
                )
            )
            .build().create(OauthService::class.java)
    }

    single {
        createTokenDataBase(context = androidContext(), sqlCipher = getOrNull())
    }

    single { TokenLocalDataSource(get()) }

    single {
        LegacyTokenRemoteDataSource(
            service = get(),
            sharedPreferences = get(),
        )
    }

    // The two unnamed arguments are resolved by their parameter types.
    single {
        TokenRemoteDataSource(
            get(),
            get(),
            networkManager = get()
        )
    }

    // The flag is read once, when the repository is first resolved, so the choice holds for the
    // whole Koin lifetime.
    single<TokenRepository> {
        if (androidContext().resources.getBoolean(R.bool.has_keycloak_authent)) {
            DefaultTokenRepository(
                local = get(),
                remote = get(),
                sharedPreferences = get(),
                deleteAllProfiles = getOrNull(),
            )
        } else {
            LegacyTokenRepository(
                basicAuthToken = getBasicToken(),
                remote = get(),
                local = get(),
                shared = get(),
                deleteAllProfiles = getOrNull()
            )
        }
    } bind TokenRepository::class
}

/**
 * Encodes "clientId:clientSecret" as Base64 with NO_WRAP so the header has no line breaks; "a" and
 * "b" give "Basic YTpi".
 */
private fun getBasicToken(): String{
    val (clientId, clientSecret) = "YOUR_CLIENT_ID" to "YOUR_CLIENT_SECRET"
    return "Basic ${Base64.encodeToString("$clientId:$clientSecret".toByteArray(), Base64.NO_WRAP)}"
}

/**
 * The token database, encrypted with the application id as key when an SQLCipher implementation
 * is registered.
 */
private fun createTokenDataBase(context: Context, sqlCipher: SqlCipher?): TokenDatabase {
    // If the schema version changes and no migration is supplied, Room drops and recreates the
    // tables, so stored tokens are lost.
    val builder = Room.databaseBuilder(context, TokenDatabase::class.java, TOKEN_DATABASE_NAME)
        .fallbackToDestructiveMigration()
    // Encryption must be applied to the builder before build().
    sqlCipher?.encrypt(builder, context, TOKEN_DATABASE_NAME, context.packageName)
    return builder.build()
}

/**
 * The same name is used for the database file and for the encrypt call.
 */
private const val TOKEN_DATABASE_NAME = "token_database"
