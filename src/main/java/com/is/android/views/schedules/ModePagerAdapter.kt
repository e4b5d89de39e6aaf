/*
 * Feeds the schedules ViewPager: getItem turns each tab of the list into a new fragment, while
 * instantiateItem and destroyItem keep the fragments map matched to the pages that exist right
 * now. getFragment reads that map, so it returns null before a page is built or after the pager
 * destroys it. Positions index tabs directly, so the map's keys stay valid only while the tab list
 * is unchanged.
 */
package com.`is`.android.views.schedules

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.calberio.core.utilities.fragment.ViewPagerTabFragment
import com.`is`.android.views.base.NotImplementedFragment
import com.`is`.android.views.schedules.airports.AirportsFragment
import com.`is`.android.views.schedules.favoritesv2.FavoriteNextDeparturesV2Fragment
import com.`is`.android.views.schedules.lines.v2.LinesFragment
import com.`is`.android.views.schedules.multisearch.SchedulesMultiSearchFragment
import com.`is`.android.views.schedules.stops.v2.StopsFragment
import com.ncapdevi.fragnav.NavigationFragment

/**
 * One page per schedules tab of the network layout; a null tab (no readable layout entry) gets a
 * placeholder page. The pages created so far are kept by position.
 */
class ModePagerAdapter(
    fm: FragmentManager,
    val tabs: List<ScheduleTab?>,
    private val context: Context?
) : ViewPagerTabFragment.NavigationAdapter(fm) {

    val fragments = mutableMapOf<Int, NavigationFragment>()

    override fun getCount(): Int = tabs.size

    /**
     * Stops and Train both build a StopsFragment and differ only in the TAB_CONTEXT argument.
     */
    override fun getItem(position: Int): Fragment = when (val tab = tabs[position]) {
        ScheduleTab.Fav -> FavoriteNextDeparturesV2Fragment()
        ScheduleTab.Stops -> stops(STOPS_CONTEXT)
        ScheduleTab.Train -> stops(TRAIN_STOPS_CONTEXT)
        ScheduleTab.Flight -> AirportsFragment()
        ScheduleTab.MultiSearchStopAreaLineCity -> SchedulesMultiSearchFragment()
        is ScheduleTab.Lines -> LinesFragment.newInstance(tab.modes)
        null -> NotImplementedFragment()
    }

    private fun stops(tabContext: String) = StopsFragment().apply {
        arguments = Bundle().apply { putString(SchedulesTabFragment.TAB_CONTEXT, tabContext) }
    }

    override fun getPageTitle(position: Int): CharSequence =
        tabs[position]?.let { context?.getString(it.title) }.orEmpty()

    /**
     * The page is recorded from whatever super returns, so it is in the map whether getItem just
     * built it or not. A page that is not a NavigationFragment is not recorded.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { page ->
            (page as? NavigationFragment)?.let { fragments[position] = it }
        }

    /**
     * Removing before super means the map never offers a page that is being destroyed.
     */
    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        fragments.remove(position)
        super.destroyItem(container, position, item)
    }

    /** The page at [position] once it has been created, else null. */
    fun getFragment(position: Int): NavigationFragment? = fragments[position]

    companion object {
        /**
         * Passed under TAB_CONTEXT so the two StopsFragment pages can be told apart.
         */
        const val STOPS_CONTEXT = "PT_SCHEDULES_STOPAREAS_V1"
        const val TRAIN_STOPS_CONTEXT = "TER_SCHEDULES_STOPAREAS_V1"
    }
}
