/*
 * Groups small persistence helpers: null-guarded writers for single SharedPreferences values and
 * wrappers around the TokenRepository resolved from Koin's root scope. Writers commit with apply,
 * so the new value is visible in memory at once and reaches disk in the background. Token reads
 * block the calling thread until the local store answers, while token writes and clears run on a
 * new IO coroutine and return before they finish, so a read right after a write may still see the
 * old token.
 */
package com.`is`.android.helper

import android.content.Context
import android.content.SharedPreferences
import com.dropbox.android.external.store4.get
import com.calberio.instantbase.model.responses.RegisterUserResponse
import com.calberio.model.core.data.token.UserToken
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.repository.core.data.token.local
import com.calberio.core.utilities.option.orNull
import com.`is`.android.ISApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.getKoin

object SharedPreferencesHelper {

    /**
     * A null preferences object or a null key turns the call into a no-op instead of an error; the
     * float and string writers keep the same rule.
     */
    fun setBooleanPreference(preferences: SharedPreferences?, id: String?, value: Boolean) {
        if(preferences!=null && id!=null) {
            val editor = preferences.edit()
            editor.putBoolean(id, value)
            editor.apply()
        }
    }

    fun setFloatPreference(preferences: SharedPreferences?, id: String?, value: Float) {
        if(preferences!=null && id!=null) {
            val editor = preferences.edit()
            editor.putFloat(id, value)
            editor.apply()
        }
    }

    fun setStringPreference(preferences: SharedPreferences?, id: String?, value: String) {
        if(preferences!=null && id!=null) {
            val editor = preferences.edit()
            editor.putString(id, value)
            editor.apply()
        }
    }

    // Not clean: SharedPreferencedHelper has access to global scope
    private val tokenManager: TokenRepository get() = ISApp.applicationContext.getKoin().scopeRegistry.rootScope.get(TokenRepository::class, null, null)

    /**
     * runBlocking lets non-suspending callers use it but stalls the caller, the main thread
     * included, until the local lookup returns. The result is null when the local source holds no
     * token. The repository is looked up again on each access through the getter above.
     */
    fun getAccessTokenOrNull(context: Context):String? = runBlocking {
        tokenManager.userToken.get(local()).orNull()?.accessToken
    }

    /**
     * Clears the session by storing a null token; the call returns before the clear completes.
     */
    fun userDisconnected(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            tokenManager.setUserToken(null)
        }
    }

    /**
     * expiresAt is absolute seconds: current time in milliseconds divided by 1000, plus
     * expires_in, e.g. 1_000_000 ms with expires_in 3600 gives 1000 + 3600 = 4600. A missing scope
     * is stored as an empty string.
     */
    fun saveUserResponse(context: Context, registerResponse: RegisterUserResponse) {
        CoroutineScope(Dispatchers.IO).launch {
            tokenManager.setUserToken(
                UserToken(
                    accessToken = registerResponse.access_token,
                    refreshToken = registerResponse.refresh_token,
                    expiresAt = (System.currentTimeMillis() / 1000 + registerResponse.expires_in),
                    scope = registerResponse.scope ?: "",
                    tokenType = registerResponse.token_type
                )
            )
        }
    }
}
