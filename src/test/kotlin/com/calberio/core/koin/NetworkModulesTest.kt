/*
 * Exercises the OkHttp clients from the app's Koin graph against a MockWebServer, checking which
 * interceptors sign calls and which add headers. setUp starts the server and stores a network key
 * of 7 in the default preferences before each test. signIn writes a token into the app's
 * TokenRepository, and call sends requests until one arrives signed or its tries run out. The
 * tests compare the Authorization header, the key query parameter, the consumer id and the
 * BiInterceptor headers across clients and tags.
 */
package com.calberio.core.koin

import android.app.Application
import androidx.preference.PreferenceManager
import com.calberio.core.okhttpclients.PUBLIC
import com.calberio.core.okhttpclients.interceptors.BiInterceptor
import com.calberio.model.core.data.token.UserToken
import com.calberio.repository.core.api.AuthorizationType
import com.calberio.repository.core.data.token.TokenRepository
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendRule
import java.util.concurrent.TimeUnit

/**
 * The HTTP clients of the app's network modules, with the app's interceptors, against a local server.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkModulesTest {

    /** The app's services (the token refresh among them) need a server address to be built. */
    @get:Rule
    val backend = BackendRule()

    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    /** The app's own graph, as the Application started it. */
    private val koin: Koin get() = GlobalContext.get()

    /** Signs the user in or out the way the sign-in screens do, through the app's token store. */
    private fun signIn(token: UserToken?) = runBlocking { koin.get<TokenRepository>().setUserToken(token) }

    @Before
    fun setUp() {
        server.start()
        // commit writes synchronously, so the key is stored before any call is made; the first
        // test expects 7 back as the key query parameter.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("KEY_NETWORK", 7).commit()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /** Calls the server until a request carries a token or [tries] run out; the token is read in the background. */
    private fun call(client: OkHttpClient, tag: AuthorizationType? = null, tries: Int = 1): RecordedRequest {
        var recorded: RecordedRequest
        var left = tries
        // Each pass queues one response for its single request, so the server always has a reply
        // ready.
        do {
            server.enqueue(MockResponse().setBody("{}"))
            // A given tag is attached under AuthorizationType's class; a NONE tag must leave the
            // call unsigned.
            val request = Request.Builder().url(server.url("/InstantCore/v3/networks")).apply { tag?.let { tag(AuthorizationType::class.java, it) } }.build()
            client.newCall(request).execute().close()
            // takeRequest waits up to 5 seconds, and a request that has not arrived by then fails
            // the test at the `!!`.
            recorded = server.takeRequest(5, TimeUnit.SECONDS)!!
            // Worked example: with tries 50, each unsigned request decrements left and sleeps 100
            // ms, allowing up to 50 calls and about 4.9 seconds of sleep. With tries 1, left drops
            // to 0, there is no sleep, and the single request is returned whether signed or not.
            if (recorded.getHeader("Authorization") == null && --left > 0) Thread.sleep(100)
        } while (recorded.getHeader("Authorization") == null && left > 0)
        return recorded
    }

    @Test
    fun `the default client signs the user's calls and adds the app's headers`() {
        // A time in epoch seconds one hour ahead, passed as the token's third value.
        val inAnHour = System.currentTimeMillis() / 1000 + 3600
        signIn(UserToken("user-access", "user-refresh", inAnHour, "user", "Bearer"))

        val recorded = call(koin.get(), tries = 50)

        assertEquals("Bearer user-access", recorded.getHeader("Authorization"))
        assertEquals("7", recorded.requestUrl!!.queryParameter("key"))
        assertEquals("android", recorded.getHeader("X-Consumer-ID"))
        // The same application id on every call; a session id of this launch.
        assertNotNull(recorded.getHeader(BiInterceptor.INSTANCE_HEADER))
        // A second call with one try must carry the same instance header as the first call.
        assertEquals(recorded.getHeader(BiInterceptor.INSTANCE_HEADER), call(koin.get()).getHeader(BiInterceptor.INSTANCE_HEADER))
        assertNotNull(recorded.getHeader(BiInterceptor.SESSION_HEADER))
    }

    @Test
    fun `calls without a user, calls marked without authorization and calls of the public client go unsigned`() {
        // Without a user nothing signs the calls.
        val anonymous = call(koin.get(), tries = 5)
        assertNull(anonymous.getHeader("Authorization"))
        assertNotNull(anonymous.getHeader(BiInterceptor.SESSION_HEADER))

        val inAnHour = System.currentTimeMillis() / 1000 + 3600
        signIn(UserToken("user-access", "user-refresh", inAnHour, "user", "Bearer"))
        // Once the token is known, a call tagged NONE still goes out without it.
        call(koin.get(), tries = 50)
        assertNull(call(koin.get(), tag = AuthorizationType.NONE).getHeader("Authorization"))

        // The client qualified by PUBLIC stays unsigned even with a user signed in, yet it still
        // sends the consumer id header.
        val public = call(koin.get(named(PUBLIC)))
        assertNull(public.getHeader("Authorization"))
        assertEquals("android", public.getHeader("X-Consumer-ID"))
    }
}
