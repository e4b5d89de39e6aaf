package com.calberio.repository.core.koin

import android.util.Base64
import com.calberio.repository.core.R
import com.calberio.repository.core.api.OauthService
import com.calberio.repository.core.data.token.DefaultTokenRepository
import com.calberio.repository.core.data.token.LegacyTokenRemoteDataSource
import com.calberio.repository.core.data.token.LegacyTokenRepository
import com.calberio.repository.core.data.token.TokenLocalDataSource
import com.calberio.repository.core.data.token.TokenRemoteDataSource
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.repository.core.okhttpclients.OauthOkHttpClient
import com.calberio.repository.core.util.getStoredServerAddress
import com.calberio.sdk.data.commons.BaseUrlString
import com.calberio.sdk.data.commons.createJsonConverterFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * token repository module
 */
val tokenModules = tokenServiceModule + configurationModule + module {
    single {
        // The stored server address is concatenated directly with "InstantUser/", so it must end
        // with a slash; Retrofit's baseUrl below also rejects a URL whose path does not end in
        // "/".
        BaseUrlString.Oauth(
            url = "${
                getStoredServerAddress(get(), androidContext().resources)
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
                    loggingInterceptor = get(),
                    flipperInterceptor = getOrNull(named("flipper"))
                )
            )
            .build().create(OauthService::class.java)
    }

    single {
        // sqlCipher is optional, so the database is created without it when no such definition is
        // registered.
        createTokenDataBase(context = androidContext(), sqlCipher = getOrNull())
    }

    single { TokenLocalDataSource(get()) }

    single {
        LegacyTokenRemoteDataSource(
            oauthService = get(),
            sharedPreferences = get(),
        )
    }

    single {
        TokenRemoteDataSource(
            androidContext(),
            get(),
            get(),
            networkManager = get()
        )
    }

    single<TokenRepository> {
        // The resource flag picks the implementation once, when the singleton is first built;
        // switching it takes effect only after the Koin graph is recreated.
        if (androidContext().resources.getBoolean(R.bool.has_keycloak_authent)) {
            DefaultTokenRepository(
                localDataSource = get(),
                remoteDataSource = get(),
                sharedPreferences = get(),
                removeAllProfiles = getOrNull(),
            )
        } else {
            // This branch alone uses a precomputed Basic header, built from the client id and
            // secret joined with a colon.
            LegacyTokenRepository(
                basicToken = getBasicToken(),
                legacyRemoteDataSource = get(),
                localDataSource = get(),
                sharedPreferences = get(),
                removeAllProfiles = getOrNull()
            )
        }
    } bind TokenRepository::class
}

private fun getBasicToken(): String{
    val (clientId, clientSecret) = "YOUR_CLIENT_ID" to "YOUR_CLIENT_SECRET"
    // Base64.NO_WRAP keeps the encoded credentials on one line; the default flags append a line
    // break, which would end up inside the Authorization header value.
    return "Basic ${Base64.encodeToString("$clientId:$clientSecret".toByteArray(), Base64.NO_WRAP)}"
}
