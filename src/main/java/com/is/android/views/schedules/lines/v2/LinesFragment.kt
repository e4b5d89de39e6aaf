/*
 * Shows the lines of a tab, or of one locality, in a list the user can filter. onViewCreated
 * builds the adapter and a LinesPresenter, which answers through the ILinesView methods here.
 * showLines hands the lines to LinesAdapter, and every other state replaces the rows with a single
 * status row. Typing sets the adapter's filter text and runs its filter. A tap reads the line back
 * from its row, records it as recent and opens its detail.
 */
package com.`is`.android.views.schedules.lines.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.calberio.instantbase.model.line.Line
import com.calberio.model.core.data.transport.Modes
import com.calberio.sdk.tools.KeyboardTools
import com.calberio.sdk.tools.setBottomScrollingInsets
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.`is`.android.R
import com.`is`.android.databinding.SchedulesLinesFragmentBinding
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.schedules.base.IScheduleAdapterItem
import com.`is`.android.views.schedules.base.RecentItemsManager
import com.`is`.android.views.schedules.base.ScheduleAdapterItem
import com.`is`.android.views.schedules.base.ScheduleEmptySearchDelegate
import com.`is`.android.views.schedules.base.ScheduleErrorDelegate
import com.`is`.android.views.schedules.base.ScheduleLoadingDelegate
import com.`is`.android.views.schedules.base.ScheduleSearchDelegate
import com.`is`.android.views.schedules.base.SchedulesErrorClickListener
import com.`is`.android.views.schedules.base.SchedulesItemClickReceiver
import com.`is`.android.views.schedules.stops.LineDetailTabFragment
import com.ncapdevi.fragnav.NavigationFragment

/**
 * The lines of the network for the tab's modes (or of one locality), with a search filter; a tap
 * opens the line detail and keeps the line among the recent ones.
 */
class LinesFragment : NavigationFragment(), ILinesView, SearchView.OnQueryTextListener,
    SchedulesItemClickReceiver, SchedulesErrorClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists; row
     * lookups then find nothing.
     */
    private var binding: SchedulesLinesFragmentBinding? = null
    private lateinit var presenter: LinesPresenter
    private lateinit var adapter: LinesAdapter<IScheduleAdapterItem>
    private var localityId: String? = null

    /** The modes of the tab, read from the arguments; empty for every mode. */
    val selectedModes: List<Modes>
        @JvmName("selectedModesOfTab") get() = arguments?.getStringArrayList(ARG_MODES).orEmpty().mapNotNull { Modes.fromEnumNullable(it) }

    init {
        navigationEventsEnabled = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SchedulesLinesFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // With no arguments an empty Bundle is read, so there is no locality, search mode is off
        // and the default context applies.
        val args = arguments ?: Bundle()
        localityId = args.getString(ARG_LOCALITY_ID)
        val searchEnabled = args.getBoolean(ARG_SEARCH_MODE, false)

        val manager = AdapterDelegatesManager<List<IScheduleAdapterItem>>()
            .addDelegate(LinesDelegate(View.OnClickListener { onLineClicked(it) }))
            .addDelegate(ScheduleErrorDelegate(this))
            .addDelegate(ScheduleLoadingDelegate())
            .addDelegate(ScheduleSearchDelegate(R.string.schedules_lines_search_text, R.drawable.ic_directions_bus_black_24dp))
            .addDelegate(ScheduleEmptySearchDelegate(R.string.schedules_lines_empty_search_text, R.drawable.ic_directions_bus_black_24dp))
        adapter = LinesAdapter(manager, this)
        binding.recycleViewLines.layoutManager = LinearLayoutManager(requireContext())
        binding.recycleViewLines.adapter = adapter
        binding.recycleViewLines.setBottomScrollingInsets(false)
        binding.searchView2.setOnQueryTextListener(this)
        // A locality screen lists all its lines at once, with no search box.
        binding.searchContainer.visibility = if (localityId == null) View.VISIBLE else View.GONE
        // The search view takes its container's visibility too.
        binding.searchView2.visibility = binding.searchContainer.visibility

        presenter = LinesPresenter(args.getString(ARG_CONTEXT, DEFAULT_CONTEXT), searchEnabled)
        presenter.attachView(this)
        // A locality id loads that locality's lines; otherwise init starts the tab's own load.
        localityId?.let { presenter.getLinesFromLocalityAPI(it) } ?: presenter.init()
    }

    override fun onPause() {
        super.onPause()
        // presenter is assigned only in onViewCreated, so this check keeps a pause that comes
        // earlier from touching an uninitialized lateinit.
        if (::presenter.isInitialized) presenter.cancelAPIRequest()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getSelectedModes(): List<Modes> = selectedModes

    override fun showLines(justLinesList: List<Line>) {
        // Every line becomes a type 1 row, and setLinesAdapterItems keeps these rows as the base
        // the filter starts from.
        adapter.setLinesAdapterItems(justLinesList.map { LinesAdapterItem(1, it) })
        adapter.notifyDataSetChanged()
        // A search typed while the lines were loading applies to them.
        adapter.filterText?.takeIf { it.isNotEmpty() }?.let { adapter.filter.filter(it) }
    }

    override fun showLoading() = show(ScheduleAdapterItem(12))

    override fun showEmptySearch() = show(ScheduleAdapterItem(14))

    override fun showEmptySearchResults() = show(ScheduleAdapterItem(15))

    override fun showError(errorImageRes: Int?, errorTextRes: Int?) =
        show(ScheduleAdapterItem(13, errorImageRes = errorImageRes, errorTextRes = errorTextRes))

    private fun show(item: ScheduleAdapterItem) {
        // Only the shown rows change; the loaded lines stay in the adapter, so a later filter
        // still works from them.
        adapter.setItems(listOf(item))
        adapter.notifyDataSetChanged()
    }

    override fun onRefreshErrorClicked() {
        localityId?.let { presenter.getLinesFromLocalityAPI(it) } ?: presenter.init()
    }

    /**
     * Returning false leaves a submit to SearchView's default handling, since filtering already
     * happens on each change.
     */
    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean {
        // The text is set before filtering because setFilteredData reads it to decide whether to
        // restore the whole list; null counts as empty.
        adapter.filterText = newText.orEmpty()
        adapter.filter.filter(newText.orEmpty())
        return false
    }

    override fun getLineFromAdapter(view: View): Line? {
        val holder = binding?.recycleViewLines?.findContainingViewHolder(view) ?: return null
        // bindingAdapterPosition can be NO_POSITION for a row being removed; getItem then gives
        // null, as it does for rows that are not lines.
        return (adapter.getItem(holder.bindingAdapterPosition) as? LinesAdapterItem)?.line
    }

    private fun onLineClicked(view: View) {
        // Nothing happens unless a line is found and the host is MainCalbeRio. The line is saved
        // as recent before its detail opens.
        val line = getLineFromAdapter(view) ?: return
        val activity = activity as? MainCalbeRio ?: return
        KeyboardTools.hideKeyboard(activity)
        RecentItemsManager.getInstance(activity).add(line)
        LineDetailTabFragment.showFragment(activity, line)
    }

    companion object {
        const val ARG_CONTEXT = "tab_context"
        const val ARG_LOCALITY_ID = "locality_id"
        const val ARG_SEARCH_MODE = "search_mode_enabled"
        const val ARG_MODES = "modes"
        const val DEFAULT_CONTEXT = "PT_SCHEDULES_LINES_V1"

        fun newInstance(modes: List<Modes>, context: String = DEFAULT_CONTEXT): LinesFragment = LinesFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_CONTEXT, context)
                // Modes are stored as their mode strings and read back by selectedModes. Locality
                // and search mode are not set, so they stay off.
                putStringArrayList(ARG_MODES, ArrayList(modes.map { it.mode }))
            }
        }
    }
}
