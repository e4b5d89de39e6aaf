/*
 * Shows the schedules screen as a pager of tabs built from the network's schedule layout strings,
 * and steers the user between the favorites tab and the other tabs. buildAdapter turns the layout
 * strings into ScheduleTab values and keeps the adapter for later lookups. setupPager attaches
 * page-tracking and runs the first favorites check on a background thread. After that first check,
 * onResume and the view model's favorite-count event can each move the pager off an empty
 * favorites tab.
 */
package com.`is`.android.views.schedules

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.calberio.core.utilities.fragment.ViewPagerTabFragment
import com.calberio.log.Timber
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.sdk.result.observeEvent
import com.calberio.sdktagmanager.SDKTagManager
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.domain.favorites.FavoritesManager
import com.`is`.android.domain.favorites.getFavSchedules
import com.`is`.android.sharedextensions.hasParameter
import com.`is`.android.views.schedules.favoritesv2.FavoriteNextDeparturesV2Fragment
import com.`is`.android.views.schedules.lines.v2.LinesFragment
import com.ncapdevi.fragnav.TabLayoutOptions
import com.ncapdevi.fragnav.ToolbarOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SchedulesTabFragment : ViewPagerTabFragment() {

    /**
     * Set when the first favorites check starts in setupPager. The field lives on the fragment,
     * not the view, so a recreated view does not repeat that check, and onResume only re-checks
     * once it is set.
     */
    private var pagerSwitchedFavoriteTab = false
    /**
     * Assigned in buildAdapter; bottomHeightSet tests isInitialized because it may run before
     * that.
     */
    private lateinit var adapter: ModePagerAdapter
    internal val sdkTagManager: SDKTagManager by inject()
    val favoritesManager: FavoritesManager by inject()
    private val viewModel: SchedulesTabFragmentViewModel by viewModel()

    companion object {
        fun newInstance(): SchedulesTabFragment {
            return SchedulesTabFragment()
        }

        const val TAB_CONTEXT = "tab_context"
    }

    override fun getBotPaddingViews(): List<View> = emptyList()

    override fun hasToolbar(): ToolbarOptions {
        return ToolbarOptions(title = getString(R.string.bottom_bar_item_schedules))
    }

    override fun provideTabLayoutOptions(): TabLayoutOptions.Builder? {
        return if (requireContext().hasParameter(R.bool.schedules_tabs_icon)) {
            TabLayoutOptions.Builder()
                .setIndicatorColor(ContextCompat.getColor(requireContext(), R.color.schedules_tab_indicator_color))
        } else {
            super.provideTabLayoutOptions()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPager()
        viewModel.favoriteCountChanged.observeEvent(viewLifecycleOwner) { favoriteCount ->
            val shouldLeave = favoriteCount == 0 && resources.getBoolean(R.bool.lines_move_away_from_favorites_when_empty)
            // indexOfFav returns -1 when there is no favorites tab, and currentItem is never
            // negative, so isOnFav is false then.
            val isOnFav = pager.currentItem == indexOfFav(pager)
            if (shouldLeave && isOnFav) {
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    // The switch runs 200 ms after the event in the view's lifecycle scope, so it
                    // is dropped if the view is destroyed first.
                    delay(200)
                    pager.setCurrentItem(indexOfFirstNotFav(pager))
                }
            }
        }
    }

    /**
     * Falls back to 0 when the adapter is missing, is not a ModePagerAdapter, or holds only
     * favorites tabs; for example, tabs [Fav, Lines] give 1.
     */
    private fun indexOfFirstNotFav(pager: ViewPager): Int {
        return pager.adapter?.let {
            (it as? ModePagerAdapter)?.tabs?.indexOfFirst { it !is ScheduleTab.Fav }?.takeIf { it != -1 }
        } ?: 0
    }

    /**
     * Returns -1 in the same cases where indexOfFirstNotFav returns 0, and callers test for -1.
     */
    private fun indexOfFav(pager: ViewPager): Int {
        return pager.adapter?.let {
            (it as? ModePagerAdapter)?.tabs?.indexOfFirst { it is ScheduleTab.Fav }?.takeIf { it != -1 }
        } ?: -1
    }

    override fun onResume() {
        super.onResume()
        // Re-checks only when the first check has already started and the favorites tab is the
        // current page.
        val backToFavorite = pagerSwitchedFavoriteTab && pager.currentItem == indexOfFav(pager)
        if (backToFavorite) {
            moveAwayFromFavoritesIfEmpty()
        }
    }

    private fun moveAwayFromFavoritesIfEmpty() {
        // Favorites are read on the IO dispatcher, and the pager is touched only after switching
        // back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val schedules = favoritesManager.getFavSchedules()
            withContext(Dispatchers.Main) {
                // The favorites tab and the first other tab are looked up in the adapter. Nothing
                // changes when the layout has no favorites tab.
                val favIndex = indexOfFav(pager)
                if (favIndex != -1) {
                    // Non-empty favorites select the favorites tab, so the first check from
                    // setupPager also jumps to favorites whenever any exist; null or empty selects
                    // the first other tab.
                    pager.setCurrentItem(if (!schedules.isNullOrEmpty()) favIndex else indexOfFirstNotFav(pager))
                }
            }
        }
    }

    private val pageChangedListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // A position with no created fragment is skipped without tracking.
            val fragment = adapter.getFragment(position) ?: return
            when (fragment) {
                is FavoriteNextDeparturesV2Fragment -> {
                    sdkTagManager.track(XitiEvents.SCHEDULES_WELCOME.value) {
                        xiti {
                            this.isTicketing = false
                            this.type = XitiEvents.TYPE_PAGE.value
                            chapter1 = XitiChapters.SCHEDULES.value
                            chapter2 = XitiChapters.MY_FAVOURITES.value
                        }
                    }
                }
                is LinesFragment -> {
                    // Only the first selected mode is tracked; a fragment with no selected modes
                    // sends no event.
                    fragment.selectedModes.firstOrNull()?.mode?.let { currentMode ->
                        sdkTagManager.track(XitiChapters.SCHEDULES_PREFIX.value + XitiEvents.WELCOME_PREFIX.value +
                            sdkTagManager.getMode(currentMode)?.lowercase()) {
                            xiti {
                                this.isTicketing = false
                                this.type = XitiEvents.TYPE_PAGE.value
                                chapter1 = XitiChapters.SCHEDULES.value
                                chapter2 = this@SchedulesTabFragment.sdkTagManager.getMode(currentMode)
                            }
                        }
                    }
                }
                else -> Log.w("Tagging", "SchedulesTabFragment can't track fragment ${fragment::class}")
            }
        }
    }

    private fun setupPager() {
        pager.addOnPageChangeListener(pageChangedListener)
        // Adding a listener does not fire onPageSelected for the page already shown, so the
        // current page is tracked explicitly in a posted call.
        view?.post {
            pageChangedListener.onPageSelected(pager.currentItem)
        }
        if (!pagerSwitchedFavoriteTab) {
            pagerSwitchedFavoriteTab = true
            moveAwayFromFavoritesIfEmpty()
        }
    }

    override fun bottomHeightSet(height: Int) {
        super.bottomHeightSet(height)
        // Height is forwarded only to child fragments whose view currently exists.
        if (::adapter.isInitialized) {
            adapter.fragments.forEach {
                if (it.value.view != null) it.value.bottomHeightSet(height)
            }
        }
    }

    override fun buildAdapter(): NavigationAdapter {
        val schedulesTab = arrayListOf<ScheduleTab?>()
        val availableTabs = createTabs(Contents.get().network.layouts)
        // An empty tab list becomes one null entry, so the adapter never receives an empty list.
        if (availableTabs.isEmpty()) {
            schedulesTab.add(null)
        } else {
            schedulesTab.addAll(availableTabs)
        }
        adapter = ModePagerAdapter(childFragmentManager, schedulesTab, context)
        return adapter
    }

    override fun setUpTabIcons() {
        // Nothing
    }

    private fun createTabs(layouts: AppNetwork.Layouts): List<ScheduleTab> {
        val result = mutableListOf<ScheduleTab>()
        // Each layout string that ScheduleTab.fromString rejects with IllegalArgumentException is
        // logged and skipped. The remaining tabs keep their layout order.
        layouts.schedule.forEach {
            try {
                result.add(ScheduleTab.fromString(it))
            } catch (e: IllegalArgumentException) {
                Timber.w(e)

            }
        }
        return result.toList()
    }

}
