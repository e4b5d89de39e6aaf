/*
 * Builds the home screen's saved-roadmaps section and handles taps on it. invoke turns the
 * repository's flow of stored favorite journeys into a list of FavoriteRoadmapWidget models: each
 * stored JSON journey is parsed with Gson, journey types that are not displayable are dropped, the
 * paths are grouped into mode and line items, and the list is reversed. A tap on a favorite keeps
 * a loader dialog in alertLoader and starts work on the IO dispatcher. onProcessed later dismisses
 * that loader and either navigates or shows an error toast. The more-action opens a bottom sheet
 * with one delete entry.
 */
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
import com.`is`.android.views.home.HomeViewModelUtils
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import android.content.res.Resources
import android.os.Bundle
import android.widget.Toast
import com.calberio.core.data.transport.getDrawable
import com.calberio.core.data.view.DisruptionCategory
import com.calberio.core.data.view.DisruptionCriticity
import com.calberio.core.util.FormatTools
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.core.utilities.option.Option
import com.calberio.core.utilities.option.orNull
import com.calberio.homearoundme.widgets.favorites.ui.FavoriteRoadmapWidget
import com.calberio.instantbase.model.disruptions.Disruption
import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.trip.Journey
import com.calberio.instantbase.model.trip.results.Path
import com.calberio.log.Timber
import com.calberio.model.core.data.transport.Modes
import com.calberio.repository.journey.data.model.JourneyItem
import com.`is`.android.tools.date.DateTools
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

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


    /**
     * The whole list is rebuilt on every repository emission, and entries whose JSON fails to
     * parse have already been removed by toModel. The journey argument of the tap callback is
     * ignored, so only the uuid reaches onFavoriteClicked.
     */
    override operator fun invoke(): Flow<Section?> {
        return repository.getFavoriteJourneysAsFlow().map { journeyItems ->
            journeyItems.toModel(gson).filter {
                it.second.journeyType in HomeViewModelUtils.displayableJourneyTypes
            }.toFeatureModel(applicationContext, { uuid, _ -> onFavoriteClicked(uuid) }, { onMoreActionFavoriteClicked(it) }).reversed().run {
                // An empty list gives null, so no section is produced.
                if (this.isNotEmpty()) DataSection(this, true) else null
            }
        }
    }


    /**
     * Returns a suspend lambda. The widget's tap handler in toFeatureModel runs it in the
     * fragment's lifecycleScope. The loader is stored in alertLoader so that onProcessed can
     * dismiss it after the launched block finishes.
     */
    internal fun onFavoriteClicked(uuid: String): suspend (NavigationFragment) -> Unit = { fragment: NavigationFragment ->
        sdkTagManager.track { mixpanel(Events.HOME_SHUTTER_JOURNEY.value) }
        // Non-cancelable loader dialog, the rest of the work runs on the IO dispatcher
        alertLoader = fragment.activity?.alert(null) {
            // The view is inflated with no parent and is not attached, because the dialog itself
            // hosts it.
            setCustomView(AlertDialogLoaderBinding.inflate(LayoutInflater.from(fragment.context), null, false).root)
            setCancelable(false)
        }?.show()
        fragment.lifecycleScope.launch(
            Dispatchers.IO,
            block = GetFavoriteRoadmapUseCaseOnFavoriteClickedClosure1x3(this@GetFavoriteRoadmapUseCase, uuid, fragment)
        )
    }

    /**
     * Returns a plain lambda that records a tracking event and shows a one-item bottom sheet. The
     * delete interaction is bound to this fragment, this use case and the uuid.
     */
    internal fun onMoreActionFavoriteClicked(uuid: String): (NavigationFragment) -> Unit = { fragment: NavigationFragment ->
        sdkTagManager.track(GetFavoriteRoadmapUseCaseOnMoreActionFavoriteClickedClosure1x1)
        BottomSheetMenuItem(
            R.drawable.ic_delete_black_24dp,
            R.string.delete,
            interaction = GetFavoriteRoadmapUseCaseOnMoreActionFavoriteClickedListClosure1x1(fragment, this@GetFavoriteRoadmapUseCase, uuid)
        ).run {
            // requireActivity throws if the fragment is no longer attached.
            BottomSheetMenu.show(
                fragment.requireActivity(),
                mutableListOf(this)
            )
        }
        Unit
    }

    /**
     * This is one field shared by every favorite, so a second tap made before the first has been
     * processed replaces the stored reference.
     */
    internal var alertLoader: DialogInterface? = null;

}

/**
 * Walks the paths in order and starts an item only when a path has a known mode that differs from
 * the previous path's mode. Following paths of that same mode add their lines to the item. For
 * example, BUS 12, BUS 34, METRO A gives two items: BUS [12, 34] and METRO [A].
 */
fun List<Path>.toModeLineItems(context: Context): List<FavoriteRoadmapWidget.ModeLineItem> {
    val toDisplay = mutableListOf<FavoriteRoadmapWidget.ModeLineItem>()
    forEachIndexed { index, path ->
        Modes.fromEnumNullable(path.mode)
            ?.let { modes ->
                if (getOrNull(index - 1)?.mode == path.mode) return@let null
                val modeDetail = if (HomeViewModelUtils.modesWithDistance.contains(modes)) FormatTools.formatDistance(context, path.distance) else null
                val lines = mutableListOf<FavoriteRoadmapWidget.ModeLineItem.Line>()

                // If the first path of a run has no line, the item keeps an empty line list and
                // the following paths of that run are not collected.
                path.vehiclejourney?.line?.let {
                    lines.add(it.toLineFeature(path.maximumPriorityDisruption))
                    // Following paths of the same mode are grouped under this item
                    var lineIndex = index + 1
                    // The loop ends at the first path with a different mode, or past the end of
                    // the list, where getOrNull gives null.
                    while (true) {
                        val line = getOrNull(lineIndex)
                        if (line?.mode == path.mode) {
                            // A path in the run without a line is skipped, but the run goes on.
                            // Each added line carries the disruption of the run's first path.
                            line?.vehiclejourney?.line?.let { lines.add(it.toLineFeature(path.maximumPriorityDisruption)) }
                            lineIndex++
                        } else
                            break
                    }
                }

                FavoriteRoadmapWidget.ModeLineItem(mode = modes, lines = lines, distance = modeDetail)
            }?.let { toDisplay.add(it) }
    }
    return toDisplay
}

/**
 * Copies the line's colors, short name and icon. The disruption category and criticity are looked
 * up with enum valueOf, so a null disruption or an unknown name gives null instead of throwing.
 */
fun Line.toLineFeature(disruption: Disruption?): FavoriteRoadmapWidget.ModeLineItem.Line {
    return FavoriteRoadmapWidget.ModeLineItem.Line(
        lineColor = coloururl,
        lineTextColor = textcoloururl,
        lineNumber = sname,
        lineIconName = imageName,
        disruptionCategory = disruption?.runCatching { DisruptionCategory.valueOf(disruption.category) }?.getOrNull(),
        disruptionCriticity = disruption?.runCatching { DisruptionCriticity.valueOf(disruption.criticity) }?.getOrNull()
    )
}

/**
 * Pairs each favorite's uuid with its deserialized Journey. Any exception from parsing is logged
 * at debug level, and that favorite is dropped.
 */
fun List<JourneyItem>.toModel(gson: Gson): List<Pair<String, Journey>> {
    return mapNotNull { favoriteJourney ->
        runCatching { favoriteJourney.uuid to gson.fromJson(favoriteJourney.journey, Journey::class.java) }
            .onFailure { Timber.d(it) }
            .getOrNull()
    }
}

/**
 * Returns null for a departure already in the past. An unparsable start time falls back to the
 * current instant.
 */
fun Journey.extractDate(resources: Resources): String? {
    val parseISO8601Date = DateTools.parseISO8601Date(realstartdatetime) ?: Date()
    return if (parseISO8601Date < Date()) null else {
        // Combines the hour label and the date label as day/month/year in the default locale,
        // joined by a single space.
        val msg = resources.getString(R.string.home_journey_item_departure_time_label).format(DateTools.getHoursWithHSymbol(parseISO8601Date))
        val dateMsg = resources.getString(R.string.home_journey_item_departure_date_label)
            .format(SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(parseISO8601Date))
        "$msg $dateMsg"
    }
}

/**
 * Maps each (uuid, journey) pair to a widget. A missing origin or destination becomes an empty
 * string.
 */
fun List<Pair<String, Journey>>.toFeatureModel(context: Context, onFavoriteClicked: (String, Journey) -> suspend (NavigationFragment) -> Unit, onMoreActionFavoriteClicked: (String) -> (NavigationFragment) -> Unit): List<FavoriteRoadmapWidget> {
    return map { (favoriteId, journey) ->
        val from = journey.from?.nameAndCity.orEmpty()
        val to = journey.to?.nameAndCity.orEmpty()
        val date = journey.extractDate(context.resources)
        // Paths with an unknown mode, a non-displayable mode, WALK, or no drawable are removed
        // before grouping. So BUS, WALK, BUS ends up as one BUS item.
        val paths = journey.paths
            .filterNot { Modes.fromEnumNullable(it.mode).let { modes -> if (modes == null) true else HomeViewModelUtils.nonDisplayableModes.contains(modes) || modes == Modes.WALK || modes.getDrawable() == null } }
            .toModeLineItems(context)

        FavoriteRoadmapWidget(
            from = from,
            to = to,
            date = date,
            lineModeItems = paths,
            onFavoriteClicked = { fragment ->
                fragment.lifecycleScope.launch {
                    // lifecycleScope cancels this coroutine when the fragment's lifecycle is
                    // destroyed.
                    onFavoriteClicked(favoriteId, journey)(fragment)
                }
            },
            onMoreActionFavoriteClicked = { fragment -> onMoreActionFavoriteClicked(favoriteId)(fragment) }
        )
    }
}

/**
 * Dismisses the loader first, whatever the outcome. Option.None shows the generic error toast;
 * otherwise the pair gives a class name and a Bundle to navigate to.
 */
fun NavigationFragment.onProcessed(alertLoader: DialogInterface?, item: Option<Pair<String, Bundle>>) {
    alertLoader?.dismiss()
    val pair = item.orNull()
    if (pair == null) {
        // When the fragment is detached, context is null and no toast appears.
        context?.let { Toast.makeText(it, R.string.error_generic, Toast.LENGTH_LONG).apply { show() }.show() }
        return
    }
    val (className, bundle) = pair
    // Only this exact class name asks for confirmation in a dialog before navigating. Every other
    // target is opened at once.
    if (className == "com.calberio.route.ui.RouteFragment")
        activity?.alert(null) {
            titleResource = R.string.roadmap_favorite_journey_redirect_to_route_title
            messageResource = R.string.roadmap_favorite_journey_redirect_to_route_body
            positiveButton(R.string.roadmap_favorite_journey_redirect_to_route_button) {
                // The labelled receiver is needed because inside the alert builder, this refers to
                // the builder.
                this@onProcessed.findNavController().navigateToFeatureFragment(className, bundle)
            }
        }?.show()
    else findNavController().navigateToFeatureFragment(className, bundle)
}
