/*
 * Base for the home screen's search bar variants: subclasses supply the views and the per-mode
 * layout hooks, and this class runs the shared flows. updateState sends a home-mode change to the
 * matching hook, and setHomeSearchViewConstraints animates any constraint edit on the search root.
 * launchSearch runs in the fragment's lifecycle scope and branches on the view model's current
 * mode. It either syncs the search bar and map with a chosen place or navigates to an
 * origin/destination pair. searchExpanded and searchTitleText are public mutable state held here
 * for the variants.
 */
package com.calberio.homearoundme.ui.home.search

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.calberio.core.util.goTo
import com.calberio.core.util.hasFeature
import com.calberio.core.util.features.Search
import com.calberio.core.util.features.Search.SearchMode.SEARCH_AROUNDME
import com.calberio.core.util.location.PermissionBehavior
import com.calberio.core.util.location.RegisterLocationPermission
import com.calberio.core.util.location.RequestLocation
import com.calberio.core.util.location.checkLocationPermission
import com.calberio.homearoundme.R
import com.calberio.homearoundme.databinding.HomeFragmentBinding
import com.calberio.homearoundme.ui.home.HomeMapViewModel
import com.calberio.homearoundme.ui.home.HomeViewModel.HomeMode
import com.calberio.homearoundme.ui.home.HomeViewModel.HomeMode.AROUND_ME
import com.calberio.homearoundme.ui.home.HomeViewModel.HomeMode.AROUND_ME_DETAIL
import com.calberio.homearoundme.ui.home.HomeViewModel.HomeMode.START
import com.calberio.homearoundme.ui.home.HomeViewModel
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.place.Poi
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.Events
import com.calberio.sdktagmanager.events.XitiEvents
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Defines the common contracts for the search bar of the home screen, shared by its variants.
 */
abstract class HomeSearchDelegate(
    private val homeFragment: NavigationFragment,
    private val locationPermission: RegisterLocationPermission,
    private val viewModel: HomeViewModel,
) {

    abstract val allowAroundMeSheet: Boolean

    abstract val back: FloatingActionButton?

    abstract val layersFab: FloatingActionButton?

    abstract val locateMe: FloatingActionButton?

    abstract val rootHeight: Int

    /**
     * Whether the search widget is currently expanded.
     */
    var searchExpanded: Boolean = false

    abstract fun setSearchBarStateBackgroundColors(expanded: Boolean)

    var searchTitleText: String? = null

    /**
     * oldMode is nullable, so implementations must handle a transition with no previous mode.
     */
    abstract fun updateToStartState(oldMode: HomeMode?)

    abstract fun updateToAroundMeState(oldMode: HomeMode?)

    /**
     * This is associated with the [AROUND_ME_DETAIL] mode.
     */
    abstract fun updateToDetailState()

    abstract fun expandSearch()

    abstract fun updateSearchWithPoi(poi: Poi)

    abstract fun updateSearchWithLatLng(latLng: LatLng)

    /**
     * The hook is chosen from newMode alone, and the detail hook receives no previous mode.
     * Example: updateState(START, AROUND_ME) calls updateToAroundMeState(START).
     */
    fun updateState(oldMode: HomeMode?, newMode: HomeMode) = when (newMode) {
        START -> updateToStartState(oldMode)
        AROUND_ME -> updateToAroundMeState(oldMode)
        AROUND_ME_DETAIL -> updateToDetailState()
    }


    /**
     * When searchRootView is null this does nothing and returns null; otherwise it returns the
     * same layout after the animated change.
     */
    fun setHomeSearchViewConstraints(searchRootView: ConstraintLayout?, connects: ConstraintSet.() -> Unit) = searchRootView?.also { searchView ->
        val newConstraints = ConstraintSet()

        // Cloning first keeps every existing constraint, so the connects block only has to state
        // its edits.
        newConstraints.clone(searchView)
        connects(newConstraints)

        // A 150 ms decelerating transition; RecyclerView descendants are excluded, so list items
        // are not animated along with the layout change.
        val defaultTransition = AutoTransition()
            .setDuration(150)
            .setInterpolator(DecelerateInterpolator())
            .apply { excludeChildren(RecyclerView::class.java, true) }

        // The delayed transition must start before applyTo so the framework records the old
        // positions and animates to the new ones; in the reverse order the layout would jump
        // without animation.
        TransitionManager.beginDelayedTransition(searchView, defaultTransition)
        newConstraints.applyTo(searchView)
    }

    abstract fun retractInHomeMode(homeDisruptionNotificationRecycler: View)

    abstract fun retractInAroundMeMode(homeDisruptionNotificationRecycler: View)

    abstract fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View

    abstract fun onResume()

    abstract fun onViewCreated()

    abstract fun applyInitialConstraints(homeFragmentBinding: HomeFragmentBinding)

    /**
     * The default returns null for any state; overrides can return an Int instead.
     */
    open fun interceptStateChange(state: Int): Int? = null

    /**
     * Records the search tap to Mixpanel and as a Xiti page event in the around chapter; an
     * override that skips super drops this tracking.
     */
    open fun onSearchClicked() {
        viewModel.tagManager.track {
            mixpanel(Events.AROUND_ME_INPUT.value)
            xiti(XitiEvents.SEARCH_HOME.value) {
                page()
                chapter1 = XitiChapters.AROUND.value
            }
        }
    }

    /**
     * Locates the user once the location permission is granted.
     */
    fun onLocateMeClicked() {
        // The request carries the permission and settings result launchers, with ASK_PERMISSION as
        // the behaviour.
        val request = RequestLocation(
            resultLauncher = locationPermission.locationPermissionResultLauncher,
            settingsLauncher = locationPermission.settingsPermissionResultLauncher,
            behaviour = PermissionBehavior.ASK_PERMISSION
        )

        // The callback passed is empty. locateUser runs only when the check returns true; a null
        // activity yields null, which the == true comparison treats as not granted.
        if (homeFragment.activity?.checkLocationPermission(request) {} == true) {
            locationPermission.locateUser(homeFragment)
        }
    }

    /**
     * Hides the search widget's toolbar.
     */
    abstract fun hideToolbar(animateToStartPosition: Boolean = false)

    /**
     * Shows the search widget's toolbar.
     */
    abstract fun showToolbar(showFabs: Boolean = true)

    /**
     * Whether the Search feature is enabled.
     */
    val hasSearchFeature by lazy { homeFragment.context?.hasFeature(Search) ?: false }

    /**
     * Read from resources on first access and cached; if the fragment has no context at that
     * moment, 0 is stored and kept.
     */
    val searchTopPaddingDefault by lazy {
        homeFragment.context?.resources?.getDimensionPixelOffset(R.dimen.around_me_search_top_padding) ?: 0
    }

    /**
     * Opens the search screen and handles the selected place depending on the current mode.
     */
    fun Activity.launchSearch(mapViewModel: HomeMapViewModel): Job = homeFragment.lifecycleScope.launch {

        // The mode is read once when the coroutine starts, and the detail check below reads it
        // again after a place is returned.
        when (viewModel.currentMode) {
            AROUND_ME,
            AROUND_ME_DETAIL -> {
                Search.getPoi(context = this@launchSearch, searchMode = SEARCH_AROUNDME)
                    .also { around ->
                        if (viewModel.currentMode == AROUND_ME_DETAIL) {
                            // Leaving detail mode clears the enlarged marker and drawn shapes,
                            // then waits 250 ms and drops back to AROUND_ME before the new place
                            // is shown.
                            mapViewModel.resetBigMarker()
                            mapViewModel.removeDrawables()

                            delay(250L)
                            viewModel.updateCurrentMode(AROUND_ME)
                        }
                        // The search bar shows the place first, and 50 ms later the map moves to
                        // its coordinates at zoom level 16.
                        updateSearchWithPoi(around)
                        delay(50)
                        mapViewModel.moveMapTo(around.latLng, 16f)
                    }
            }
            // The position is looked up only when the use_current_location_for_search boolean
            // resource is true; otherwise, or when there is no in-bounds last position,
            // currentLocation is null. Example: with a known position, orig is null and only dest
            // is passed to goTo.
            START -> {
                (locationPermission.takeIf { resources.getBoolean(R.bool.use_current_location_for_search) }
                    ?.locationClient?.lastPositionInBounds).let { currentLocation ->
                    Search.getFromToPoi(context = this@launchSearch, current = currentLocation).apply {
                        // Without a known position the selected origin is used
                        goTo(
                            fragment = homeFragment,
                            orig = if (currentLocation == null) first else null,
                            dest = second
                        )
                    }
                }
            }
            else -> /*ignore*/ Unit
        }
    }
}
