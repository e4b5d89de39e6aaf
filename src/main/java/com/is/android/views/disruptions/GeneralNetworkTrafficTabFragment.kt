/*
 * Builds the tab set for the traffic info screen from the disruption layout names configured for
 * the current network. createTabs parses each name into a DisruptionTab, logging and skipping
 * names that fail. If no tab results, one fallback entry is used: the Board tab when
 * NetworkIds.isStif() is true, otherwise null, and the missing layout is logged. The list then
 * goes to ModePagerAdapter with the child fragment manager.
 */
package com.`is`.android.views.disruptions

import androidx.fragment.app.Fragment
import com.calberio.core.utilities.fragment.ViewPagerTabFragment
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetwork
import com.`is`.android.Contents
import com.`is`.android.domain.network.NetworkIds
import com.ncapdevi.fragnav.ToolbarOptions

class GeneralNetworkTrafficTabFragment : ViewPagerTabFragment() {

    override fun hasToolbar(): ToolbarOptions =
        ToolbarOptions.Builder().setTitle(getString(com.`is`.android.R.string.bottom_bar_item_info_traffic)).build()

    override fun buildAdapter(): NavigationAdapter {
        val tabs = mutableListOf<DisruptionTab?>()
        Contents.get().network.layouts.let {
            // create tabs
            val disruptionsFromNetworks = createTabs(it).takeIf { list -> list.isNotEmpty() }?.apply { tabs.addAll(this) }

            // set default tabs
            if (disruptionsFromNetworks == null) {
                if (NetworkIds.isStif()) {
                    tabs.add(DisruptionTab.Board)
                } else {
                    // The null entry keeps the list at exactly one element.
                    tabs.add(null)
                }
                Timber.w(Exception("Disruption layout not found from Network Options"))
            }
        }
        return ModePagerAdapter(childFragmentManager, tabs, context)
    }

    private fun createTabs(layouts: AppNetwork.Layouts): List<DisruptionTab> {
        val listTabs = mutableListOf<DisruptionTab>()
        layouts.disruption.forEach {
            // Only IllegalArgumentException is caught; any other exception from fromString
            // propagates out of buildAdapter.
            try {
                listTabs += DisruptionTab.fromString(it)
            } catch (e: IllegalArgumentException) {
                Timber.w(e)
            }
        }
        return listTabs.toList()
    }

    companion object {
        fun newInstance(): Fragment {
            return GeneralNetworkTrafficTabFragment()
        }
    }
}
