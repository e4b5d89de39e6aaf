/*
 * Runs a web-based sign-in. On creation it loads a configuration and emits that configuration's
 * authorization URL for display. As the web view navigates, each URL is checked for the redirect
 * URL, and the "code" query parameter is passed to auth. After a successful post, auth broadcasts
 * a user-connected intent and emits an exit event. Failures of either request become an error
 * event.
 */
package com.calberio.authentication.ui.keycloak

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.calberio.authentication.domain.keycloak.GetConfigurationUseCase
import com.calberio.authentication.domain.keycloak.PostAuthCodeUseCase
import com.calberio.core.util.coroutines.task
import com.calberio.log.Timber
import com.calberio.model.core.data.configuration.Configuration
import com.calberio.sdk.result.Event
import java.net.URLDecoder

class KeycloakAuthViewModel(
    private val getConfiguration: GetConfigurationUseCase,
    private val postAuthCode: PostAuthCodeUseCase,
    private val localBroadcastManager: LocalBroadcastManager
) : ViewModel() {

    /**
     * Set only after a successful load; shouldOverrideUrlLoading reads it outside its try, so
     * calling that method earlier throws.
     */
    lateinit var configuration: Configuration

    private val _webUrlEvent = MediatorLiveData<Event<String>>()
    val webUrlEvent: LiveData<Event<String>> = _webUrlEvent

    private val _exitViewEvent = MediatorLiveData<Event<Unit>>()
    val exitViewEvent: LiveData<Event<Unit>> = _exitViewEvent

    private val _onError = MediatorLiveData<Event<String>>()
    val onError: LiveData<Event<String>> = _onError

    init {
        task(viewModelScope) {
            request { getConfiguration() }
            // On success, keep the configuration and open its authorization URL
            success { config ->
                configuration = config
                _webUrlEvent.value = Event(config.authorizationUrl)
            }
            error {
                // Prefers the error's full text and falls back to the exception's localized
                // message.
                _onError.value = Event(it.full ?: it.localizedMessage)
            }
        }
    }

    fun auth(code: String) {
        task(viewModelScope) {
            request { postAuthCode(code) }
            success {
                // The local broadcast tells other in-app listeners about the sign-in before the
                // view is asked to close.
                localBroadcastManager.sendBroadcast(Intent("INTENT_USER_CONNECTED"))
                _exitViewEvent.value = Event(Unit)
            }
            error {
                _onError.value = Event(it.full ?: it.localizedMessage)
            }
        }
    }

    fun shouldOverrideUrlLoading(urlParam: String): Boolean {
        val redirectUrl = configuration.redirectUrl
        // This is a substring match, so the redirect URL can appear anywhere in the URL. Returning
        // true means the web view does not load the redirect itself.
        return if (urlParam.contains(redirectUrl)) {
            try {
                val uri = Uri.parse(urlParam)
                val encodedAuthCodeQueryParam = uri.getQueryParameter("code")
                val authCode = URLDecoder.decode(encodedAuthCodeQueryParam, "UTF-8")
                auth(authCode)
                true

            } catch (e: Exception) {
                // A parse or decode failure, including a missing code parameter, is only logged.
                // Returning false then lets the web view load the URL.
                Timber.d(e)
                false
            }
        } else {
            false
        }
    }
}
