/*
 * Builds the tabbed detail screen of a transport line. showFragment sends on-demand lines to
 * TodDetailFragment; any other line gets this fragment, with its arguments in a bundle. onCreate
 * copies those arguments into LineDetailViewModel once, so they survive recreation, and fixes the
 * tab list. TabsAdapter maps each Tab to a child fragment. onViewCreated selects the requested
 * start tab on first creation only, tracks visits to the disruptions tab, and creates the
 * favourite switch that hasToolbar places above the pager.
 */
package com.`is`.android.views.schedules.stops

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.calberio.core.utilities.fragment.ViewPagerTabFragment
import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.stop.StopArea
import com.calberio.model.core.data.transport.Modes
import com.calberio.sdk.result.EventObserver
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.R
import com.`is`.android.databinding.LineDetailTabToolbarBinding
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.disruptions.FavoriteLineDisruptionLayout
import com.`is`.android.views.disruptions.viewmodel.FavoriteLineDisruptionViewModel
import com.`is`.android.views.schedules.lines.LinePlanFragment
import com.`is`.android.views.schedules.realtime.RealTimeFragment
import com.`is`.android.views.schedules.station.SchedulesStationsSelectionFragment
import com.`is`.android.views.schedules.toddetail.TodDetailFragment
import com.`is`.android.views.schedules.stops.v2.StopsFragment
import com.`is`.android.views.disruptions.linedisruptionsv2.LineDisruptionsV2Fragment
import com.ncapdevi.fragnav.ToolbarOptions
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A line's detail: its stops (by direction, from a station, or between two stations, as the line's
 * schedule search mode says), its plan, its disruptions and, for lines with live vehicles, the map
 * of its buses.
 */
class LineDetailTabFragment : ViewPagerTabFragment() {

    /** The line shown, from the arguments (the toolbar may ask for it before onCreate). */
    val line: Line
        get() = arguments?.getParcelable(ARG_LINE) ?: viewModel.line ?: Line()
    /**
     * Used here to track each selection of the disruptions tab.
     */
    val sdkTagManager: SDKTagManager by inject()
    /**
     * Holds line, stopArea, startTabPos and current once onCreate has filled them. The line getter
     * reads the arguments first, then this model, and falls back to an empty Line().
     */
    private val viewModel: LineDetailViewModel by viewModel()
    /**
     * Built on first use, which is in onViewCreated, by the provider call. The cast throws if the
     * provider returns another type.
     */
    private val favoriteLineViewModel: FavoriteLineDisruptionViewModel by lazy {
        FavoriteLineDisruptionViewModelProvider(this, null, null).invoke() as FavoriteLineDisruptionViewModel
    }
    /**
     * Empty until onCreate. The adapter's count and items and the page listener all index into
     * this list, so a position is an index here and not a Tab ordinal.
     */
    private var tabs: List<Tab> = emptyList()
    /** The line's favourite switch, under the toolbar. */
    private var favoriteSwitch: FavoriteLineDisruptionLayout? = null

    /**
     * title is a string resource id, resolved by getPageTitle.
     */
    enum class Tab(val title: Int) {
        STOPS(R.string.schedules_line_detail_tab_stops),
        PLAN(R.string.schedules_line_detail_tab_plan),
        DISRUPTIONS(R.string.schedules_line_detail_tab_disruptions),
        REALTIME(R.string.schedules_line_detail_tab_realtime)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The arguments are read once into the view model, which keeps them across recreations.
        if (viewModel.line == null) {
            // requireArguments throws when the fragment has none. showFragment always sets them.
            val args = requireArguments()
            viewModel.line = args.getParcelable(ARG_LINE)
            viewModel.stopArea = args.getParcelable(ARG_STOP_AREA)
            // Falls back to 0, the stops tab, when the key is missing.
            viewModel.startTabPos = args.getInt(ARG_START_TAB, 0)
            // Falls back to true, the current disruptions, when the key is missing.
            viewModel.current = args.getBoolean(ARG_CURRENT, true)
        }
        // The stops, plan and disruptions tabs keep their positions (0, 1, 2) for every line.
        tabs = listOf(Tab.STOPS, Tab.PLAN, Tab.DISRUPTIONS) +
            listOfNotNull(Tab.REALTIME.takeIf { line.scheduleSearchModes.orEmpty().contains(Line.ScheduleSearchMode.LINE_VEHICLES_MAP) })
        // The tab list is complete before the base class's onCreate runs.
        super.onCreate(savedInstanceState)
    }

    /**
     * Inflates a fresh toolbar on each call. favoriteSwitch stays null until onViewCreated, so a
     * toolbar built earlier has no view above the pager.
     */
    override fun hasToolbar(): ToolbarOptions {
        val toolbar = LineDetailTabToolbarBinding.inflate(LayoutInflater.from(requireContext()))
        // the badge and the name stand for the title; the line's disruptions have their own tab
        toolbar.lineIconView.build(line, true)
        // Falls back to lname only when operatorname is null.
        toolbar.operatorName.text = line.operatorname ?: line.lname
        return ToolbarOptions.Builder()
            .setCustomView(toolbar.root)
            .setAbovePagerView(favoriteSwitch)
            .build()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // getOrNull keeps positions beyond the list from throwing.
                if (tabs.getOrNull(position) == Tab.DISRUPTIONS) sdkTagManager.track(LineTrafficTracking(this@LineDetailTabFragment))
            }
        })
        // Only on first creation. After a recreation the requested start tab is not forced again.
        if (savedInstanceState == null) {
            // An out-of-range tab is ignored. For example, startTabPos 3 on a line without
            // REALTIME has indices 0..2, so the pager is left as it is.
            viewModel.startTabPos?.takeIf { it in tabs.indices }?.let { pager.currentItem = it }
        }
        // Each requireLogin event opens authentication.
        favoriteLineViewModel.requireLogin.observe(viewLifecycleOwner, EventObserver { NavigateToAuthentication(requireContext(), this).invoke() })
        // A new switch is made for each view and bound to that view's lifecycle.
        favoriteSwitch = FavoriteLineDisruptionLayout(requireContext()).apply { bind(viewLifecycleOwner, line, favoriteLineViewModel) }
    }

    /**
     * Tab fragments live in childFragmentManager, so they belong to this fragment.
     */
    override fun buildAdapter(): NavigationAdapter = TabsAdapter(childFragmentManager)

    private inner class TabsAdapter(fm: FragmentManager) : NavigationAdapter(fm) {
        override fun getCount(): Int = tabs.size

        override fun getPageTitle(position: Int): CharSequence = getString(tabs[position].title)

        override fun getItem(position: Int): Fragment = when (tabs[position]) {
            // DIRECTIONS_STOPPOINTS lists stops by direction. TWO_STATIONS opens station
            // selection, preset with the stop area when there is one. Any other mode, null
            // included, opens LineStopsFragment, whose stop area may be null.
            Tab.STOPS -> when (line.schedulesearchmode) {
                Line.ScheduleSearchMode.DIRECTIONS_STOPPOINTS -> LineStopPointsDirectionFragment.newInstance(line)
                Line.ScheduleSearchMode.TWO_STATIONS -> viewModel.stopArea?.let { SchedulesStationsSelectionFragment.newInstance(line, it) }
                    ?: SchedulesStationsSelectionFragment.newInstance(line)
                else -> LineStopsFragment.newInstance(line, viewModel.stopArea)
            }
            Tab.PLAN -> LinePlanFragment.newInstance(line.id)
            // current chooses between current and future disruptions.
            Tab.DISRUPTIONS -> LineDisruptionsV2Fragment.newInstance(line.id, viewModel.current)
            // Only present when the line lists LINE_VEHICLES_MAP.
            Tab.REALTIME -> RealTimeFragment.newInstance(line)
        }
    }

    companion object {
        private const val ARG_LINE = "line"
        private const val ARG_STOP_AREA = "stop_area"
        private const val ARG_START_TAB = "start_tab_pos"
        private const val ARG_CURRENT = "current"

        /**
         * Opens the detail of [line]; an on-demand (TOD) line opens its zone instead. [startTabPos]
         * 2 shows the disruptions, [current] chooses their current or future ones.
         */
        @JvmStatic
        @JvmOverloads
        fun showFragment(
            activity: MainCalbeRio,
            line: Line,
            stopArea: StopArea? = null,
            startTabPos: Int? = null,
            current: Boolean = true
        ) {
            // Lines whose mode equals the TOD mode never reach this fragment.
            if (line.mode == Modes.TOD.mode) {
                activity.navController.navigate(TodDetailFragment.newInstance(line))
                return
            }
            activity.navController.navigate(LineDetailTabFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_LINE, line)
                    putParcelable(ARG_STOP_AREA, stopArea)
                    // A null start tab is stored as 0, the stops tab.
                    putInt(ARG_START_TAB, startTabPos ?: 0)
                    putBoolean(ARG_CURRENT, current)
                }
            })
        }
    }
}
