/*
 * Drives an OpenID login screen. It reads an authentication configuration from saved state and
 * exposes its authorize and redirect URLs. doLogin runs the login use case, and on success it
 * chains into loadProfile, which fetches the user before signalling userLoggedIn. A failure in
 * either step signals loginError.
 */
package com.calberio.authentication.ui.openid.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.authentication.R
import com.calberio.authentication.data.AuthenticationConfiguration
import com.calberio.authentication.domain.openid.OpenIdLoginUseCase
import com.calberio.authentication.domain.profile.GetUserUseCase
import com.calberio.core.util.coroutines.task
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.sdk.result.Event

class OpenIdLoginViewModel(
    private val handle: SavedStateHandle,
    private val login: OpenIdLoginUseCase,
    private val getUser: GetUserUseCase,
) : ViewModel() {
    companion object {
        const val INTENT_CONFIG = "SSO_CONFIG"
    }

    val workingText = R.string.authentication_login_waiting

    /**
     * Read once, on first access, from the SavedStateHandle under INTENT_CONFIG. If it is absent,
     * config is null, so both URLs are null and the login type becomes an empty string.
     */
    private val config: AuthenticationConfiguration? by lazy {
        handle[INTENT_CONFIG]
    }

    // IMPROVE put urls in extra
    val webViewUrl = config?.authorizeUri
    /**
     * Both URL properties are evaluated at construction, which forces config to load at that
     * point.
     */
    val redirectUrl = config?.redirectUri

    private val _loading = MediatorLiveData<Boolean>()
    private val _userLoggedIn = MediatorLiveData<Event<Unit>>()
    private val _loginError = MediatorLiveData<Event<Unit>>()

    val loading: LiveData<Boolean>
        get() = _loading

    val userLoggedIn: LiveData<Event<Unit>>
        get() = _userLoggedIn

    val loginError: LiveData<Event<Unit>>
        get() = _loginError

    fun doLogin(redirectUrl: String) {
        // Only this request updates loading; the chained profile fetch runs without it.
        viewModelScope.task(loading = _loading) {
            request {
                login(config?.type ?: "", redirectUrl)
            }
            success {
                loadProfile()
            }
            error {
                _loginError.value = Event(Unit)
            }
        }
    }

    fun loadProfile() {
        viewModelScope.task<UserInfo.Default> {
            request { getUser(true) }
            success {
                _userLoggedIn.postValue(Event(Unit))
            }
            error {
                _loginError.value = Event(Unit)
            }
        }
    }
}
