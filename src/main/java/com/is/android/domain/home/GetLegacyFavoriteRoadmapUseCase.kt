/*
 * Builds the saved-roadmaps home panel from stored favorite journeys and wires up what happens
 * when a card is used. invoke turns every list emitted by the journey repository into a section or
 * null, passing onFavoriteClicked and onMoreActionFavoriteClicked as callbacks that the widgets
 * later run with their hosting fragment. A card tap may check traffic alerting through
 * shouldHaveAlerting and the alerting use case before it opens the roadmap. The more-action opens
 * a bottom sheet whose single item deletes the journey.
 */
package com.`is`.android.domain.home

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.design.tools.alert
import com.calberio.homearoundme.widgets.favorites.ui.FavoriteRoadmapWidget
import com.calberio.instantbase.model.trip.Journey
import com.calberio.instantbase.model.trip.TripParameter
import com.calberio.maps.google.ext.toModel
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.HomePanelsV2
import com.calberio.model.feature.homearoundme.DataSection
import com.calberio.model.feature.homearoundme.Section
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.Contents
import com.`is`.android.ISApp
import com.`is`.android.R
import com.`is`.android.domain.network.NetworkIds
import com.`is`.android.domain.usecases.GetFavoriteJourneyTrafficAlertingUseCase
import com.`is`.android.domain.usecases.favoritejourney.DeleteFavoriteJourneyLocalUseCase
import com.`is`.android.favorites.repository.FavoriteRepository
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.`is`.android.sharedextensions.get
import com.`is`.android.views.home.HomeViewModelUtils
import com.`is`.android.views.roadmapv2.RoadMapFragment
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class GetLegacyFavoriteRoadmapUseCase internal constructor(
    private val repository: JourneyRepository,
    private val favoriteRepository: FavoriteRepository,
    private val hasJourneyTrafficAlertingUseCase: GetFavoriteJourneyTrafficAlertingUseCase,
    internal val deleteFavoriteJourney: DeleteFavoriteJourneyLocalUseCase,
    internal val gson: Gson,
    internal val applicationContext: Context,
    private val sdkTagManager: SDKTagManager
) : WidgetDataProvider {

    /**
     * Each list emitted by the repository produces a fresh section or null, so the panel follows
     * the stored favorites.
     */
    override fun invoke(): Flow<Section?> = repository.getFavoriteJourneysAsFlow()
        .map { journeyEntities ->
            val favoriteJourneys = journeyEntities.toModel(gson).filter {
                // Elements are pairs; only those whose second element has a journey type listed in
                // displayableJourneyTypes are kept.
                HomeViewModelUtils.displayableJourneyTypes.contains(it.second.journeyType)
            }

            // The two functions are passed as references, not called, so they run only when a
            // widget invokes them.
            val whatsNextJourneySections: List<FavoriteRoadmapWidget> =
                favoriteJourneys.toFeatureModel(
                    applicationContext,
                    ::onFavoriteClicked,
                    ::onMoreActionFavoriteClicked
                )
            // An empty result, for example when every favorite has a non-displayable type, yields
            // null instead of an empty section.
            if (whatsNextJourneySections.isNotEmpty()) {
                DataSection(whatsNextJourneySections, true)
            } else null
        }

    override val provides: HomePanelsV2
        get() = HomePanelsV2.SAVED_ROADMAPS

    /**
     * Returns a lambda, so tracking and the menu happen only when that lambda is invoked with the
     * hosting fragment.
     */
    internal fun onMoreActionFavoriteClicked(uuid: String): (NavigationFragment) -> Unit = { hostingFragment ->
        sdkTagManager.track { mixpanel(Events.HOME_SHUTTER_JOURNEY_MORE.value) }
        val list = mutableListOf(
            BottomSheetMenuItem(
                icon = R.drawable.ic_delete_black_24dp,
                label = R.string.delete,
                interaction = {
                    hostingFragment.lifecycleScope.launch {
                        // Runs in the fragment's lifecycleScope, so the deletion is cancelled if
                        // that lifecycle is destroyed first.
                        deleteFavoriteJourney(uuid)
                    }
                }
            )
        )
        BottomSheetMenu.show(hostingFragment.requireActivity(), list)
    }

    /**
     * The returned lambda is suspend, so whoever invokes it must do so from a coroutine.
     */
    internal fun onFavoriteClicked(uuid: String, journey: Journey): suspend (NavigationFragment) -> Unit = { hostingFragment ->
        sdkTagManager.track { mixpanel(Events.HOME_SHUTTER_JOURNEY.value) }
        val favListJourney = favoriteRepository.getFavoritePlaces().get()
        val displayAlert = if (shouldHaveAlerting(journey, favListJourney)) {
            // Positional: the constructor is Java's (context, isViaEnabled, default modes).
            val tripParameter = TripParameter(
                ISApp.appContext,
                !NetworkIds.isStivo(),
                Contents.get().network.modes
            )
            // The alerting use case is reached only when shouldHaveAlerting is true; otherwise
            // displayAlert is false without calling it.
            hasJourneyTrafficAlertingUseCase(journey, tripParameter)
        } else false
        if (displayAlert) {
            // If the fragment has no activity, run and show are both skipped, so neither the
            // dialog nor any navigation happens.
            hostingFragment.activity?.run {
                alert(null) {
                    okButton {
                        // In the alert branch, navigation waits until the user presses OK.
                        hostingFragment.findNavController().navigate(
                            RoadMapFragment.newInstance(uuid)
                        )
                    }
                }
            }?.show()
        } else {
            // Without an alert, the roadmap for uuid opens at once.
            hostingFragment.findNavController().navigate(
                RoadMapFragment.newInstance(uuid)
            )
        }
    }

    // Traffic alerting only applies to car journeys between the saved home and work places, in either direction.
    private fun shouldHaveAlerting(
        journey: Journey,
        favListJourney: List<IFavoritePlace<*>>
    ): Boolean {
        // Only the first place with each icon counts; any further HOME or WORK places are ignored.
        val home = favListJourney.firstOrNull { it.picto == FavoritePlace.Icon.HOME }
        val work = favListJourney.firstOrNull { it.picto == FavoritePlace.Icon.WORK }
        // Returns false before comparing coordinates when the journey is not by car or either
        // place is missing.
        if (!journey.isJourneyCar() || home == null || work == null) return false
        val homePos = LatLng(home.position.latitude, home.position.longitude)
        val workPos = LatLng(work.position.latitude, work.position.longitude)
        // Compares positions by exact LatLng equality. With home at (48.85, 2.35) and work at
        // (48.89, 2.30), a journey between exactly those two points matches, but a start at
        // (48.8501, 2.35) does not. A null from or to never matches.
        val alertingHomeToWork = journey.from?.position?.toModel() == homePos &&
                journey.to?.position?.toModel() == workPos
        val alertingWorkToHome = journey.from?.position?.toModel() == workPos &&
                journey.to?.position?.toModel() == homePos
        return alertingHomeToWork || alertingWorkToHome
    }
}
