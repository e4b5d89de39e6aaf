/*
 * Supplies the menu screen with its items through LiveData. The source is chosen by the configured
 * menu version resource: version 1 uses GetMenuUseCase and version 2 uses the account-forward use
 * case. It also keeps a login flag from the user flow and passes logout, search and reload
 * requests to their use cases on viewModelScope.
 */
package com.calberio.menu.menu

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calberio.core.domain.contacts.DisplayContactsPickerUseCase
import com.calberio.core.domain.contacts.StartPhoneCallUseCase
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.feature.interop.auth.LogOutUserUseCase
import com.calberio.feature.interop.instantbase.LaunchSearchUseCase
import com.calberio.menu.R
import com.calberio.menu.menu.domain.GetAccountForwardMenuUseCase
import com.calberio.menu.menu.domain.GetMenuUseCase
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.model.menu.MenuItem
import com.calberio.sdktagmanager.SDKTagManager
import com.ncapdevi.fragnav.NavigationFragment

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MenuViewModel(
    getMenuItems: GetMenuUseCase,
    context: Context,
    getUser: GetUserUseCase?,
    val networkManager: AppNetworkManager,
    val sdkTagManager: SDKTagManager,
    val displayContacts: DisplayContactsPickerUseCase,
    val startPhoneCall: StartPhoneCallUseCase,
    private val getAccountForwardMenuUseCase: GetAccountForwardMenuUseCase?,
    private val launchSearchUseCase: LaunchSearchUseCase,
    private val logout: LogOutUserUseCase?,
) : ViewModel() {

    /**
     * Copy of the latest emitted list, written on each emission just before it is published.
     */
    private var _initialList: List<MenuItem> = listOf()

    /**
     * Stays false until the user flow first emits, and stays false when getUser is null.
     */
    private var _isUserLoggedIn = false

    private val menuVersion = context.resources.getInteger(R.integer.menu_configuration_version)

    private val _list = MediatorLiveData<List<MenuItem>>().apply {
            viewModelScope.launch {
                // Any version other than 1 or 2 throws inside this coroutine. With version 2 and a
                // null account-forward use case, flow is null and the list never emits.
                val flow = when (menuVersion) {
                    1 -> getMenuItems(menuVersion)
                    2 -> getAccountForwardMenuUseCase?.invoke(context, menuVersion)
                    else -> throw IllegalStateException("Unknown menu version")
                }
                // distinctUntilChanged drops an emission equal to the previous list, so observers
                // are not notified again for unchanged content. launchIn(this) collects inside the
                // launched coroutine, so collection ends when viewModelScope is cleared.
                flow?.distinctUntilChanged()
                    ?.onEach { list ->
                        _initialList = list
                        value = list
                    }
                    ?.launchIn(this)
            }
        }
    val list: LiveData<List<MenuItem>>
        get() = _list

    init {
        // A null user maps to false and any non-null user maps to true.
        getUser?.invoke()?.onEach { _isUserLoggedIn = (it != null) }?.launchIn(viewModelScope)
    }

    /**
     * Plain snapshot read: callers are not told when it changes.
     */
    val isUserLoggedIn
        get() = _isUserLoggedIn

    /**
     * Does nothing when no logout use case was supplied.
     */
    fun logoutUser() {
        viewModelScope.launch {
            logout?.invoke()
        }
    }

    fun launchSearch(fragment: NavigationFragment) {
        viewModelScope.launch {
            launchSearchUseCase.invoke(fragment)
        }
    }

    /**
     * Does nothing when the account-forward use case is null, for example under menu version 1.
     */
    fun onViewShown() {
        getAccountForwardMenuUseCase?.reloadSops()
    }
}
