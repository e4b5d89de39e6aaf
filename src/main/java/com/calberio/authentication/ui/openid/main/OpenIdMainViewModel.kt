/*
 * Holds the authentication configurations fetched by GetAuthOptionsUseCase and turns them into
 * events for the OpenID main screen. Loading starts silently on construction. If the user asks for
 * a provider before the list has arrived, the load repeats in waiting mode, which sets loading
 * and, on success, selects the first configuration. An empty result or a failed request is
 * reported through error. Registration is delegated to the action handler.
 */
package com.calberio.authentication.ui.openid.main

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calberio.authentication.R
import com.calberio.authentication.data.AuthenticationConfiguration
import com.calberio.authentication.data.openid.AuthenticationOpenIdActionHandler
import com.calberio.authentication.data.openid.OpenIdAction
import com.calberio.authentication.data.openid.OpenIdConfigError
import com.calberio.authentication.domain.config.GetAuthOptionsUseCase
import com.calberio.core.util.coroutines.task
import com.calberio.sdk.result.Event
import com.calberio.sdk.result.NetworkCallException

internal class OpenIdMainViewModel(
    private val config: GetAuthOptionsUseCase,
    private val actionHandler: AuthenticationOpenIdActionHandler
) : ViewModel() {

    /**
     * Cached result of the last successful load. Only its first entry is ever used as the
     * provider.
     */
    private var _authOptions: List<AuthenticationConfiguration> = emptyList()
    val workingText: Int = R.string.authentication_login_waiting

    private val _error = MutableLiveData<Event<OpenIdConfigError>>()
    private val _loading = MutableLiveData<Boolean>()
    private val _providerSelected = MutableLiveData<Event<AuthenticationConfiguration>>()

    val error: LiveData<Event<OpenIdConfigError>>
        get() = _error
    val loading: LiveData<Boolean>
        get() = _loading
    val providerSelected: LiveData<Event<AuthenticationConfiguration>>
        get() = _providerSelected

    init {
        loadConfig()
    }

    fun stopWorking() {
        _loading.value = false
    }

    /**
     * Example: the list is empty on tap, so loadConfig(true) runs. It succeeds with [A, B]:
     * loading becomes false, the cache becomes [A, B] and providerSelected emits A. A second tap
     * then emits A at once, without a request.
     */
    fun getProviderConfig() {
        val config = _authOptions.firstOrNull()
        if (config == null) {
            loadConfig(true)
        } else {
            _providerSelected.value = Event(config)
        }
    }

    fun loadConfig(isWaiting: Boolean = false) {
        _loading.value = isWaiting
        // isWaiting separates the silent load from init from a load the user is waiting on. Only a
        // waiting load emits providerSelected on success.
        viewModelScope.task {
            request { config() }
            success {
                _loading.value = false
                _authOptions = it
                // An empty list counts as a failure, since there is no provider to select.
                if (it.isEmpty()) _error.value = Event(OpenIdConfigError.UNKNOWN)
                else if(isWaiting) _providerSelected.value = Event(it.first())
            }
            error {
                _loading.value = false
                // A NetworkCallException maps to NETWORK, which the fragment shows as the
                // not-connected toast. Any other failure maps to UNKNOWN.
                _error.value = if (it.exception is NetworkCallException) {
                    Event(OpenIdConfigError.NETWORK)
                } else {
                    Event(OpenIdConfigError.UNKNOWN)
                }
            }
        }
    }

    fun register(context: Context): OpenIdAction = actionHandler.register(context)
}
