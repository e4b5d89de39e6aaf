/*
 * Loads settings once when the view model is created, picks the account or password page URL by
 * mode, pairs it with the locally stored access token, and publishes the pair through urlToLoad;
 * if loading settings or reading the token fails, a generic error string resource is published
 * through onError instead.
 */
package com.calberio.authentication.ui.keycloak

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dropbox.android.external.store4.get
import com.calberio.authentication.R
import com.calberio.authentication.domain.keycloak.GetSettingsUseCase
import com.calberio.core.util.coroutines.task
import com.calberio.core.utilities.option.requireData
import com.calberio.model.core.data.configuration.KeycloakProfileMode
import com.calberio.repository.core.data.token.TokenRepository
import com.calberio.repository.core.data.token.local
import com.calberio.sdk.result.Event

internal class KeycloakUserProfileViewModel(
    val mode: KeycloakProfileMode,
    private val getSettings: GetSettingsUseCase,
    private val tokenRepository: TokenRepository
) : ViewModel() {

    /**
     * First is the page URL, second the access token.
     */
    private val _urlToLoad: MutableLiveData<Event<Pair<String, String>>> = MutableLiveData()
    val urlToLoad: LiveData<Event<Pair<String, String>>>
        get() = _urlToLoad

    /**
     * Carries a string resource id, not message text.
     */
    private val _onError: MutableLiveData<Event<Int>> = MutableLiveData()
    val onError: LiveData<Event<Int>>
        get() = _onError

    init {
        task(viewModelScope) {
            request {
                getSettings()
            }
            success { settings ->
                // Pick the page matching the mode and pair it with the locally stored access token
                runCatching {
                    val url = when(mode) {
                        KeycloakProfileMode.USER_PROFILE_EDIT -> settings.accountUrl
                        KeycloakProfileMode.PASSWORD_EDIT -> settings.passwordUrl
                    }
                    // Reads from the local source; an exception here is caught by runCatching and
                    // reported as the generic error.
                    val token = tokenRepository.userToken.get(local()).requireData().accessToken
                    _urlToLoad.value = Event(Pair(url, token))
                }.onFailure {
                    _onError.value = Event(R.string.authentication_generic_error)
                }
            }
            // Uses the same resource as the token failure, so observers cannot tell the causes
            // apart.
            error {
                _onError.value = Event(R.string.authentication_generic_error)
            }
        }
    }
}
