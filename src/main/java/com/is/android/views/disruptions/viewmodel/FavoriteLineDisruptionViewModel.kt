/*
 * Adds and removes a line from the user's favorites for a disruption layout, and reports progress,
 * dialogs, toasts and one-shot events through LiveData. When alerting or STIF monitoring is
 * enabled for lines, the alerting subscription is changed first, and the favorite change follows
 * only if that succeeds; otherwise the favorite is changed directly. Both favorite paths observe
 * the manager's LiveData on the layout's activity. They act on a final status only while
 * layout.isToggle is set, and then clear it.
 */
package com.`is`.android.views.disruptions.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calberio.core.data.transport.getModeName
import com.calberio.core.utilities.result.getOrNull
import com.calberio.feature.interop.auth.GetAuthenticatedUserUseCase
import com.calberio.instantbase.model.line.Line
import com.calberio.model.core.data.transport.Modes
import com.calberio.sdk.data.commons.SingleLiveEvent
import com.calberio.sdk.data.commons.Status
import com.calberio.sdk.result.Event
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.R
import com.`is`.android.domain.alerting.AlertingCompat
import com.`is`.android.domain.alerting.SubscriberNotFoundException
import com.`is`.android.domain.favorites.FavoritesManager
import com.`is`.android.favorites.repository.remote.api.request.FavoriteLineRequest
import com.`is`.android.views.disruptions.FavoriteLineDisruptionLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class FavoriteLineDisruptionViewModel(
    val sdkTagManager: SDKTagManager,
    internal val context: Context,
    private val manager: FavoritesManager,
    private val user: GetAuthenticatedUserUseCase?
) : ViewModel(),
    FavoriteLineDisruptionLayout.FavoriteLineActionListener {

    /**
     * The title defaults to null; every dialog posted here sets only the message.
     */
    data class DisplayDialog(val title: String? = null, val message: String)

    companion object {
        internal const val ERROR_ALREADY_MONITORED = "ALREADY_EXISTING_MONITORING_FOR_TCO_OBJECT"
    }

    private val refreshSwitch = SingleLiveEvent<Void>()
    /**
     * switchMap re-reads manager.favoriteLines each time refreshSwitch fires, so this LiveData has
     * no data until refreshFavoriteLines has been called at least once.
     */
    var favoriteLines = refreshSwitch.switchMap { manager.favoriteLines }
    /**
     * True while a favorite add or remove is running; the layout can use it to block repeated
     * taps.
     */
    val favoriteTogglingInProgress: MutableLiveData<Boolean> = MutableLiveData()
    val displayDialog = SingleLiveEvent<DisplayDialog>()
    val displayToast = SingleLiveEvent<String>()
    /**
     * Private mutable backing fields, exposed below only as read-only LiveData.
     */
    private val _favoriteLineAdded = MutableLiveData<Event<Unit>>()
    private val _favoriteLineRemoved = MutableLiveData<Event<Unit>>()
    private val _requireLogin = MutableLiveData<Event<Unit>>()

    val favoriteLineAdded: LiveData<Event<Unit>>
        get() = _favoriteLineAdded

    val favoriteLineRemoved: LiveData<Event<Unit>>
        get() = _favoriteLineRemoved

    val requireLogin: LiveData<Event<Unit>>
        get() = _requireLogin

    fun refreshFavoriteLines() {
        refreshSwitch.call()
    }

    override fun onFavoriteLineRemove(view: FavoriteLineDisruptionLayout, line: Line, favoriteId: String) {
        // Set with value, which requires the main thread; the failure path below uses postValue,
        // which works from any thread.
        favoriteTogglingInProgress.value = true

        if (!AlertingCompat.hasAlertingOrStifMonitoringEnabledForLines()) {
            removeLineFromFavorites(line, favoriteId, view)
        } else {
            AlertingCompat.removeSubscriptionForLineId(
                line.id,
                successCallback = {
                    viewModelScope.launch(Dispatchers.Main) {
                        removeLineFromFavorites(line, favoriteId, view)
                    }
                },
                failureCallback = { error ->
                    if (error is SubscriberNotFoundException) {
                        // A missing subscriber triggers a rerun of the whole removal, which checks
                        // the alerting setting again before touching favorites.
                        this.onFavoriteLineRemove(view, line, favoriteId)
                    } else {
                        displayToast.postValue(context.getString(R.string.error_generic))
                        favoriteTogglingInProgress.postValue(false)
                    }
                }

            )
        }
    }

    private fun removeLineFromFavorites(
        line: Line,
        favoriteId: String,
        layout: FavoriteLineDisruptionLayout
    ) {
        val removeLiveData = manager.removeFavoriteLine(line.id, favoriteId)
        // The observer is tied to the activity's lifecycle, so it stops when the activity is
        // destroyed.
        removeLiveData.observe(layout.activity!!) { res ->

            favoriteTogglingInProgress.value = res?.status == Status.LOADING

            if (res?.status != Status.LOADING && layout.isToggle) {

                if (res?.status == Status.SUCCESS) {
                    // The dialog appears only when a monitoring subscription was removed along
                    // with the favorite.
                    if (AlertingCompat.hasAlertingOrStifMonitoringEnabledForLines()) {

                        val message =
                            context.getString(R.string.alert_traffic_monitoring_removed_text)
                        displayDialog.postValue(DisplayDialog(message = message))
                    }

                    this._favoriteLineRemoved.postValue(Event(Unit))
                } else if (res?.status == Status.ERROR) {
                    displayToast.postValue(
                        res.error?.message ?: context.getString(R.string.error_generic)
                    )
                }
                layout.isToggle = false
            }
        }
    }

    override fun onFavoriteLineAdd(view: FavoriteLineDisruptionLayout, line: Line) {
        viewModelScope.launch {
            // Login is required when the resource flag is on and no user is found. This includes
            // the case where the user use case itself is null, because user?.invoke() then gives
            // null.
            if (context.resources.getBoolean(R.bool.favoriting_line_requires_authentication) && user?.invoke()?.getOrNull() == null) {
                _requireLogin.postValue(Event(Unit))
            } else {
                // Posted rather than set because this coroutine can post from any thread before
                // the callbacks finish.
                favoriteTogglingInProgress.postValue(true)
                if (!AlertingCompat.hasAlertingOrStifMonitoringEnabledForLines()) {
                    // LiveData.observe must be called on the main thread, and addLineToFavorites
                    // calls it.
                    withContext(Dispatchers.Main) {
                        addLineToFavorites(view, line)
                    }
                } else {
                    AlertingCompat.addSubscriptionForLine(
                        line,
                        null,
                        successCallback = FavoriteLineDisruptionViewModelOnFavoriteLineAddClosure1x2(this@FavoriteLineDisruptionViewModel, line, view),
                        failureCallback = FavoriteLineDisruptionViewModelOnFavoriteLineAddClosure1x3(this@FavoriteLineDisruptionViewModel, view, line),
                    )
                }
            }
        }
    }

    /**
     * This mirrors removeLineFromFavorites: it observes the add request and reacts to its final
     * status only while the layout is toggling.
     */
    internal fun addLineToFavorites(layout: FavoriteLineDisruptionLayout, line: Line) {
        val request = FavoriteLineRequest<Line>()
        request.id = line.id
        request.data = line

        val addLiveData = manager.addFavoriteLine(request)

        addLiveData.observe(layout.activity!!) { res ->

            favoriteTogglingInProgress.value = res?.status == Status.LOADING

            if (res?.status != Status.LOADING && layout.isToggle) {

                // Suppose the mode name is "Bus" and sname is "42". The dialog message is then
                // "BUS 42", a newline, and the added-monitoring text. If the mode has no name, the
                // journey_timetable string is uppercased in its place.
                if (res?.status == Status.SUCCESS) {

                    val messageBuilder = StringBuilder()

                    messageBuilder.append(context.getString(R.string.alert_traffic_monitoring_added_text))

                    // Mode name (or a generic label) and line short name, followed by the confirmation text
                    displayDialog.postValue(
                        DisplayDialog(
                            message = "${
                                context.resources.getString(
                                    Modes.fromEnum(line.mode)
                                        .getModeName()
                                        ?: R.string.journey_timetable
                                ).uppercase(Locale.getDefault())
                            } ${line.sname}\n${messageBuilder.toString()}"
                        )
                    )

                    _favoriteLineAdded.postValue(Event(Unit))
                } else if (res?.status == Status.ERROR) {
                    displayToast.postValue(
                        res.error?.message ?: context.getString(R.string.error_generic)
                    )
                }
                // Clearing the flag means later emissions from this LiveData are ignored.
                layout.isToggle = false
            }
        }
    }
}
