/*
 * Builds one fragment per entry of tabs, keeping their order. The board tabs open
 * DisruptionsBoardsFragment with the matching DisruptionsType, the General and Lines tabs open
 * DisruptionsFragment with the general or line type, and each page title is the tab's string
 * resource read through the given context.
 */
package com.`is`.android.views.disruptions

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.calberio.core.utilities.fragment.ViewPagerTabFragment
import com.`is`.android.views.base.NotImplementedFragment

/**
 * One page per tab of the traffic-info hub; a null tab (no usable layout) gets a placeholder page.
 */
class ModePagerAdapter(
    fm: FragmentManager,
    val tabs: List<DisruptionTab?>,
    private val context: Context?
) : ViewPagerTabFragment.NavigationAdapter(fm) {

    override fun getCount(): Int = tabs.size

    /**
     * The null branch keeps the when exhaustive over the nullable tab type without an else.
     */
    override fun getItem(position: Int): Fragment = when (tabs[position]) {
        DisruptionTab.Board -> DisruptionsBoardsFragment.newInstance(DisruptionsType.BOARD)
        DisruptionTab.BoardsSubnetworks -> DisruptionsBoardsFragment.newInstance(DisruptionsType.BOARDS_SUBNETWORKS)
        DisruptionTab.BoardsLines -> DisruptionsBoardsFragment.newInstance(DisruptionsType.BOARDS_LINES)
        DisruptionTab.BoardsLinesDisruptionsOnly -> DisruptionsBoardsFragment.newInstance(DisruptionsType.BOARDS_LINES_DISRUPTIONS_ONLY)
        DisruptionTab.General -> DisruptionsFragment.newInstance(DisruptionsFragment.DisruptionType.GENERAL)
        DisruptionTab.Lines -> DisruptionsFragment.newInstance(DisruptionsFragment.DisruptionType.LINE)
        null -> NotImplementedFragment()
    }

    /**
     * The title is empty when the tab is null or when no context was given.
     */
    override fun getPageTitle(position: Int): CharSequence =
        tabs[position]?.let { context?.getString(it.title) }.orEmpty()
}
