/*
 * Walks the first launch through the consent and onboarding screens, and checks a later launch
 * with the flow already done. The flow's steps are recorded in MenuApp.prefs: the time trackers
 * were first asked, the opt out flag, the onboarding date, and whatever
 * StartFlowHelper.isFirstLaunch reads to end the flow. The second test presets those preferences
 * before launch, so the consent screen is skipped and the opt out can be switched from the privacy
 * settings screen.
 */
package com.calberio.feature.privacypolicy

import android.widget.Button
import androidx.appcompat.widget.SwitchCompat
import com.calberio.core.feature.PrivacyPolicy
import com.calberio.feature.privacypolicy.ui.PrivacyCheckFragment
import com.calberio.feature.privacypolicy.ui.PrivacyHomeFragment
import com.calberio.menu.MenuApp
import com.calberio.menu.MenuApp.find
import com.calberio.menu.MenuApp.idleUntil
import com.calberio.menu.MenuApp.navController
import com.calberio.onboarding.ui.OnBoardingFragment
import com.calberio.sdktagmanager.SDKTagManager
import com.`is`.android.R
import com.`is`.android.views.start.StartFlowHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/**
 * On first launch the app asks for the trackers consent, then presents itself;
 * the consent can be changed later.
 */
@RunWith(RobolectricTestRunner::class)
class StartFlowScreensTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun firstLaunchAsksConsentThenShowsTheOnboarding() {
        val activity = MenuApp.launch()
        // the start flow's screens come after its background work
        var check: PrivacyCheckFragment? = null
        // idleUntil assigns the fragment inside its block, so check is set once the block returns
        // true.
        assertTrue("the consent is asked first", idleUntil { check = activity.find(); check != null })
        // No answer, no way out.
        assertFalse(activity.navController.onBackPressed())

        // Refusing stores when the trackers were asked and opts out of the tag manager.
        check!!.requireView().findViewById<Button>(R.id.privacy_refuse).performClick()
        MenuApp.idle()
        // The stored time must be non zero, since 0 is what getLong returns when the key is
        // missing.
        assertNotEquals0(MenuApp.prefs.getLong(PrivacyPolicy.PrivacyCheckFragment.INITIAL_TRACKERS_ASKED, 0))
        assertTrue(MenuApp.prefs.getBoolean(SDKTagManager.OPTED_OUT_PREF, false))

        val onboarding = activity.find<OnBoardingFragment>()
        assertNotNull("the onboarding follows", onboarding)
        // The onboarding records when it was shown.
        assertNotNull(MenuApp.prefs.getString("shown_onboarding_date", null))
        onboarding!!.requireView().findViewById<Button>(R.id.onboarding_start).performClick()

        // Waiting on the preference rather than on a screen shows the flow has really ended.
        assertTrue("the start flow ends", idleUntil { !StartFlowHelper.isFirstLaunch(MenuApp.prefs) })
        assertNull(activity.find<OnBoardingFragment>())
    }

    @Test
    fun aGivenConsentIsNotAskedAgainAndCanBeChanged() {
        MenuApp.startFlowAlreadyDone()
        // Opted out before launch, so the trackers switch should start off.
        MenuApp.prefs.edit().putBoolean(SDKTagManager.OPTED_OUT_PREF, true).commit()
        val activity = MenuApp.launch()
        // With the flow done, the consent screen never appears.
        assertNull(activity.find<PrivacyCheckFragment>())

        activity.navController.navigate(PrivacyHomeFragment())
        MenuApp.idle()
        val trackers = activity.find<PrivacyHomeFragment>()!!.requireView().findViewById<SwitchCompat>(R.id.privacy_trackers)
        assertFalse(trackers.isChecked)
        trackers.performClick()
        // Reading with a default of true shows that the click really wrote false, so the switch
        // clears the opt out at once.
        assertFalse(MenuApp.prefs.getBoolean(SDKTagManager.OPTED_OUT_PREF, true))
    }

    /**
     * Fails the test when the value is zero.
     */
    private fun assertNotEquals0(value: Long) = assertTrue(value != 0L)
}
