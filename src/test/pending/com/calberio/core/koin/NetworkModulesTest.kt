package com.calberio.core.koin

import android.app.Application
import androidx.preference.PreferenceManager
import com.calberio.core.okhttpclients.PUBLIC
import com.calberio.core.okhttpclients.interceptors.BiInterceptor
import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.none
import com.calberio.core.utilities.option.some
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.token.AppToken
import com.calberio.model.core.data.token.UserToken
import com.calberio.repository.core.api.AuthorizationType
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.repository.core.okhttpclients.interceptors.BasicInterceptor
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/**
 * The HTTP clients of the network modules, with the app's interceptors, against a local server.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkModulesTest {

    /** Hands out the user token it is given, as the token store does once a user signed in. */
    private class SignedInTokens(token: UserToken?) : TokenRepository {
        override val userToken: Store<String, Option<UserToken>> =
            StoreBuilder.from(Fetcher.of { _: String -> token?.some() ?: none() }).build()
        override val publicToken: Store<Unit, AppToken> =
            StoreBuilder.from(Fetcher.of { _: Unit -> error("no public token in this app") }).build()
        override val fallbackToken: Option<Any> = none()
        override suspend fun hasConnectedUser() = false
        override suspend fun setUserToken(token: UserToken?) = Unit
        override suspend fun setUserTokenWithAuthCode(code: String): Result<Unit> = Result.Error(UnsupportedOperationException())
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private lateinit var koinApp: KoinApplication
    private val koin: Koin get() = koinApp.koin

    private fun start(token: UserToken?) {
        koinApp = koinApplication {
            androidContext(app)
            modules(coreModule, interceptorModule, okHttpModule, module {
                single<TokenRepository> { SignedInTokens(token) }
                single { BasicInterceptor(42L, emptyList(), get()) }
                single { HttpLoggingInterceptor() }
            })
        }
    }

    @Before
    fun setUp() {
        server.start()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("KEY_NETWORK", 7).commit()
    }

    @After
    fun tearDown() {
        server.shutdown()
        if (::koinApp.isInitialized) koinApp.close()
    }

    /** Calls the server until a request carries a token or [tries] run out; the token is read in the background. */
    private fun call(client: OkHttpClient, tag: AuthorizationType? = null, tries: Int = 1): RecordedRequest {
        var recorded: RecordedRequest
        var left = tries
        do {
            server.enqueue(MockResponse().setBody("{}"))
            val request = Request.Builder().url(server.url("/InstantCore/v3/networks")).apply { tag?.let { tag(AuthorizationType::class.java, it) } }.build()
            client.newCall(request).execute().close()
            recorded = server.takeRequest(5, TimeUnit.SECONDS)!!
            if (recorded.getHeader("Authorization") == null && --left > 0) Thread.sleep(100)
        } while (recorded.getHeader("Authorization") == null && left > 0)
        return recorded
    }

    @Test
    fun `the default client signs the user's calls and adds the app's headers`() {
        val inAnHour = System.currentTimeMillis() / 1000 + 3600
        start(UserToken("user-access", "user-refresh", inAnHour, "user", "Bearer"))

        val recorded = call(koin.get(), tries = 50)

        assertEquals("Bearer user-access", recorded.getHeader("Authorization"))
        assertEquals("7", recorded.requestUrl!!.queryParameter("key"))
        assertEquals("android", recorded.getHeader("X-Consumer-ID"))
        // The same application id on every call; a session id of this launch.
        assertNotNull(recorded.getHeader(BiInterceptor.INSTANCE_HEADER))
        assertEquals(recorded.getHeader(BiInterceptor.INSTANCE_HEADER), call(koin.get()).getHeader(BiInterceptor.INSTANCE_HEADER))
        assertNotNull(recorded.getHeader(BiInterceptor.SESSION_HEADER))
    }

    @Test
    fun `calls marked without authorization, calls of the public client and calls without a user go unsigned`() {
        val inAnHour = System.currentTimeMillis() / 1000 + 3600
        start(UserToken("user-access", "user-refresh", inAnHour, "user", "Bearer"))
        // Once the token is known, a call tagged NONE still goes out without it.
        call(koin.get(), tries = 50)
        assertNull(call(koin.get(), tag = AuthorizationType.NONE).getHeader("Authorization"))

        val public = call(koin.get(named(PUBLIC)))
        assertNull(public.getHeader("Authorization"))
        assertEquals("android", public.getHeader("X-Consumer-ID"))
        koinApp.close()

        start(token = null)
        val anonymous = call(koin.get(), tries = 5)
        assertNull(anonymous.getHeader("Authorization"))
        assertNotNull(anonymous.getHeader(BiInterceptor.SESSION_HEADER))
    }
}
