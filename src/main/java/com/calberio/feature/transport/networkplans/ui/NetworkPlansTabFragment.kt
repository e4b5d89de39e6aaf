/*
 * Shows the network's plan views as pager tabs whose set and order come from the tab names in the
 * current network layout. buildAdapter turns those names into tab types and a pager adapter that
 * creates a schematic, local or regional plans fragment for each position. setupPager can
 * preselect a tab from a fragment argument, using the same tab list so positions agree. Back
 * presses go first to the visible plans fragment, which the adapter looks up by position, so
 * buildAdapter must have run before onBackPressed.
 */
package com.calberio.feature.transport.networkplans.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.calberio.core.ui.generic.GenericErrorFragment
import com.calberio.core.utilities.fragment.ViewPagerTabFragment
import com.calberio.feature.transport.R
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.plans.PlanInfo
import com.calberio.sdk.tools.fragment.argument
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.sharedextensions.getSafeString
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.TabLayoutOptions
import com.ncapdevi.fragnav.ToolbarOptions
import java.util.HashMap
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class NetworkPlansTabFragment : ViewPagerTabFragment() {

    companion object {
        fun newInstance(): NetworkPlansTabFragment = NetworkPlansTabFragment()

        const val NAME_INTENT = "NAME_INTENT"
    }

    private val viewModel: NetworkPlansTabViewModel by viewModel()
    private val tagManager: SDKTagManager by inject()
    /**
     * Optional name of the tab to open; it selects a tab only if it is one of the names fromString
     * accepts and that tab is present in the layout.
     */
    private val tabContext by argument<String?>("com.calberio.feature.transport.networkplans.ui.INTENT-TAB-CONTEXT")

    /**
     * Assigned only in buildAdapter; onBackPressed reads it.
     */
    private lateinit var adapter: TabPagerAdapter

    sealed class NetworkPlansTab(@StringRes val title: Int) {
        object Schematic : NetworkPlansTab(R.string.network_plans_schematic_tab)
        object Local : NetworkPlansTab(R.string.network_plans_local_tab)
        object Regional : NetworkPlansTab(R.string.network_plans_regional_tab)

        companion object {
            /**
             * Matches are exact and case-sensitive, so "local" throws; every caller shown catches
             * the exception.
             */
            fun fromString(name: String): NetworkPlansTab = when (name) {
                "SCHEMATIC" -> Schematic
                "LOCAL" -> Local
                "REGIONAL" -> Regional
                else -> throw IllegalArgumentException("Schedule tab Fragment type [${name}] unknown")
            }
        }
    }

    override fun hasToolbar(): ToolbarOptions {
        return ToolbarOptions.Builder()
            .setTitle(getString(R.string.menu_item_plans))
            .setNavigationClickListener {
                // Does nothing while the fragment is detached from an activity.
                activity?.onBackPressed()
            }
            .build()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPager()
    }

    private val pageChangedListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
        }
    }

    private fun setupPager() {
        pager.addOnPageChangeListener(pageChangedListener)
        view?.post {
            pageChangedListener.onPageSelected(pager.currentItem)
        }
        tabContext?.let {
            // Maps the tab-context argument to that tab's position in the configured tab list; an
            // unrecognised or absent value keeps the current page.
            val index = try {
                createTabs(viewModel.appNetworkManager.network.layouts).indexOf(NetworkPlansTab.fromString(it))
            } catch (e: IllegalArgumentException) {
                -1
            }
            pager.currentItem = if (index >= 0) index else pager.currentItem
        }
    }

    override fun onBackPressed(): Boolean {
        val item = adapter.getFragment(pager.currentItem)
        // Because of the short-circuit, the base handling runs only when the plans fragment
        // returns true.
        return if (item is NetworkPlansFragment) item.onBackPressed() && super.onBackPressed()
        else super.onBackPressed()
    }

    override fun provideTabLayoutOptions(): TabLayoutOptions.Builder = TabLayoutOptions.Builder()
        .setAllCaps(true)
        .setViewPager(pager)

    override fun buildAdapter(): NavigationAdapter {
        // Built from the same list as setupPager's lookup, so a tab's index there equals its pager
        // position.
        val tabs = createTabs(viewModel.appNetworkManager.network.layouts)
        adapter = TabPagerAdapter(childFragmentManager, tabs, context)
        return adapter
    }

    /**
     * Unknown names are logged and skipped, so ["LOCAL", "FOO", "SCHEMATIC"] yields [Local,
     * Schematic], with Schematic at position 1. A null name list yields no tabs.
     */
    private fun createTabs(layouts: AppNetwork.Layouts): List<NetworkPlansTab> {
        return buildList {
            layouts.networkMapsTabNames?.forEach {
                try {
                    add(NetworkPlansTab.fromString(it))
                } catch (e: IllegalArgumentException) {
                    Timber.w(e)
                }
            }
        }.toList()
    }

    private class TabPagerAdapter(fm: FragmentManager, private val tabs: List<NetworkPlansTab>, private val context: Context?) : NavigationAdapter(fm) {

        val fragments = HashMap<Int, NavigationFragment>()

        override val mode: Int? = 1
        override fun getCount() = tabs.size
        /**
         * Lowercases the resource text and capitalises its first character, so "LOCAL NETWORK"
         * becomes "Local network"; a missing context or position gives "".
         */
        override fun getPageTitle(position: Int): CharSequence = context?.getSafeString(tabs.getOrNull(position)?.title)
            ?.lowercase(Locale.getDefault())
            ?.replaceFirstChar { it.uppercaseChar() } ?: ""

        override fun getItem(position: Int): Fragment {
            val tab = tabs.getOrNull(position)
            val fragment = when (tab) {
                NetworkPlansTab.Schematic -> NetworkSchematicPlanFragment.newInstance()
                NetworkPlansTab.Local -> NetworkPlansFragment.newInstance(PlanInfo.Source.LOCAL, isShownFavorites = true)
                NetworkPlansTab.Regional -> NetworkPlansFragment.newInstance(PlanInfo.Source.REGIONAL, isShownFavorites = true)
                // Reached only for a position outside the tab list.
                null -> GenericErrorFragment.newInstance(context?.getSafeString(R.string.no_plans_fragments_found))
            }
            // Records each fragment this adapter creates, replacing any earlier one at the same
            // position.
            fragments[position] = fragment
            return fragment
        }

        /**
         * Returns null for a position whose fragment getItem has not created.
         */
        fun getFragment(position: Int): Fragment? {
            return fragments[position]
        }
    }
}
