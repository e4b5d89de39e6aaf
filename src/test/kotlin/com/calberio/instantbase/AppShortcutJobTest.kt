/*
 * Checks the app shortcut path: after the start flow the app publishes the layout's dynamic
 * shortcuts, and launching an activity with a shortcut's intent opens the in-app web view. The
 * other tests call AppShortcutIntentHandler.attemptHandle through the helper at the bottom, which
 * builds an intent URI with the action type as both path and query parameter and the action JSON
 * as a second parameter. An unknown or missing type is refused with false and leaves the current
 * screen as it was, while JSON that does not parse throws out of the handler.
 */
package com.calberio.instantbase

import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.calberio.core.util.Feature
import com.calberio.instantbase.AppUnderTest.finishStartFlow
import com.calberio.instantbase.AppUnderTest.idleUntil
import com.calberio.instantbase.AppUnderTest.navController
import com.calberio.navigation.bottomsheet.BottomSheetFlowListener
import com.google.gson.JsonSyntaxException
import com.`is`.android.Parameters
import com.`is`.android.domain.shortcuts.AppShortcutIntentHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule
import org.robolectric.RuntimeEnvironment

/**
 * The network layout's app shortcuts are pushed to the launcher, and opening one runs its
 * action.
 */
@RunWith(RobolectricTestRunner::class)
class AppShortcutJobTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun shortcutFromTheLayoutRunsItsAction() {
        val app = RuntimeEnvironment.getApplication()
        // the app publishes the layout's shortcuts once the start flow is done
        AppUnderTest.launch().finishStartFlow()
        // Publishing happens in background work, so the main looper runs until at least one
        // dynamic shortcut exists, within idleUntil's default 5 s.
        assertTrue(idleUntil { ShortcutManagerCompat.getDynamicShortcuts(app).isNotEmpty() })
        // single() also asserts that exactly one shortcut was published.
        val shortcut = ShortcutManagerCompat.getDynamicShortcuts(app).single()

        // A fresh launch with the shortcut's own intent, as the launcher opens it.
        val activity = AppUnderTest.launch(shortcut.intent)

        // The web view screen is recognised by the current fragment's class name.
        assertTrue(idleUntil { activity.navController.currentFragment?.javaClass?.name == Feature.InstantBase.BASE_CONTENT_WEB_VIEW_FRAGMENT })
        // The fragment's URL argument must carry the shortcut's target.
        assertEquals(
            "http://127.0.0.1/info",
            activity.navController.currentFragment!!.requireArguments().getString(Feature.InstantBase.BaseContentWebView.INTENT_URL)
        )
    }

    @Test
    fun aServerThatCannotBeReachedLeavesTheAppRunningWithoutShortcuts() {
        // the server setting on a port where nothing listens, also through Parameters' setter
        val app = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so the address is stored before the app launches and
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("KEY_ADDRESS_IP_CUSTOM_2", "http://127.0.0.1:9/").commit()
        Parameters.setAddress(app, "http://127.0.0.1:9/", true)

        val activity = AppUnderTest.launch().apply { finishStartFlow() }

        // the layout cannot be loaded: nothing is published, and no failure ends the app
        assertFalse(idleUntil(2_000) { ShortcutManagerCompat.getDynamicShortcuts(app).isNotEmpty() })
        // isFinishing stays false: the failed load did not close the activity.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun intentsThatAreNotShortcutsAreLeftAlone() {
        // from the home: the start flow's screens, which come after its background work, would open in between
        val activity = AppUnderTest.launch().apply { finishStartFlow() }
        val handler = AppUnderTest.koin<AppShortcutIntentHandler>()
        // Kept to prove by identity that neither call below navigates.
        val before = activity.navController.currentFragment

        // An unknown type is refused even with a well-formed, empty JSON object.
        assertFalse(handler.handleShortcut(activity, "NoSuchAction", "{}"))
        // Without type and action the URI has an empty path and no query parameters, and the
        // handler refuses it as well.
        assertFalse(handler.handleShortcut(activity, null, null))
        AppUnderTest.idle()
        assertSame(before, activity.navController.currentFragment)
    }

    /**
     * The expected JsonSyntaxException is the pass condition: the truncated JSON must throw rather
     * than run an action.
     */
    @Test(expected = JsonSyntaxException::class)
    fun malformedActionJsonIsNotRun() {
        val activity = AppUnderTest.launch()
        AppUnderTest.koin<AppShortcutIntentHandler>()
            .handleShortcut(activity, "WebViewDisplay", "{\"uri\":")
    }

    /**
     * Builds the intent data from the test host, the type as path and the query parameters below,
     * then passes the activity for every scope, controller, listener and host argument
     * attemptHandle takes, with the current fragment last.
     */
    private fun AppShortcutIntentHandler.handleShortcut(activity: FragmentActivity, actionType: String?, action: String?) =
        attemptHandle(
            Intent().setData(
                Uri.Builder().scheme("https").authority("shortcut.test").path(actionType.orEmpty()).apply {
                    // A null value leaves its parameter out entirely instead of adding an empty
                    // one.
                    actionType?.let { appendQueryParameter("action_type", it) }
                    action?.let { appendQueryParameter("action", it) }
                }.build()
            ),
            activity.lifecycleScope, activity.lifecycleScope, activity.navController,
            activity as BottomSheetFlowListener, activity, null, null, activity.navController.currentFragment
        )
}
