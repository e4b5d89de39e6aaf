package com.`is`.android.views

import android.os.Looper
import androidx.work.WorkManager
import com.calberio.feature.privacypolicy.ui.PrivacyCheckFragment
import com.calberio.homearoundme.ui.home.HomeFragment
import com.calberio.menu.menu.MenuFragment
import com.calberio.onboarding.ui.OnBoardingFragment
import com.`6`.MainActivityViewModel
import com.`is`.android.R
import com.`is`.android.views.disruptions.GeneralNetworkTrafficTabFragment
import com.`is`.android.views.schedules.SchedulesTabFragment
import com.`is`.android.views.start.StartFlowHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendRule

/** The app as the manifest starts it: ISApp, then the launcher activity and its start flow. */
@RunWith(RobolectricTestRunner::class)
class MainCalbeRioTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun theStartFlowEndsOnTheHomeTab() {
        val activity = launch()

        // a first launch asks about the trackers, then shows the onboarding, then the home tab
        assertEquals(PrivacyCheckFragment::class.java, activity.navController.currentFragment?.javaClass)
        click(activity, R.id.privacy_accept)
        assertEquals(OnBoardingFragment::class.java, activity.navController.currentFragment?.javaClass)
        assertTrue(StartFlowHelper.isFirstLaunch())
        click(activity, R.id.onboarding_start)

        assertEquals(HomeFragment::class.java, activity.navController.currentFragment?.javaClass)
        assertEquals(activity.binding.bottomNavigation.menu.getItem(0).itemId, activity.binding.bottomNavigation.selectedItemId)
        // the flow was marked done: the first launch is over and the data check is scheduled
        assertFalse(StartFlowHelper.isFirstLaunch())
        val work = WorkManager.getInstance(activity).getWorkInfosForUniqueWork(MainActivityViewModel.CHECK_DATA_WORK).get()
        assertEquals(1, work.size)
    }

    @Test
    fun eachBottomTabOpensItsRootScreen() {
        val activity = launch()
        click(activity, R.id.privacy_accept)
        click(activity, R.id.onboarding_start)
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
    }

    /** Launched as the launcher icon does: the manifest's LAUNCHER intent. */
    private fun launch(): MainCalbeRio {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainCalbeRio::class.java, intent).setup().get().also { idle() }
    }

    private fun click(activity: MainCalbeRio, id: Int) {
        activity.navController.currentFragment!!.requireView().findViewById<android.view.View>(id).performClick()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
