/*
 * Tracks whether the user is logged in and exposes that state, plus an unread notification count,
 * as LiveData. At construction it loads the stored user, registers local broadcast receivers,
 * reads the login state once, and collects the user flow to post login changes. Connect and
 * disconnect broadcasts go through updateUserState, which emits an event and then either syncs
 * favorites or clears favorites, preferences, the stored user and user data. onCleared unregisters
 * the same receivers under the same feature check. The inner repository fetches the profile over
 * the network, and an id of -1 leads to a disconnect broadcast that reaches userDisconnectReceiver
 * whenever that receiver is registered.
 */
package com.`is`.android.views.user

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.calberio.core.utilities.result.Result
import com.calberio.feature.interop.auth.ClearUserDataUseCase
import com.calberio.feature.interop.auth.GetUserUseCase
import com.calberio.instantbase.model.user.User
import com.calberio.log.Timber
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.sdk.result.Event
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.domain.alerting.AlertingManager
import com.`is`.android.domain.usecases.DefaultGetUnreadNotificationCountUseCase
import com.`is`.android.domain.user.UserLoyalty
import com.`is`.android.domain.user.datasource.UserManager
import com.`is`.android.favorites.domain.favorites.FavoritesManagerImpl
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Deprecated(
    """ 
    Deprecated to reduce the usage of this ViewModel.
    | To get Information on the user state, use TokenRepository.
    | To get Information on the user info, use UserRepository.
"""
)
class UserViewModel(
    user: GetUserUseCase?,
    private val application: Application,
    private val preferences: SharedPreferences,
    private val userManager: UserManager?,
    private val getNotificationCount: DefaultGetUnreadNotificationCountUseCase,
    private val alertingManager: AlertingManager,
    private val clearUserData: ClearUserDataUseCase?
) : ViewModel(), KoinComponent {

    // Login state of the user, null until it has been read
    var userConnected: Boolean? = null
    /**
     * Inner class, so it reads userManager and application from this instance.
     */
    private val temporaryUserRepository: TemporaryUserRepository by lazy { TemporaryUserRepository() }
    /**
     * Set with setValue by the receivers and the one-time login read, and with postValue from the
     * user flow collector.
     */
    private val _userConnectedEvent = MutableLiveData<Event<Boolean>>()
    private val _userChanged: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    private val _notificationCount: MutableLiveData<Int> = MutableLiveData()
    /**
     * Each refresh broadcast refetches without the cache, still subject to the checks in
     * requestNotificationCounter.
     */
    private val notificationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            requestNotificationCounter(withCache = false)
        }
    }
    /**
     * The flag passed on is true only when favoriting a line requires authentication and alerting
     * is enabled.
     */
    private val userConnectReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateUserState(
                true,
                context.resources.getBoolean(R.bool.favoriting_line_requires_authentication) && AlertingManager.isAlertingEnabled(
                    context
                )
            )
        }
    }
    /**
     * The same flag is computed, but updateUserState uses it only on the connected path.
     */
    private val userDisconnectReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateUserState(
                false,
                context.resources.getBoolean(R.bool.favoriting_line_requires_authentication) && AlertingManager.isAlertingEnabled(
                    context
                )
            )
        }
    }
    internal val _manager: FavoritesManagerImpl by inject()

    val userConnectedEvent: LiveData<Event<Boolean>>
        get() = _userConnectedEvent

    val userChanged: LiveData<Boolean>
        get() = _userChanged

    val notificationCount: LiveData<Int>
        get() = _notificationCount

    init {
        // Runs before any receiver is registered and before the login state is read below.
        userManager?.getUserFromDatabase()
        val broadcastManager = LocalBroadcastManager.getInstance(application)
        broadcastManager.registerReceiver(
            notificationReceiver,
            IntentFilter(NOTIFICATION_REFRESH_ACTION)
        )
        // The connect and disconnect receivers exist only with the Authentication feature, and
        // onCleared repeats this check so that unregistering matches registering.
        if (application.hasFeature(Feature.Authentication)) {
            broadcastManager.registerReceiver(
                userConnectReceiver,
                IntentFilter("INTENT_USER_CONNECTED")
            )
            broadcastManager.registerReceiver(
                userDisconnectReceiver,
                IntentFilter("INTENT_USER_DISCONNECTED")
            )
        }

        // If userManager is null nothing runs and userConnected stays null, which makes
        // requestNotificationCounter return at once.
        viewModelScope.launch {
            userManager?.userLogged()?.also {
                Timber.d("user connected $it")
                userConnected = it
                // A logged-in user gets no event here; the profile fetch runs instead. A
                // logged-out user gets a false event and a count of 0.
                if (it) {
                    temporaryUserRepository.getUser()
                } else {
                    _userConnectedEvent.value = Event(false)
                    _notificationCount.value = 0
                }
            }
        }

        // Captured by the collector lambda, so it keeps the previous emission's state across
        // emissions.
        var latestUserStateLoggedIn: Boolean? = null

        user?.invoke()?.onEach { currentUserInfo: UserInfo.Default? ->
            // An event is only posted once a previous login state is known,
            // and only when the login state actually changed.
            val isValidInitialization: Boolean = latestUserStateLoggedIn != null
            // For example, emissions null, user, user, null give no event, then true, then
            // nothing, then false, because the first emission only records the state.
            when {
                isValidInitialization && currentUserInfo == null && latestUserStateLoggedIn == true -> {
                    _userConnectedEvent.postValue(Event(false))
                }
                isValidInitialization && currentUserInfo != null && latestUserStateLoggedIn == false -> {
                    _userConnectedEvent.postValue(Event(true))
                }
            }
            latestUserStateLoggedIn = currentUserInfo != null
        }?.launchIn(viewModelScope)
    }

    override fun onCleared() {
        val localBroadcastManager = LocalBroadcastManager.getInstance(application)
        localBroadcastManager.unregisterReceiver(notificationReceiver)
        if (application.hasFeature(Feature.Authentication)) {
            localBroadcastManager.unregisterReceiver(userConnectReceiver)
            localBroadcastManager.unregisterReceiver(userDisconnectReceiver)
        }
        super.onCleared()
    }

    /**
     * userConnected is written before the event, so observers that read it see the new value.
     */
    private fun updateUserState(
        it: Boolean,
        favoritingLineRequiresAuthentication: Boolean
    ) {
        userConnected = it
        _userConnectedEvent.value = Event(it)
        if (it) {
            userConnected(favoritingLineRequiresAuthentication)
        } else {
            userDisconnected()
        }
    }

    fun updateUserChanged(userChanged: Boolean) {
        _userChanged.value = userChanged
    }

    private fun userConnected(syncDisabled: Boolean) {
        viewModelScope.launch { syncUserConnected(syncDisabled, this@UserViewModel) }
    }

    /**
     * Only the null state is checked, so a known logged-out state still fetches when ridesharing
     * mode is on.
     */
    fun requestNotificationCounter(withCache: Boolean = true) {
        if (!Parameters.isRidesharingMode(application) || userConnected == null) {
            return
        }
        viewModelScope.launch {
            val result = getNotificationCount(withCache)
            // An Error gives 0; any other result is cast to Success and its data is used.
            _notificationCount.value = if (result is Result.Error) 0 else (result as Result.Success).data
        }
    }

    /**
     * Resets the count, unsyncs favorites, turns off the post-update sync preference and clears
     * the stored user, then clears user data asynchronously.
     */
    private fun userDisconnected() {
        _notificationCount.value = 0
        _manager.unsync()
        preferences.edit()
            .putBoolean("FavoritesShouldSyncAfterUpdatePref", false)
            .apply()
        userManager?.clearUser()
        viewModelScope.launch {
            clearUserData?.invoke()
        }
    }

    companion object {
        const val NOTIFICATION_REFRESH_ACTION = "notification-refresh-action"
    }

    /**
     * Its private userConnected and userDisconnected shadow the outer ones inside this class, so
     * calls here only touch userManager and broadcasts.
     */
    inner class TemporaryUserRepository {
        internal fun getUser() {
            // A user who is not logged in is cleared and a disconnect is broadcast without any
            // network call.
            if (userManager?.userLogged() == true) {
                Contents.get().userService.me().enqueue(object : Callback<User?> {
                    override fun onFailure(call: Call<User?>, t: Throwable) {
                        Timber.w(t)
                        // Falls back to the stored user and writes it back through setUser.
                        userManager.user?.also { userConnected(it) }
                    }

                    override fun onResponse(call: Call<User?>, response: Response<User?>) {
                        if (response.isSuccessful && response.body() != null) {
                            val user = response.body()!!
                            // An id of -1 is treated as no account, so the user is cleared and a
                            // disconnect is broadcast.
                            if (user.id == -1L) {
                                userManager.clearUser()
                                userDisconnected()
                            } else {
                                userConnected(user)
                            }
                        } else {
                            // A failed status or an empty body goes through onFailure with the
                            // response message, and so falls back to the stored user.
                            onFailure(call, Throwable(response.message()))
                        }
                    }
                })
            } else {
                userDisconnected()
            }
        }

        /**
         * A failed or empty response stores UserLoyalty.noPoints() instead of leaving the points
         * unset.
         */
        internal fun getLoyaltyPoints(user: User) {
            Contents.get().userService.getLoyaltyPoints(user.email).enqueue(object : Callback<UserLoyalty> {
                override fun onResponse(call: Call<UserLoyalty>, response: Response<UserLoyalty>) {
                    if (response.isSuccessful && response.body() != null) {
                        userManager?.setLoyaltyPoints(response.body()!!)
                    } else {
                        onFailure(call, Throwable(response.message()))
                    }
                }

                override fun onFailure(call: Call<UserLoyalty>, t: Throwable) {
                    Timber.w(t)
                    userManager?.setLoyaltyPoints(UserLoyalty.noPoints())
                }
            })
        }

        /**
         * With the Authentication feature registered, this broadcast reaches
         * userDisconnectReceiver, which runs the outer disconnect cleanup.
         */
        private fun userDisconnected() {
            userManager?.clearUser()
            LocalBroadcastManager.getInstance(application)
                .sendBroadcast(Intent("INTENT_USER_DISCONNECTED"))
        }

        /**
         * Only stores the user and emits no event.
         */
        private fun userConnected(user: User) {
            userManager?.setUser(user)
        }
    }
}
