/*
 * Runs one query against three presenters at once (lines, stops and localities) and merges their
 * answers into one list. Each presenter answers into its own Section through a small receiver
 * object; for localities the receiver is this fragment itself. Every answer calls render, which
 * rebuilds the rows from the three sections in a fixed order, so results appear as they arrive.
 * Queries shorter than MIN_CHARACTERS_FOR_SEARCH show the recent items instead, and taps or menu
 * actions read the item back from the tapped row.
 */
package com.`is`.android.views.schedules.multisearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.stop.StopArea
import com.calberio.model.core.data.transport.Modes
import com.calberio.sdk.tools.KeyboardTools
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.`is`.android.R
import com.`is`.android.databinding.SchedulesMultisearchFragmentBinding
import com.`is`.android.domain.network.location.Locality
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.schedules.base.IScheduleAdapterItem
import com.`is`.android.views.schedules.base.ISchedulesView
import com.`is`.android.views.schedules.base.MenuClickListener
import com.`is`.android.views.schedules.base.RecentItemsManager
import com.`is`.android.views.schedules.base.RecentMenuInteractionListener
import com.`is`.android.views.schedules.base.ScheduleAdapterItem
import com.`is`.android.views.schedules.base.ScheduleEmptySearchDelegate
import com.`is`.android.views.schedules.base.ScheduleErrorDelegate
import com.`is`.android.views.schedules.base.ScheduleLoadingDelegate
import com.`is`.android.views.schedules.base.ScheduleSearchDelegate
import com.`is`.android.views.schedules.base.ScheduleTitleSectionDelegate
import com.`is`.android.views.schedules.base.SchedulesErrorClickListener
import com.`is`.android.views.schedules.base.SchedulesItemClickReceiver
import com.`is`.android.views.schedules.lines.v2.ILinesView
import com.`is`.android.views.schedules.lines.v2.LinesAdapterItem
import com.`is`.android.views.schedules.lines.v2.LinesDelegate
import com.`is`.android.views.schedules.lines.v2.LinesPresenter
import com.`is`.android.views.schedules.localities.ILocalitiesView
import com.`is`.android.views.schedules.localities.LocalitiesAdapter
import com.`is`.android.views.schedules.localities.LocalitiesAdapterItem
import com.`is`.android.views.schedules.localities.LocalitiesDelegate
import com.`is`.android.views.schedules.localities.LocalitiesPresenter
import com.`is`.android.views.schedules.localities.LocalityDetailFragment
import com.`is`.android.views.schedules.stops.LineDetailTabFragment
import com.`is`.android.views.schedules.stops.v2.IStopsView
import com.`is`.android.views.schedules.stops.v2.StopsAdapterItem
import com.`is`.android.views.schedules.stops.v2.StopsDelegate
import com.`is`.android.views.schedules.stops.v2.StopsFragment
import com.`is`.android.views.schedules.stops.v2.StopsPresenter
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.launch

/**
 * The schedules multi-search tab: one search box for lines, stops and localities (towns). With no
 * search it lists the recent lines, stops and localities, each with a menu to remove it.
 */
class SchedulesMultiSearchFragment : NavigationFragment(), SearchView.OnQueryTextListener,
    SchedulesItemClickReceiver, RecentMenuInteractionListener, SchedulesErrorClickListener, ILocalitiesView {

    private var binding: SchedulesMultisearchFragmentBinding? = null
    private lateinit var adapter: LocalitiesAdapter<IScheduleAdapterItem>
    /**
     * The trimmed text of the search box. render, showRecents and onResume check its length to
     * know whether a search is showing.
     */
    private var query: String = ""

    /** What one search (lines, stops or localities) has answered so far. */
    private class Section(val titleRes: Int) {
        var loading = false
        var error: ScheduleAdapterItem? = null
        var rows: List<IScheduleAdapterItem> = emptyList()
        /**
         * reset marks the section as waiting before a new search, so render shows the loading row
         * until some section answers, and old rows never mix in.
         */
        fun reset() { loading = true; error = null; rows = emptyList() }
    }

    private val lines = Section(R.string.schedules_multisearch_lines_title)
    private val stops = Section(R.string.schedules_multisearch_stops_title)
    private val localities = Section(R.string.schedules_multisearch_localities_title)

    /**
     * The presenters are created with the fragment and attached again each time a view is created.
     * As in LinesFragment, the second argument true turns search mode on.
     */
    private val linesPresenter = LinesPresenter(LinesFragmentContext, true)
    private val stopsPresenter = StopsPresenter(STOPS_CONTEXT, true)
    private val localitiesPresenter = LocalitiesPresenter(true)

    init {
        navigationEventsEnabled = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SchedulesMultisearchFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val activity = activity as? MainCalbeRio
        // The recent-item menu comes from StopsFragment and is shared by all three row kinds.
        // Without a MainCalbeRio host it is null, and rows get no menu.
        val menu = activity?.let { StopsFragment.getStopMenuClickListener(it, this) }
        val manager = AdapterDelegatesManager<List<IScheduleAdapterItem>>()
            .addDelegate(ScheduleTitleSectionDelegate())
            .addDelegate(LinesDelegate(View.OnClickListener { onLineClicked(it) }, menu))
            .addDelegate(StopsDelegate(View.OnClickListener { onStopClicked(it) }, menu))
            .addDelegate(LocalitiesDelegate(View.OnClickListener { onLocalityClicked(it) }, menu))
            .addDelegate(ScheduleErrorDelegate(this))
            .addDelegate(ScheduleLoadingDelegate())
            .addDelegate(ScheduleSearchDelegate(R.string.schedules_multisearch_search_text, R.drawable.ic_multi_map_around))
            .addDelegate(ScheduleEmptySearchDelegate(R.string.schedules_multisearch_empty_search_text, R.drawable.ic_multi_map_around))
        adapter = LocalitiesAdapter(manager, this)
        binding.recycleStops.layoutManager = LinearLayoutManager(requireContext())
        binding.recycleStops.adapter = adapter
        binding.filterSearchView.setOnQueryTextListener(this)

        // Each presenter gets its own receiver, so its answers land in the right Section.
        linesPresenter.attachView(linesView)
        stopsPresenter.attachView(stopsView)
        localitiesPresenter.attachView(this as ILocalitiesView)
        // The list opens on the recent items, as it does for an empty query.
        showRecents()
    }

    override fun onResume() {
        super.onResume()
        // onPause cancels the requests, so a section still loading at that point would never
        // answer; running the current query again restarts all three searches.
        if (query.length >= MIN_CHARACTERS_FOR_SEARCH && listOf(lines, stops, localities).any { it.loading }) {
            onQueryTextChange(query)
        }
    }

    override fun onPause() {
        super.onPause()
        linesPresenter.cancelAPIRequest()
        stopsPresenter.cancelAPIRequest()
        localitiesPresenter.cancelAPIRequest()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean {
        // The text is trimmed, so "abc " counts as three characters and starts a search, while
        // "ab" shows the recents.
        query = newText?.trim().orEmpty()
        adapter.filterText = query
        if (query.length < MIN_CHARACTERS_FOR_SEARCH) {
            showRecents()
        } else {
            // The reset comes before the filter calls, so an answer delivered during them is not
            // wiped. render then shows the loading row until a section answers.
            listOf(lines, stops, localities).forEach { it.reset() }
            linesPresenter.filter(query)
            stopsPresenter.filter(query)
            localitiesPresenter.filter(query)
            render()
        }
        return false
    }

    override fun onRefreshErrorClicked() {
        // Retry runs the current query again, or redraws the recents if the query is short.
        onQueryTextChange(query)
    }

    private fun showRecents() {
        val context = context ?: return
        // Runs in the view's lifecycle scope, so it is cancelled along with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            val recents = RecentItemsManager.getInstance(context)
            val rows = mutableListOf<IScheduleAdapterItem>()
            // Each kind adds a title row (type 10) and its recent rows only when it has any, in
            // the order lines, stops, localities.
            recents.getRecentLines().takeIf { it.isNotEmpty() }?.let { found ->
                rows += ScheduleAdapterItem(10, R.string.schedules_multisearch_recent_lines_title)
                rows += found.map { LinesAdapterItem(2, it) }
            }
            recents.getRecentStops().takeIf { it.isNotEmpty() }?.let { found ->
                rows += ScheduleAdapterItem(10, R.string.schedules_multisearch_recent_stops_title)
                rows += found.map { StopsAdapterItem(4, it) }
            }
            recents.getRecentLocalities().takeIf { it.isNotEmpty() }?.let { found ->
                rows += ScheduleAdapterItem(10, R.string.schedules_multisearch_recent_localities_title)
                rows += found.map { LocalitiesAdapterItem(6, it) }
            }
            // The answer of a search typed meanwhile wins over the recents.
            if (query.length >= MIN_CHARACTERS_FOR_SEARCH || binding == null) return@launch
            // When there is no recent item at all, the single row is type 14, the same row
            // LinesFragment uses for showEmptySearch.
            showRows(rows.ifEmpty { listOf(ScheduleAdapterItem(14)) })
        }
    }

    /** The sections that have results, in order; else loading, an error or no result. */
    private fun render() {
        if (query.length < MIN_CHARACTERS_FOR_SEARCH) return
        val sections = listOf(lines, stops, localities)
        // Example: lines answered two rows, stops are still loading and localities came back
        // empty. The rows are then the lines title followed by both lines, shown before stops
        // answer.
        val rows = sections.filter { it.rows.isNotEmpty() }
            .flatMap { listOf(ScheduleAdapterItem(10, it.titleRes)) + it.rows }
        showRows(
            when {
                rows.isNotEmpty() -> rows
                // With no rows, any section still waiting shows the loading row. An error shows
                // only when all three failed, and it is the lines error since that section comes
                // first; the !! holds because of that check. A mix such as one error and two empty
                // answers gives the no-result row.
                sections.any { it.loading } -> listOf(ScheduleAdapterItem(12))
                sections.all { it.error != null } -> listOf(sections.first().error!!)
                else -> listOf(ScheduleAdapterItem(15))
            }
        )
    }

    private fun showRows(rows: List<IScheduleAdapterItem>) {
        // setSourceItems makes these rows the base of the adapter's filter as well as the rows
        // shown.
        adapter.setSourceItems(rows)
        adapter.notifyDataSetChanged()
    }

    /**
     * Every presenter answer goes through here. The section stops loading and takes the rows (none
     * for null) and the error, and then the whole list is redrawn.
     */
    private fun Section.answer(found: List<IScheduleAdapterItem>?, failure: ScheduleAdapterItem? = null) {
        loading = false
        error = failure
        rows = found.orEmpty()
        render()
    }

    /** Receives the lines search of [linesPresenter]. */
    private val linesView = object : ILinesView {
        // Each line becomes a type 1 row carrying the current query, which LinesDelegate
        // highlights in the line's name.
        override fun showLines(justLinesList: List<Line>) = lines.answer(justLinesList.map { LinesAdapterItem(1, it, null, null, query) })
        override fun getSelectedModes(): List<Modes> = emptyList()
        // render already shows loading after reset, so the presenter's own loading call is
        // ignored.
        override fun showLoading() = Unit
        // Both kinds of empty answer close the lines section with no rows.
        override fun showEmptySearchResults() = lines.answer(null)
        override fun showEmptySearch() = lines.answer(null)
        override fun showError(errorImageRes: Int?, errorTextRes: Int?) =
            lines.answer(null, ScheduleAdapterItem(13, errorImageRes = errorImageRes, errorTextRes = errorTextRes))
    }

    /** Receives the stops search of [stopsPresenter]. */
    private val stopsView = object : IStopsView {
        // Stop results become type 3 rows carrying the query for highlighting.
        override fun showStopAreas(stopAreas: List<StopArea>) = stops.answer(stopAreas.map { StopsAdapterItem(3, it, query) })
        override fun showLoading() = Unit
        override fun showEmptySearchResults() = stops.answer(null)
        override fun showEmptySearch() = stops.answer(null)
        override fun showError(errorImageRes: Int?, errorTextRes: Int?) =
            stops.answer(null, ScheduleAdapterItem(13, errorImageRes = errorImageRes, errorTextRes = errorTextRes))
    }

    // The localities search answers this fragment itself, as ILocalitiesView.
    override fun showLocalities(localities: List<Locality>) =
        this.localities.answer(localities.map { LocalitiesAdapterItem(5, it, query) })

    /**
     * As with the other receivers, loading is shown by render, and empty answers close the section
     * with no rows.
     */
    override fun showLoading() = Unit
    override fun showEmptySearchResults() = localities.answer(null)
    override fun showEmptySearch() = localities.answer(null)
    override fun showError(errorImageRes: Int?, errorTextRes: Int?) =
        localities.answer(null, ScheduleAdapterItem(13, errorImageRes = errorImageRes, errorTextRes = errorTextRes))

    private fun itemFor(view: View): IScheduleAdapterItem? {
        val holder = binding?.recycleStops?.findContainingViewHolder(view) ?: return null
        // Gives null when the view is not in the list or its position is NO_POSITION.
        return adapter.getItem(holder.bindingAdapterPosition)
    }

    override fun getLineFromAdapter(view: View): Line? = (itemFor(view) as? LinesAdapterItem)?.line
    override fun getStopFromAdapter(view: View): StopArea? = (itemFor(view) as? StopsAdapterItem)?.stopArea
    override fun getLocalityFromAdapter(view: View): Locality? = (itemFor(view) as? LocalitiesAdapterItem)?.locality

    private fun onLineClicked(view: View) {
        val line = getLineFromAdapter(view) ?: return
        val activity = activity as? MainCalbeRio ?: return
        KeyboardTools.hideKeyboard(activity)
        RecentItemsManager.getInstance(activity).add(line)
        LineDetailTabFragment.showFragment(activity, line)
    }

    private fun onStopClicked(view: View) {
        val activity = activity as? MainCalbeRio ?: return
        // Stop taps reuse the listener StopsFragment builds, given this fragment and the activity.
        StopsFragment.getStopClickListener(this, activity).onClick(view)
    }

    private fun onLocalityClicked(view: View) {
        val locality = getLocalityFromAdapter(view) ?: return
        val activity = activity as? MainCalbeRio ?: return
        KeyboardTools.hideKeyboard(activity)
        // The locality is saved as recent before its detail opens.
        RecentItemsManager.getInstance(activity).add(locality)
        LocalityDetailFragment.showFragment(activity, locality)
    }

    override fun onRemoveRecentClick(view: View, position: Int) {
        val context = context ?: return
        val recents = RecentItemsManager.getInstance(context)
        // The row at the menu's position decides which recent item is removed; any other row, or a
        // missing value, gives null and nothing more happens. When the removal job completes, the
        // redraw is posted to the view. The recents are redrawn only while no search is shown, so
        // a typed search keeps its rows.
        when (val item = adapter.getItem(position)) {
            is LinesAdapterItem -> item.line?.let { recents.remove(it) }
            is StopsAdapterItem -> item.stopArea?.let { recents.remove(it) }
            is LocalitiesAdapterItem -> item.locality?.let { recents.remove(it) }
            else -> null
        }?.invokeOnCompletion { view.post { if (query.length < MIN_CHARACTERS_FOR_SEARCH) showRecents() } }
    }

    companion object {
        /**
         * This is the shortest trimmed query that starts the three searches.
         */
        private const val MIN_CHARACTERS_FOR_SEARCH = 3
        /**
         * Same value as LinesFragment.DEFAULT_CONTEXT.
         */
        private const val LinesFragmentContext = "PT_SCHEDULES_LINES_V1"
        private const val STOPS_CONTEXT = "PT_SCHEDULES_STOPAREAS_V1"
    }
}
