/*
 * Backs the user profile screen by exposing the signed-in user, a sorted list of profile cards,
 * and one-shot events for logout, account deletion and errors. Cards arrive one at a time from a
 * flow, are gathered in profileCardsList and republished as a fresh list after each one. Logout
 * and deletion both run through task with the shared _loading state, and their outcomes reach the
 * screen through Event-wrapped LiveData fields. The feature checks read the network manager's
 * current options on every call.
 */
package com.calberio.authentication.ui.profile.display

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.calberio.authentication.domain.profile.DeleteAccountUseCase
import com.calberio.authentication.domain.profile.GetProfilesUseCase
import com.calberio.authentication.ui.common.BaseViewModel
import com.calberio.authentication.ui.profile.ProfileCardDelegate
import com.calberio.core.util.coroutines.task
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.feature.interop.auth.LogOutUserUseCase
import com.calberio.model.authentication.data.profile.ProfileCard
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.network.AppNetworkManager
import com.calberio.sdk.result.CoroutinesDispatcherProvider
import com.calberio.sdk.result.Event
import com.ncapdevi.fragnav.NavigationFragment

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class UserProfileViewModel(
    private val getNetworkManager: AppNetworkManager,
    getUser: GetUserUseCase,
    internal val logOut: LogOutUserUseCase,
    internal val deleteAccount: DeleteAccountUseCase,
    private val getAllProfiles: GetProfilesUseCase,
    private val delegates: List<ProfileCardDelegate>,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
) : BaseViewModel() {

    /**
     * Null users from getUser are dropped, so observers only see a UserInfo.Default.
     */
    val profile: LiveData<UserInfo.Default> =
        getUser().filterNotNull().asLiveData(viewModelScope.coroutineContext)

    internal val _logOutEvent = MutableLiveData<Event<Unit>>()
    val logOutEvent: LiveData<Event<Unit>>
        get() = _logOutEvent

    internal val _showErrorEvent = MutableLiveData<Event<String>>()
    val showErrorEvent: LiveData<Event<String>>
        get() = _showErrorEvent

    internal val _accountDeletedEvent = MutableLiveData<Event<Unit>>()
    val accountDeletedEvent: LiveData<Event<Unit>>
        get() = _accountDeletedEvent

    private val _profileCards = MutableLiveData<List<ProfileCard>>()
    val profileCards: LiveData<List<ProfileCard>>
        get() = _profileCards

    /**
     * Working copy that the onEach step rebuilds, while _profileCards receives a new list instance
     * each time.
     */
    private val profileCardsList = mutableListOf<ProfileCard>()

    fun loadProfileCards() {
        getAllProfiles()
            .onStart {
                // Cleared at the start of each collection so cards from an earlier load are not
                // merged into the new one.
                profileCardsList.clear()
            }
            .onEach { profile ->
                val newList =
                    mutableListOf<ProfileCard>().apply {
                        // Each emission appends one card to copies of the cards gathered so far,
                        // so the posted list grows by one per emission.
                        addAll(profileCardsList.map { it.profileCopy() })
                        add(profile)
                    }.apply {
                        // Sorting by order means emissions with order 2 and then 1 post [2] and
                        // then [1, 2].
                        if (this.size > 1) {
                            sortBy { it.order }
                        }
                    }
                profileCardsList.clear()
                profileCardsList.addAll(newList)
                // postValue is used because this step runs on the io dispatcher chosen by flowOn
                // below.
                _profileCards.postValue(newList)
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)
    }

    fun logout(onSuccess: () -> Unit) {
        viewModelScope.task(loading = _loading) {
            request { logOut() }
            // The logout result is handed to these closure classes as they stand, and the loading
            // state is the same _loading used by delete.
            success { UserProfileViewModelLogoutClosure1x2(this@UserProfileViewModel, onSuccess).invoke(it) }
            error { UserProfileViewModelLogoutClosure1x3(this@UserProfileViewModel).invoke(it) }
        }
    }

    fun delete() {
        viewModelScope.task(loading = _loading) {
            request { deleteAccount() }
            success { _accountDeletedEvent.value = Event(Unit) }
            // A failed deletion surfaces the throwable's localized message through showErrorEvent.
            error { _showErrorEvent.value = Event(it.localizedMessage) }
        }
    }

    /**
     * True only when a DISABLE_WALLET option exists as an IntOption with value 0, so a missing
     * option yields false.
     */
    fun hasWallet(): Boolean = getNetworkManager.network.options.any {
        it.id == "DISABLE_WALLET" && it is AppNetwork.Option.IntOption && it.value == 0
    }

    /**
     * The loyalty and communities checks follow the same pattern but require the value 1.
     */
    fun hasLoyaltyPoints(): Boolean = getNetworkManager.network.options.any {
        it.id == "ENABLE_LOYALTY_POINTS" && it is AppNetwork.Option.IntOption && it.value == 1
    }

    fun hasCommunities(): Boolean = getNetworkManager.network.options.any {
        it.id == "ENABLE_COMMUNITIES" && it is AppNetwork.Option.IntOption && it.value == 1
    }

    /**
     * Each card delegate contributes its own adapter delegates for the fragment, and the results
     * are concatenated in list order.
     */
    fun getProfileDelegates(fragment: NavigationFragment): List<AdapterDelegate<List<ProfileCard>>> =
        delegates.map { it.getCustomDelegates(fragment) }.flatten()
}
