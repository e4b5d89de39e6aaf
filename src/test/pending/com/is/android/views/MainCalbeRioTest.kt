package com.`is`.android.views

import android.os.Looper
import androidx.work.WorkManager
import com.calberio.homearoundme.ui.home.HomeFragment
import com.calberio.instantbase.rocket.ui.RocketHubFragment
import com.calberio.menu.menu.MenuFragment
import com.`6`.MainActivityViewModel
import com.`is`.android.views.disruptions.GeneralNetworkTrafficTabFragment
import com.`is`.android.views.schedules.SchedulesTabFragment
import com.`is`.android.views.start.StartFlowHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendRule

@RunWith(RobolectricTestRunner::class)
class MainCalbeRioTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun theStartFlowEndsOnTheHomeTab() {
        val activity = launch()

        assertEquals(HomeFragment::class.java, activity.navController.currentFragment?.javaClass)
        assertEquals(activity.binding.bottomNavigation.menu.getItem(0).itemId, activity.binding.bottomNavigation.selectedItemId)
        // the flow was marked done: the first launch is over and the background work is scheduled
        assertFalse(StartFlowHelper.isFirstLaunch())
        val work = WorkManager.getInstance(activity).getWorkInfosForUniqueWork(MainActivityViewModel.CHECK_DATA_WORK).get()
        assertEquals(1, work.size)
    }

    @Test
    fun eachBottomTabOpensItsRootScreen() {
        val activity = launch()
        val bottomBar = activity.binding.bottomNavigation
        // bottom_menu.json: HOME, LINES, the rocket's place, DISRUPTIONS, MENU
        val roots = mapOf(
            1 to SchedulesTabFragment::class.java,
            3 to GeneralNetworkTrafficTabFragment::class.java,
            4 to MenuFragment::class.java,
            0 to HomeFragment::class.java,
        )
        roots.forEach { (index, screen) ->
            bottomBar.selectedItemId = bottomBar.menu.getItem(index).itemId
            idle()
            assertEquals(screen, activity.navController.currentFragment?.javaClass)
        }

        activity.binding.primaryBottomBarButton.performClick()
        idle()
        assertEquals(RocketHubFragment::class.java, activity.navController.currentFragment?.javaClass)
    }

    private fun launch(): MainCalbeRio =
        Robolectric.buildActivity(MainCalbeRio::class.java).setup().get().also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
