package com.`is`.android.domain.home

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkManager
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
import com.`is`.android.domain.usecases.favoritejourney.DeleteFavoriteJourneyLocalUseCase
import com.`10`.HomeViewModelUtils
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Supplies the saved-roadmaps home section from favorite journeys stored in the repository, and
 * builds the click handlers that open a favorite or offer to delete it.
 */
class GetFavoriteRoadmapUseCase(
    private val repository: JourneyRepository,
    internal val deleteFavoriteJourney: DeleteFavoriteJourneyLocalUseCase,
    internal val getJourneyTargetUseCase: GetJourneyTargetUseCase?,
    internal val gson: Gson,
    internal val applicationContext: Context,
    private val sdkTagManager: SDKTagManager,
    internal val workManager: WorkManager
) : WidgetDataProvider {

    override val provides: HomePanelsV2 get() = HomePanelsV2.SAVED_ROADMAPS_V2


    override operator fun invoke(): Flow<Section?> {
        // Each emission of the favorites flow is rebuilt into a whole section, so the home panel
        // follows every add or delete.
        return repository.getFavoriteJourneysAsFlow().map { journeyItems ->
            journeyItems.toModel(gson).filter {
                // Favorites whose journey type is not in the displayable set are dropped before
                // mapping, so they never reach the panel.
                it.second.journeyType in HomeViewModelUtils.displayableJourneyTypes
            }.toFeatureModel(applicationContext, { uuid, _ -> onFavoriteClicked(uuid) }, { onMoreActionFavoriteClicked(it) }).reversed().run {
                // An empty list emits null rather than an empty section.
                if (this.isNotEmpty()) DataSection(this, true) else null
            }
        }
    }


    /**
     * The click only tracks the event and shows the loader; the journey work runs in a coroutine
     * on the IO dispatcher tied to the fragment's lifecycle.
     */
    internal fun onFavoriteClicked(uuid: String): suspend (NavigationFragment) -> Unit = { fragment: NavigationFragment ->
        sdkTagManager.track { mixpanel(Events.HOME_SHUTTER_JOURNEY.value) }
        // Non-cancelable loader dialog, the rest of the work runs on the IO dispatcher
        alertLoader = fragment.activity?.alert(null) {
            setCustomView(AlertDialogLoaderBinding.inflate(LayoutInflater.from(fragment.context), null, false).root)
            // The loader cannot be dismissed by the user, so the processing closures must close
            // it.
            setCancelable(false)
        }?.show()
        fragment.lifecycleScope.launch(
            Dispatchers.IO,
            block = GetFavoriteRoadmapUseCaseOnFavoriteClickedClosure1x3(this@GetFavoriteRoadmapUseCase, uuid, fragment)
        )
    }

    /**
     * Shows a bottom sheet with a single delete entry for the favorite with this uuid.
     */
    internal fun onMoreActionFavoriteClicked(uuid: String): (NavigationFragment) -> Unit = { fragment: NavigationFragment ->
        sdkTagManager.track(GetFavoriteRoadmapUseCaseOnMoreActionFavoriteClickedClosure1x1)
        BottomSheetMenuItem(
            R.drawable.ic_delete_black_24dp,
            R.string.delete,
            onClick = GetFavoriteRoadmapUseCaseOnMoreActionFavoriteClickedListClosure1x1(fragment, this@GetFavoriteRoadmapUseCase, uuid)
        ).run {
            BottomSheetMenu.show(
                fragment.requireActivity(),
                mutableListOf(this)
            )
        }
        Unit
    }

    /**
     * Shared between click handling and the closures that later receive it; a second click
     * replaces the stored loader.
     */
    internal var alertLoader: DialogInterface? = null;

}
