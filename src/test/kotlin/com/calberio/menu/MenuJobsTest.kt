/*
 * Runs the real app against the backend from BackendRule and checks what each entry of the bundled
 * menu does when tapped. Each test opens the menu through MenuApp, taps an identifier, then
 * asserts on one of two things. The first is the intent the activity started, which Robolectric's
 * shadow records instead of launching. The second is the fragment that appears, polled with
 * idleUntil because the backend answers on other threads. The first two tests check the bundled
 * menu's order and the bottom bar's slots without tapping.
 */
package com.calberio.menu

import android.content.Intent
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.util.Feature
import com.calberio.feature.barcode.ScannerScreen
import com.calberio.menu.MenuApp.find
import com.calberio.menu.MenuApp.idleUntil
import com.calberio.menu.MenuApp.item
import com.calberio.menu.MenuApp.nextStarted
import com.calberio.menu.MenuApp.tap
import com.calberio.menu.menu.licences.LicensesFragment
import com.calberio.model.menu.MenuIdentifier
import com.calberio.model.menu.MenuItem
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.`is`.android.views.settings.accessibility.AccessibilitySettingsFragment
import com.`is`.android.views.settings.developer.DeveloperSettingsFragment
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import com.`is`.android.R
import com.`is`.android.views.base.BaseContentWebViewActivity
import com.`is`.android.views.schedules.nextdepartures.NextDeparturesFragment
import com.`is`.android.views.usefullinks.UsefulLinkFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendRule

/**
 * The menu of assets/json/menu.json and the screens it opens.
 */
@RunWith(RobolectricTestRunner::class)
class MenuJobsTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun menuTabShowsTheBundledMenuWithTheSignInCard() {
        val (_, menu) = MenuApp.openMenu()
        // openMenu returns only once this list is non-empty, so the value is present here.
        val list = menu.viewModel.list.value!!

        // The layout is fixed: a header, then one card group, then only default items; any other
        // shape makes a cast below fail.
        assertTrue(list.first() is MenuItem.Header)
        val cards = (list[1] as MenuItem.CardGroup).items.map { (it as MenuItem.Typed).menuIdentifier }
        assertEquals(listOf(MenuIdentifier.NOT_LOGGED_USER, MenuIdentifier.FAVORITES, MenuIdentifier.PLAN, MenuIdentifier.RIDE_SHARING, MenuIdentifier.CAR_SHARING), cards)
        // Every item after the first two must be a Default, and the identifiers are compared in
        // order.
        assertEquals(
            listOf(
                MenuIdentifier.TRIPS, MenuIdentifier.CREATE_TRIP, MenuIdentifier.NOTIFICATIONS, MenuIdentifier.USER_DOCUMENTS, MenuIdentifier.REPORT,
                MenuIdentifier.SETTINGS, MenuIdentifier.ACCESSIBILITY_SETTINGS, MenuIdentifier.ON_BOARDING, MenuIdentifier.USEFUL_LINKS,
                MenuIdentifier.CONTACT, MenuIdentifier.HOTLINE, MenuIdentifier.FEEDBACK, MenuIdentifier.EXTERNAL_STORE, MenuIdentifier.CGU,
                MenuIdentifier.PRIVACY_POLICY, MenuIdentifier.OPEN_SOURCE_LIBRARIES,
            ),
            list.drop(2).map { (it as MenuItem.Default).menuIdentifier }
        )
        // Nobody is signed in: the user card invites to sign in.
        val userCard = menu.item(MenuIdentifier.NOT_LOGGED_USER) as MenuItem.Card
        assertEquals("card_user_id", userCard.id)
        // The card's title is a text resource resolved against a context; with nobody signed in it
        // must equal the register label.
        assertEquals(menu.getString(R.string.nav_register), userCard.target.title.getString(menu.requireContext()).toString())
    }

    @Test
    fun bottomBarHasTheTabsOfTheBundledBottomMenu() {
        MenuApp.startFlowAlreadyDone()
        val activity = MenuApp.launch() as com.`is`.android.views.MainCalbeRio
        val menu = activity.binding.bottomNavigation.menu

        // Only slots 0, 3 and 4 are checked by id; slot 1 is not asserted.
        assertEquals(5, menu.size())
        assertEquals(R.id.navigation_home, menu.getItem(0).itemId)
        // The rocket entry keeps a disabled slot for the central button.
        assertFalse(menu.getItem(2).isEnabled)
        assertEquals(R.id.navigation_disruptions, menu.getItem(3).itemId)
        assertEquals(R.id.navigation_menu, menu.getItem(4).itemId)
        assertEquals(activity.getString(R.string.bottom_bar_item_menu), menu.getItem(4).title.toString())
    }

    @Test
    fun termsOfUseOpenInTheWebView() {
        val (activity, menu) = MenuApp.openMenu()
        menu.tap(MenuIdentifier.CGU)

        // nextStarted pops the most recent intent the shadow recorded; null means the tap started
        // no activity, and !! fails the test.
        val started = activity.nextStarted()!!
        assertEquals(BaseContentWebViewActivity::class.java.name, started.component!!.className)
        // the link is the network's: its id (1, the stand-in's network) fills the link
        val url = activity.getString(R.string.url_disclamer, "1")
        assertEquals(url, started.getStringExtra(Feature.InstantBase.BaseContentWebView.INTENT_URL))

        // The web view activity is built from the captured intent so the test can see which URL
        // its WebView loads.
        val page = Robolectric.buildActivity(BaseContentWebViewActivity::class.java, started).setup().get()
        MenuApp.idle()
        // lastLoadedUrl comes from Robolectric's WebView shadow, which records loads instead of
        // fetching pages.
        assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun reportScansAStopsCodeIntoItsDepartures() {
        val (activity, menu) = MenuApp.openMenu()
        menu.tap(MenuIdentifier.REPORT)

        // The test expects the no-camera view and then enters the stop code by typing it instead
        // of scanning.
        val scanner = ScannerScreen(activity)
        assertTrue(scanner.isShown(R.id.no_camera))
        scanner.type("SP:GARE")

        // The departures screen appears only after the code is resolved through the backend, hence
        // the polling.
        assertTrue("the stop's departures", idleUntil { activity.find<NextDeparturesFragment>()?.view != null })
    }

    @Test
    fun accessibilitySettingsOpenFromTheMenu() {
        val (activity, menu) = MenuApp.openMenu()
        menu.tap(MenuIdentifier.ACCESSIBILITY_SETTINGS)

        assertTrue(idleUntil { activity.find<AccessibilitySettingsFragment>()?.view != null })
    }

    @Test
    fun contactCallsTheNetworksPhoneNumber() {
        // The network's only contact is for French speakers.
        MenuApp.prefs.edit().putString("pref_app_locale_language", "2").commit()
        val (activity, menu) = MenuApp.openMenu()
        menu.tap(MenuIdentifier.CONTACT)

        val dial = activity.nextStarted()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // ACTION_DIAL opens the dialer with the number filled in from the tel: URI, without
        // placing a call.
        assertEquals("tel:+33500000000", dial.dataString)
    }

    @Test
    fun usefulLinksListTheNetworksLinks() {
        val (activity, menu) = MenuApp.openMenu()
        menu.tap(MenuIdentifier.USEFUL_LINKS)

        lateinit var list: RecyclerView
        // While the fragment or its view is missing, the lambda returns false so polling goes on;
        // list is set on the round that finds it.
        assertTrue(idleUntil {
            list = activity.find<UsefulLinkFragment>()?.view?.findViewById(R.id.recyclerView) ?: return@idleUntil false
            (list.adapter?.itemCount ?: 0) > 0
        })
        // A fixed measure and layout make the RecyclerView bind its rows; without it
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<android.view.View>(R.id.moreInfoAction).performClick()
        val opened = activity.nextStarted()!!
        assertEquals(BaseContentWebViewActivity::class.java.name, opened.component!!.className)
        // Only the scheme of the link is checked, since the row's URL comes from backend data.
        assertTrue(opened.getStringExtra(Feature.InstantBase.BaseContentWebView.INTENT_URL)!!.startsWith("http"))
    }

    @Test
    fun openSourceLicencesOpenTheirLinks() {
        val (activity, menu) = MenuApp.openMenu()
        menu.tap(MenuIdentifier.OPEN_SOURCE_LIBRARIES)

        // Unlike the other screens, the licences fragment is looked up right after the tap's idle,
        // with no polling.
        val licences = activity.find<LicensesFragment>()!!
        val list = licences.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(list.adapter!!.itemCount > 10)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.link).performClick()
        // The browser intent is read from the application's shadow rather than the activity's.
        val browser = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://github.com/sockeqwe/AdapterDelegates", browser.dataString)
    }

    @Test
    fun developerBadgeSwitchesTheServerToTheOneTyped() {
        val (activity, menu) = MenuApp.openMenu()
        // The badge handler is called directly instead of through a view click.
        menu.onDeveloperBadgeClicked()
        MenuApp.idle()

        val developer = activity.find<DeveloperSettingsFragment>()!!
        // The server row is found by its displayed title, so a change to that string breaks the
        // lookup.
        val serverRow = developer.viewModel.list.value!!.filterIsInstance<SettingsItem.Default>()
            .first { it.title == activity.getString(R.string.pref_server) }
        // The row's action receives the row itself, as the settings list passes it on a click.
        serverRow.action(serverRow)
        MenuApp.idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // the same stand-in under another name than the one the test's rule stored
        val address = backend.server.url.replace("127.0.0.1", "localhost")
        dialog.findViewById<EditText>(R.id.url)!!.setText(address)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // The preference is written after the dialog closes and not at once, so the test polls for
        // it before reading the second key.
        assertTrue(idleUntil { MenuApp.prefs.getString("pref_ipserver_spinner_2", null) == address })
        assertEquals(address, MenuApp.prefs.getString("KEY_ADDRESS_IP_CUSTOM_2", null))
    }
}
