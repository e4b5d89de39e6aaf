/*
 * Supplies the recent-roadmap home panel by turning the repository's stream of recent journeys
 * into a section, with tap handlers wired into each item. Tapping an item records an analytics
 * event, shows a blocking loader and starts IO work. The loader is kept in alertLoader, which the
 * closure classes later pass to the presenter's onProcessed. The more-action handler opens a
 * bottom sheet offering deletion instead.
 */
package com.`is`.android.domain.home

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.calberio.core.databinding.AlertDialogLoaderBinding
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.design.tools.alert
import com.calberio.feature.interop.route.GetJourneyTargetUseCase
import com.calberio.model.core.data.layouts.HomePanelsV2
import com.calberio.model.feature.homearoundme.DataSection
import com.calberio.model.feature.homearoundme.Section
import com.calberio.model.feature.homearoundme.WidgetDataProvider
import com.calberio.repository.journey.data.JourneyRepository
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.Events
import com.`is`.android.R
import com.`is`.android.domain.usecases.recentjourney.DeleteRecentJourneyLocalUseCase
import com.`is`.android.views.home.HomeViewModelUtils
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class GetRecentRoadmapUseCase(
    private val repository: JourneyRepository,
    internal val deleteRecentJourney: DeleteRecentJourneyLocalUseCase,
    internal val getJourneyTargetUseCase: GetJourneyTargetUseCase?,
    internal val gson: Gson,
    internal val applicationContext: Context,
    private val sdkTagManager: SDKTagManager
) : WidgetDataProvider {

    override val provides: HomePanelsV2
        get() = HomePanelsV2.RECENT_ROADMAP

    /**
     * Each emission is processed in order: it is converted with gson, then only pairs whose second
     * element has a journeyType in displayableJourneyTypes are kept. Feature items are built with
     * both click callbacks, and the list is reversed. For example, three stored journeys, one of a
     * non-displayable type, give two items in the reverse of the converted order.
     */
    override fun invoke(): Flow<Section?> = repository.getRecentJourneysFlow()
        .map { list -> list.toModel(gson) }
        .map { list ->
            list.filter { HomeViewModelUtils.displayableJourneyTypes.contains(it.second.journeyType) }
        }
        .map { list ->
            list.toFeatureModel(
                applicationContext,
                { uuid, _ -> onFavoriteClicked(uuid) },
                { uuid -> onMoreActionFavoriteClicked(uuid) }
            ).reversed()
        }
        .map {
            // An empty list emits null rather than an empty DataSection.
            if (it.isNotEmpty()) {
                DataSection(it, true)
            } else {
                null
            }
        }

    /**
     * Set on every favorite tap and read by the closure classes. It becomes null when the
     * presenter has no activity.
     */
    internal var alertLoader: DialogInterface? = null

    /**
     * The loader is assigned before the launch, so alertLoader is already set when the launched
     * work runs.
     */
    private fun onFavoriteClicked(uuid: String): suspend (NavigationFragment) -> Unit = { presenter ->
        sdkTagManager.track {
            mixpanel(Events.HOME_SHUTTER_RECENT_JOURNEY.value)
        }
        alertLoader =
            presenter.activity?.let { context ->
                context.alert(null) {
                    customView =
                        AlertDialogLoaderBinding.inflate(
                            LayoutInflater.from(presenter.context),
                            null,
                            false
                        ).root
                    // The user cannot dismiss the loader while the work is running.
                    setCancelable(false)
                }
            }?.show()
        presenter.lifecycleScope.launch(
            Dispatchers.IO,
            block = GetRecentRoadmapUseCaseOnFavoriteClickedClosure1x3(this@GetRecentRoadmapUseCase, uuid, presenter)
        )
    }

    /**
     * Not suspending, unlike onFavoriteClicked. The menu has a single delete entry.
     */
    private fun onMoreActionFavoriteClicked(uuid: String): (NavigationFragment) -> Unit = { presenter: NavigationFragment ->
        sdkTagManager.track(GetRecentRoadmapUseCaseOnMoreActionFavoriteClickedClosure1x1)
        val bottomSheetMenuItemList = mutableListOf(
            BottomSheetMenuItem(
                icon = R.drawable.ic_delete_black_24dp,
                label = R.string.delete,
                interaction = GetRecentRoadmapUseCaseOnMoreActionFavoriteClickedListClosure1x1(presenter, this, uuid)
            )
        )
        BottomSheetMenu.show(presenter.requireActivity(), bottomSheetMenuItemList)
    }
}
