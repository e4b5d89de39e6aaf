/*
 * Drives the signed-in session against the test server. Each test launches the data app and stores
 * or obtains a user token. It then calls UserRepository or TokenRepository and checks both the
 * user returned and the token left in the store. issuedToken logs in through the remote data
 * source directly, so the token is one the server knows but the app has not stored. The tests
 * store altered copies of it to set up expiry or refusal. Stored tokens are read back through
 * userToken.get(local()).
 */
package com.calberio.repository

import androidx.preference.PreferenceManager
import com.calberio.authentication.webservice.data.request.UserLoginRequest
import com.calberio.authentication.webservice.data.response.toUserToken
import com.calberio.core.utilities.option.orNull
import com.calberio.core.utilities.result.Result
import com.calberio.model.core.data.token.UserToken
import com.calberio.repository.authentication.data.UserLocalDataSource
import com.calberio.repository.authentication.data.UserRemoteDataSource
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.repository.core.data.token.local
import com.calberio.sdk.feature.auth.UserRepository
import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendRule

/**
 * The signed-in session: the user token renewed through its refresh token when it has expired,
 * the user signed out when the server refuses the refresh, a session of the older version carried
 * over, and logout clearing what is stored.
 */
@RunWith(RobolectricTestRunner::class)
class SessionTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Seconds since the epoch, the unit the tests use for expiresAt.
     */
    private fun now() = System.currentTimeMillis() / 1000

    /** A token the stand-in issued for the demo account, not yet stored by the app. */
    private fun issuedToken(app: DataApp): UserToken = runBlocking {
        // Calls the remote source rather than UserRepository.login, so nothing is written to the
        // token store; a failed login fails the cast below.
        val login = app.koin<UserRemoteDataSource>().login(UserLoginRequest(username = DEMO, password = DEMO_PASSWORD))
        (login as Result.Success).data.toUserToken()
    }

    @Test
    fun anExpiredTokenIsRenewedAndTheUserLoadedWithTheNewOne() {
        val app = DataApp().launch()
        val tokens = app.koin<TokenRepository>()
        val issued = issuedToken(app)
        // Expired ten seconds ago but with a refresh token the server accepts, so the next call
        // must renew before fetching the user.
        runBlocking { tokens.setUserToken(issued.copy(expiresAt = now() - 10)) }

        // fresh forces a fetch; orNull gives null on failure, which makes the name check compare
        // against null null.
        val user = app.call { app.koin<UserRepository>().user.fresh(Unit) }.orNull()

        assertEquals("Alex Martin", "${user?.firstName} ${user?.lastName}")
        val stored = runBlocking { tokens.userToken.get(local()) }.orNull()!!
        // Both tokens differ from the issued ones, since the renewal replaces the refresh token
        // too, and the new expiry lies in the future.
        assertNotEquals(issued.accessToken, stored.accessToken)
        assertNotEquals(issued.refreshToken, stored.refreshToken)
        assertTrue(stored.expiresAt > now())
    }

    @Test
    fun aTokenTheServerRefusesIsRenewedAndTheCallRetried() {
        val app = DataApp().launch()
        val tokens = app.koin<TokenRepository>()
        val issued = issuedToken(app)
        // not expired here, but unknown to the server: its 401 goes to the app's authenticator
        runBlocking { tokens.setUserToken(issued.copy(accessToken = "revoked")) }

        // The user comes back rather than null, so the 401 led to a renewal and the request was
        // sent again.
        val user = app.call { app.koin<UserRepository>().user.fresh(Unit) }.orNull()

        assertEquals("demo@calbe.example", user?.email)
        val stored = runBlocking { tokens.userToken.get(local()) }.orNull()!!
        assertNotEquals("revoked", stored.accessToken)
        // A new refresh token shows the renewal went through the refresh rather than a fresh
        // login.
        assertNotEquals(issued.refreshToken, stored.refreshToken)
    }

    @Test
    fun aTokenTheServerRefusesAndCannotRenewSignsTheUserOut() {
        val app = DataApp().launch()
        val tokens = app.koin<TokenRepository>()
        // Both tokens are unknown to the server, and the expiry is an hour ahead, so only the
        // server's refusal is in play.
        runBlocking { tokens.setUserToken(UserToken("revoked", "unknown-refresh", now() + 3600, "user", "Bearer")) }
        // the token interceptor picks the stored token up in the background
        Thread.sleep(500)

        // With the refresh refused, the fetch fails and orNull yields null.
        val user = app.call { app.koin<UserRepository>().user.fresh(Unit) }.orNull()

        assertNull(user)
        // The refusal also ends the session, so hasConnectedUser turns false.
        assertFalse(runBlocking { tokens.hasConnectedUser() })
    }

    @Test
    fun aSessionKeptByTheOlderVersionIsMovedIntoTheTokenStore() {
        val app = DataApp().launch()
        val tokens = app.koin<TokenRepository>()
        val issued = issuedToken(app)
        // where the older version kept the signed-in user's tokens
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        // commit writes synchronously, so both keys exist when hasConnectedUser runs.
        prefs.edit().putString("ACCESS_TOKEN", issued.accessToken).putString("REFRESH_TOKEN", issued.refreshToken).commit()

        // Finds the old keys, moves them into the token store and reports the user connected.
        assertTrue(runBlocking { tokens.hasConnectedUser() })
        // the store's readers see the moved token once the database tells them
        val moved = app.waitFor("the moved token") { runBlocking { tokens.userToken.get(local()) }.orNull() }
        assertEquals(issued.accessToken to issued.refreshToken, moved.accessToken to moved.refreshToken)
        // The old keys held no expiry, yet the moved token gets one in the future.
        assertTrue(moved.expiresAt > now())
        // The old keys are removed after the move, so a later start finds nothing to move.
        assertFalse(prefs.contains("ACCESS_TOKEN") || prefs.contains("REFRESH_TOKEN"))
    }

    @Test
    fun logoutForgetsTheTokenAndTheStoredUser() {
        val app = DataApp().launch()
        val users = app.koin<UserRepository>()
        val tokens = app.koin<TokenRepository>()
        runBlocking {
            // Unlike issuedToken, this login stores the token, so the fresh fetch just after is
            // authenticated.
            assertTrue(users.login(DEMO, DEMO_PASSWORD, null) is Result.Success)
            assertEquals("demo@calbe.example", users.user.fresh(Unit).orNull()?.email)
        }
        val stored = app.koin<UserLocalDataSource>()
        // The fetched user is also written locally; readDefault().first() takes its current value.
        assertEquals("Martin", runBlocking { stored.readDefault().first() }.orNull()?.lastName)

        // Three things are checked below: the connected flag, the stored token and the stored
        // user.
        runBlocking { users.logout() }

        assertFalse(runBlocking { tokens.hasConnectedUser() })
        assertNull(runBlocking { tokens.userToken.get(local()) }.orNull())
        assertNull(runBlocking { stored.readDefault().first() }.orNull())
    }

    private companion object {
        /**
         * The demo account's credentials that the test server accepts.
         */
        const val DEMO = "demo"
        const val DEMO_PASSWORD = "calbe-demo"
    }
}
