/*
 * Checks three of the app's pages under Robolectric: the forced update page reached from the
 * developer settings, the web page activity when told to open its URL outside the app, and the
 * walkthrough activity. Each page is built from the intent the app would send, and the intents it
 * starts are then read from its shadow. The web page and the walkthrough image are served by the
 * BackendRule's server, and MenuApp's idle and idleUntil drain the main looper between steps.
 */
package com.`is`.android.views.base

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import com.calberio.core.util.Feature
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.menu.MenuApp
import com.calberio.menu.MenuApp.find
import com.calberio.menu.MenuApp.nextStarted
import com.`is`.android.R
import com.`is`.android.views.base.activities.GenericAppUpdateActivity
import com.`is`.android.views.settings.developer.DeveloperSettingsFragment
import com.`is`.android.views.tutorials.IWalkThrough
import com.`is`.android.views.tutorials.WalkThroughActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendRule

/**
 * The web page screen, the walkthrough and the "update the app" page.
 */
@RunWith(RobolectricTestRunner::class)
class AppPagesTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun forceUpdatePageSendsToTheStore() {
        // Developer settings show the page the remote config forces.
        val (activity, menu) = MenuApp.openMenu()
        // The developer badge opens the developer settings; idle lets that navigation finish
        // before find looks for the fragment.
        menu.onDeveloperBadgeClicked()
        MenuApp.idle()
        val developer = activity.find<DeveloperSettingsFragment>()!!
        // The row is picked by its title among the Default items; first throws when no row has
        // that title.
        val row = developer.viewModel.list.value!!.filterIsInstance<SettingsItem.Default>()
            .first { it.title == "Show generic force update fragment" }
        // A row's action receives the row itself.
        row.action(row)
        MenuApp.idle()

        val started = activity.nextStarted()!!
        assertEquals(GenericAppUpdateActivity::class.java.name, started.component!!.className)
        // Built from the very intent the app started, so the page gets the extras that the
        // developer row set.
        val page = Robolectric.buildActivity(GenericAppUpdateActivity::class.java, started).setup().get()
        page.findViewById<View>(R.id.updateButton).performClick()
        val store = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store link is made from the page's own package name.
        assertEquals("market://details?id=${page.packageName}", store.dataString)
    }

    @Test
    fun webPageLeavesForTheBrowserWhenAskedTo() {
        val intent = Intent(MenuApp.app, BaseContentWebViewActivity::class.java)
            .putExtra(Feature.InstantBase.BaseContentWebView.INTENT_URL, "${backend.server.url}page")
            .putExtra(Feature.InstantBase.BaseContentWebView.OPEN_EXTERNAL, true)
        val page = Robolectric.buildActivity(BaseContentWebViewActivity::class.java, intent).setup().get()
        MenuApp.idle()

        val browser = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("${backend.server.url}page", browser.dataString)
        // The WebView loaded no URL, so the page was not also shown inside the app.
        assertEquals(null, shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun walkthroughShowsTheFeatureUntilTapped() {
        val intent = Intent(MenuApp.app, WalkThroughActivity::class.java)
            .putExtra(WalkThroughActivity.TUTOURL, "${backend.server.url}showcase/1/1.0.png")
        val controller = Robolectric.buildActivity(WalkThroughActivity::class.java, intent).setup()
        val walkthrough = controller.get()
        assertTrue(!walkthrough.isFinishing)
        assertTrue("its page shows", MenuApp.idleUntil { walkthrough.findViewById<ImageView>(R.id.feature_preview).drawable != null })
        // A single tap on the container closes it.
        walkthrough.findViewById<View>(R.id.container).performClick()
        assertTrue(walkthrough.isFinishing)

        // Without an image to show, it closes at once.
        val empty = Robolectric.buildActivity(WalkThroughActivity::class.java, Intent(MenuApp.app, WalkThroughActivity::class.java)).setup().get()
        // An intent without TUTOURL leaves nothing to show, so the activity finishes during setup
        // with RESULT_CANCELED.
        assertTrue(empty.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(empty).resultCode)
    }

    @Test
    fun walkthroughIsNotOfferedWhenItsImageCannotBeHad() {
        var failure: String? = null
        // An unknown feature name has no image, so onFailed is the callback expected; onSuccess
        // does nothing.
        WalkThroughActivity.presentFeature(MenuApp.app, "no-such-feature", object : IWalkThrough {
            override fun onSuccess(url: String) = Unit
            override fun onFailed(reason: String) { failure = reason }
        })
        // The failure arrives asynchronously, so the test waits for a reason with a limit of
        // 10_000.
        assertTrue(MenuApp.idleUntil(10_000) { failure != null })
    }
}
