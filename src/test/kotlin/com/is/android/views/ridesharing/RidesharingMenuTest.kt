/*
 * Exercises the ridesharing screens reached from the menu tab with RidesharingApp, MenuApp and the
 * BackendRule server. Most tests start through ridesharingMenu, which signs the demo user in,
 * opens the menu and taps the ridesharing entry, storing the app in a field that open and the
 * waits use. Entries are found by their title text and clicked. Results are read from views, the
 * latest Robolectric toast, the next started Intent, or straight from AdsRepository via myAds.
 * Tests entering through another menu entry assign app themselves before anything reads it.
 */
package com.`is`.android.views.ridesharing

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calberio.authentication.AccountApp
import com.calberio.core.utilities.result.Result
import com.calberio.menu.MenuApp
import com.calberio.menu.MenuApp.find
import com.calberio.menu.MenuApp.nextStarted
import com.calberio.menu.MenuApp.tap
import com.calberio.model.menu.MenuIdentifier
import com.calberio.repository.ridesharing.data.ads.AdsRepository
import com.calberio.ridesharing.legacy.ads.AdListFragment
import com.calberio.ridesharing.ui.ads.CreateAdMenuFragment
import com.calberio.sdk.feature.auth.UserRepository
import com.`is`.android.R
import com.`is`.android.domain.ridesharing.ad.AdDayChoice
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.notification.NotificationFragment
import com.`is`.android.views.userjourneys.RidesharingApp
import com.`is`.android.views.userjourneys.UserJourneysTabFragment
import com.`is`.android.views.userjourneys.waitingroom.WaitingRoomActivity
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendRule
import java.util.Date
import java.util.Locale

/**
 * The ridesharing menu of the signed-in user (create an ad, my ads, trips,
 * notifications), reached from the menu tab as the app reaches it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RidesharingMenuTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Set by ridesharingMenu or at the start of a test; open() and every wait read it, so using
     * them before that throws UninitializedPropertyAccessException.
     */
    private lateinit var app: RidesharingApp

    /** The app started by the signed-in demo user, on the ridesharing menu opened from the menu tab. */
    private fun ridesharingMenu(): Pair<MainCalbeRio, RidesharingFragment> {
        app = RidesharingApp().signIn()
        val (activity, menu) = MenuApp.openMenu()
        menu.tap(MenuIdentifier.RIDE_SHARING)
        return activity to app.waitFor("the ridesharing menu") { activity.find<RidesharingFragment>() }
    }

    /**
     * The entries are the direct children of container_ridesharing_section in layout order, so a
     * test can compare their titles with a fixed, ordered list.
     */
    private fun RidesharingFragment.entries(): List<View> =
        requireView().findViewById<ViewGroup>(R.id.container_ridesharing_section).let { c -> (0 until c.childCount).map(c::getChildAt) }

    private fun View.title() = findViewById<TextView>(R.id.tvRidesharingTitle).text.toString()

    /**
     * Clicks the first entry whose title equals the string of titleRes, then lets the app run
     * idle. first throws NoSuchElementException if no entry has that title.
     */
    private fun RidesharingFragment.open(titleRes: Int) {
        entries().first { it.title() == getString(titleRes) }.performClick()
        app.idle()
    }

    /**
     * Reads the user's ads from AdsRepository in Koin's global context, bypassing the screens, as
     * "from → to" strings. The cast to Result.Success makes any failed request fail the test with
     * a ClassCastException.
     */
    private fun myAds(): List<String> = runBlocking { GlobalContext.get().get<AdsRepository>().getAds("", 42) }
        .let { (it as Result.Success).data.ridesharingads.map { ad -> "${ad.addressFrom} → ${ad.addressTo}" } }

    /**
     * Types short place names and a price of 3 into the create-ad form. The tests expect
     * publishing to resolve names it knows into full addresses, as myAds shows afterwards, and to
     * refuse one it cannot resolve.
     */
    private fun CreateAdMenuFragment.fill(from: String, to: String) {
        requireView().findViewById<EditText>(R.id.create_ad_from).setText(from)
        requireView().findViewById<EditText>(R.id.create_ad_to).setText(to)
        requireView().findViewById<EditText>(R.id.create_ad_price).setText("3")
    }

    @Test
    fun createAnAdFromTheRidesharingMenuPublishesIt() {
        val (activity, ridesharing) = ridesharingMenu()
        // trips, create an ad, events (the network has communities), notifications
        assertEquals(
            listOf(R.string.home_favorites_journeys, R.string.nav_create_ad, R.string.menu_events, R.string.notifications_title).map(activity::getString),
            ridesharing.entries().map { it.title() }
        )
        ridesharing.open(R.string.nav_create_ad)
        val create = app.waitFor("the create-an-ad screen") { activity.find<CreateAdMenuFragment>() }

        create.fill("Palais", "Voiliers")
        create.requireView().findViewById<View>(R.id.create_ad_publish).performClick()

        // Waiting for the publish toast makes sure the ad was sent before myAds queries the
        // repository.
        app.waitFor("the published ad") { ShadowToast.getTextOfLatestToast()?.takeIf { it == activity.getString(R.string.ridesharing_ad_published) } }
        assertTrue(myAds().contains("12 Rue du Palais → 3 Quai des Voiliers"))
        // After publishing, the create screen must be gone and the ridesharing menu shown again.
        app.waitFor("the ridesharing menu again") { activity.find<CreateAdMenuFragment>() == null && activity.find<RidesharingFragment>() != null }
    }

    @Test
    fun anAdCreatedOnAPhoneWithArabicDigitsSendsItsDatesInLatinDigits() {
        val (activity, ridesharing) = ridesharingMenu()
        ridesharing.open(R.string.nav_create_ad)
        val create = app.waitFor("the create-an-ad screen") { activity.find<CreateAdMenuFragment>() }
        // The default locale is saved and restored in finally, so the Arabic locale cannot leak
        // into later tests even when an assertion fails.
        val locale = Locale.getDefault()
        Locale.setDefault(Locale("ar", "EG"))
        try {
            create.fill("Palais", "Voiliers")
            create.requireView().findViewById<View>(R.id.create_ad_publish).performClick()

            app.waitFor("the published ad") { ShadowToast.getTextOfLatestToast()?.takeIf { it == activity.getString(R.string.ridesharing_ad_published) } }
            // AdDayChoice.day is expected to use Latin digits in year-month-day form under this
            // locale. The Date comes from a fixed epoch-millisecond value, so the expected string
            // does not depend on the clock.
            assertEquals("2024-05-02", AdDayChoice(Date(1714651200000L), true, false).day)
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun myAdsListsTheUsersAdsWhichItDisablesAndDeletes() {
        val (activity, ridesharing) = ridesharingMenu()
        ridesharing.open(R.string.home_favorites_journeys)
        val trips = app.waitFor("the trips screen") { activity.find<UserJourneysTabFragment>() }
        // Setting the ViewPager straight to TAB_TYPE_ADS shows the AdListFragment without tapping
        // a tab.
        trips.pager.currentItem = UserJourneysTabFragment.TAB_TYPE_ADS
        val ads = app.waitFor("the ads tab") { activity.find<AdListFragment>()?.view }
        val rows = ads.findViewById<ViewGroup>(R.id.ads_container)

        // the demo user's ad only, not another user's
        val row = app.waitFor("the user's ad") { rows.takeIf { it.childCount == 1 }?.getChildAt(0) }
        assertEquals("8 Place du Marché → 45 Avenue des Dunes", row.findViewById<TextView>(R.id.ad_route).text.toString())

        // Disabling only has to show its toast; the same row is then deleted, after which the rows
        // empty and ads_message becomes visible.
        row.findViewById<View>(R.id.ad_disable).performClick()
        app.waitFor("the disabled ad") { ShadowToast.getTextOfLatestToast()?.takeIf { it == activity.getString(R.string.ridesharing_ad_disabled) } }

        row.findViewById<View>(R.id.ad_delete).performClick()
        val message = ads.findViewById<TextView>(R.id.ads_message)
        app.waitFor("the empty list") { message.takeIf { it.visibility == View.VISIBLE && rows.childCount == 0 } }
        assertEquals(activity.getString(R.string.ridesharing_ads_empty), message.text.toString())
        // The repository must be empty too, so the delete reached the server and did not just
        // remove the row.
        assertEquals(emptyList<String>(), myAds())
    }

    @Test
    fun theRidesharingMenusNotificationsEntryOpensTheInbox() {
        val (activity, ridesharing) = ridesharingMenu()
        ridesharing.open(R.string.notifications_title)
        app.waitFor("the notifications inbox") { activity.find<NotificationFragment>() }
    }

    @Test
    fun theMenusTripsOpenTheCalendarWhoseJourneyOpensTheWaitingRoom() {
        // This test enters through the menu's TRIPS entry rather than ridesharingMenu, so it
        // assigns app itself.
        app = RidesharingApp().signIn()
        val (activity, menu) = MenuApp.openMenu()
        menu.tap(MenuIdentifier.TRIPS)
        app.waitFor("the trips screen") { activity.find<UserJourneysTabFragment>() }

        // Waits until at least one recycler_view row has a non-empty from text, because rows are
        // bound only after the journeys load.
        val list = app.waitFor("the calendar's journeys") {
            activity.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { l ->
                (0 until l.childCount).any { l.getChildAt(it).findViewById<TextView>(R.id.from)?.text?.isNotEmpty() == true }
            }
        }
        val journey = (0 until list.childCount).map(list::getChildAt).first { it.findViewById<TextView>(R.id.from)?.text?.contains("Port") == true }
        journey.performClick()

        // nextStarted gives the Intent of the activity started by the click; !! fails the test if
        // none was started.
        val started = activity.nextStarted()!!
        assertEquals(WaitingRoomActivity::class.java.name, started.component!!.className)
        assertEquals("UJ:ALEX:1", started.getStringExtra(WaitingRoomActivity.INTENT_UJID))
    }

    @Test
    fun aNewAccountsTripsShowTheNoTripsMessage() {
        // A new account is created instead of signing in. The wait on legacyUser holds until
        // UserRepository has that user, before the menu is opened.
        app = RidesharingApp()
        AccountApp().newAccount()
        app.waitFor("the signed-in new user") { GlobalContext.get().get<UserRepository>().legacyUser }
        val (activity, menu) = MenuApp.openMenu()
        menu.tap(MenuIdentifier.TRIPS)
        app.waitFor("the trips screen") { activity.find<UserJourneysTabFragment>() }

        val empty = app.waitFor("the no-trips message") { activity.findViewById<View>(R.id.no_userjourneys)?.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(activity.getString(R.string.ridesharing_trips_empty), empty.findViewById<TextView>(R.id.summaryText).text.toString())
    }

    @Test
    fun theMenusCreateATripOpensCreateAnAdWhichRefusesAnUnknownPlace() {
        app = RidesharingApp().signIn()
        val (activity, menu) = MenuApp.openMenu()
        menu.tap(MenuIdentifier.CREATE_TRIP)
        val create = app.waitFor("the create-an-ad screen") { activity.find<CreateAdMenuFragment>() }

        create.fill("Palais", "Nowhere at all")
        create.requireView().findViewById<View>(R.id.create_ad_publish).performClick()

        // The refusal is the error_invalid_address toast. Afterwards the user's ads must still be
        // only the one already there, so nothing was created.
        app.waitFor("the refusal") { ShadowToast.getTextOfLatestToast()?.takeIf { it == activity.getString(R.string.error_invalid_address) } }
        assertEquals(listOf("8 Place du Marché → 45 Avenue des Dunes"), myAds())
    }

    @Test
    fun anAdDeletedElsewhereFailsToDeleteAndStaysListed() {
        val (activity, ridesharing) = ridesharingMenu()
        ridesharing.open(R.string.home_favorites_journeys)
        app.waitFor("the trips screen") { activity.find<UserJourneysTabFragment>() }.pager.currentItem = UserJourneysTabFragment.TAB_TYPE_ADS
        val ads = app.waitFor("the ads tab") { activity.find<AdListFragment>()?.view }
        val rows = ads.findViewById<ViewGroup>(R.id.ads_container)
        val row = app.waitFor("the user's ad") { rows.takeIf { it.childCount == 1 }?.getChildAt(0) }

        // deleted from another device meanwhile: the server no longer has it
        OkHttpClient().newCall(Request.Builder().url("${backend.server.url}InstantCore/v1/ads/AD:ALEX:1/").delete().build()).execute().close()
        row.findViewById<View>(R.id.ad_delete).performClick()

        // The failed delete must show error_generic, keep the single row and leave the empty-list
        // message hidden. takeIf yields null when the message is not visible, so assertNull passes
        // only while it stays hidden.
        app.waitFor("the failure") { ShadowToast.getTextOfLatestToast()?.takeIf { it == activity.getString(R.string.error_generic) } }
        assertEquals(1, rows.childCount)
        assertNull(ads.findViewById<TextView>(R.id.ads_message).takeIf { it.visibility == View.VISIBLE })
    }
}
