/*
 * Two Robolectric tests on line alerts that share one Line fixture. The first seeds preferences so
 * the start flow is skipped and waits for the device's alert subscription. It then switches the
 * line to favourite from its detail and follows the effect through the confirmation dialog, the
 * switch, the server's subscriptions and the favourites hub's lines tab. The second opens the
 * time-slot editor on two schedules and reads the day sections it builds.
 */
package com.`is`.android.views.disruptions

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.edit
import androidx.core.view.children
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.feature.PrivacyPolicy
import com.calberio.core.util.Feature
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.instantbase.model.line.Line
import com.`is`.android.R
import com.`is`.android.domain.alerting.AlertingCompat
import com.`is`.android.domain.alerting.AlertingLineSchedules
import com.`is`.android.domain.alerting.AlertingSchedule
import com.`is`.android.domain.alerting.AlertingSchedule.Day
import com.`is`.android.domain.alerting.AlertingSubscriberResponse
import com.`is`.android.views.disruptions.monitoring.EditTrafficMonitoringFragment
import com.`is`.android.views.disruptions.monitoring.MonitoringDaysSectionLayout
import com.`is`.android.views.favorites.FavoriteTabFragment
import com.`is`.android.views.favorites.favoritelines.FavoriteLinesListFragment
import com.`is`.android.views.schedules.stops.LineDetailTabFragment
import com.`is`.android.views.start.StartFlowHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendRule

/**
 * A line made a favourite from the switch of its detail, with the alert confirmation and
 * the device's alert subscription to it, which its row in the favourites shows; the alert time slots of a favourite line, split between
 * week days and the week end (a slot of every day shows in both, and a section takes at most two
 * slots).
 */
@RunWith(RobolectricTestRunner::class)
class FavouriteLineAlertsTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * The id B1 is what the subscription check expects, and the short name 1 is what the
     * confirmation message carries.
     */
    private val line = Line().apply { id = "B1"; sname = "1"; lname = "Marché Central - Les Dunes"; mode = "BUS"; subnetworkname = "Bus" }

    @Test
    fun aLineFollowedFromItsDetailIsConfirmedKeptAndSubscribedTo() {
        // a user past the start flow (consent given, onboarding seen): the start makes the device a subscriber of the alerts
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit(commit = true) {
            // Written with commit = true, which writes synchronously, so the values are stored
            // before TrafficApp launches the activity that reads them.
            putBoolean(StartFlowHelper.FIRST_LAUNCH_PREF, false)
            putLong(PrivacyPolicy.PrivacyCheckFragment.INITIAL_TRACKERS_ASKED, 1L)
        }
        val app = TrafficApp().launch()
        // hasSubscribed is a Boolean, and takeIf { it } maps false to null, so waitFor polls until
        // the subscription exists.
        app.waitFor("the device's alert subscriber") { AlertingCompat.hasSubscribed(app.app).takeIf { it } }
        // as a row of the lines list opens it
        LineDetailTabFragment.showFragment(app.activity, line)
        val switch = app.waitFor("the favourite switch") {
            // The search runs depth first under the first FavoriteLineDisruptionLayout. isShown
            // also requires every ancestor to be visible, so a switch that exists but is hidden is
            // not taken.
            with(app) { app.activity.binding.root.firstOf<FavoriteLineDisruptionLayout>()?.firstOf<SwitchCompat>() }?.takeIf { it.isShown }
        }
        // Precondition: the line starts as no favourite, so the click below adds it rather than
        // removes it.
        assertFalse(switch.isChecked)

        switch.performClick()

        val confirmation = app.waitFor("the confirmation") {
            // Only dialogs still showing are read, and only a message ending with the added text
            // matches, so earlier dialogs are ignored.
            ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.findViewById<TextView>(android.R.id.message)?.text?.toString() }
                .firstOrNull { it.endsWith(app.app.getString(R.string.alert_traffic_monitoring_added_text)) }
        }
        // The message must end with a space, the short name 1, a newline and the added text. The
        // whole message is the failure label.
        assertTrue(confirmation, confirmation.endsWith(" 1\n" + app.app.getString(R.string.alert_traffic_monitoring_added_text)))
        // on, as the stored favourite lines now read
        app.waitFor("the switch on") { switch.isChecked.takeIf { it } }
        // the device's subscriber on the server follows the line
        var subscriber: AlertingSubscriberResponse? = null
        // fetchSubscriptions answers through a callback. The lambda stores the response in the
        // captured variable, which waitFor then polls until it is set.
        AlertingCompat.fetchSubscriptions({ subscriber = it })
        // Exactly one subscription, and it is to B1.
        assertEquals(listOf("B1"), app.waitFor("the subscriber") { subscriber }.subscriptions.map { it.line?.id })

        // its row in the favourites' lines tab shows its alerts, on
        app.activity.navController.navigateToFeatureFragment(Feature.Favorites.FAVORITE_TAB_FRAGMENT)
        // Requiring a view ensures the hub's onCreateView has run before its pager is touched.
        val hub = app.waitFor("the favourites") { (app.activity.navController.currentFragment as? FavoriteTabFragment)?.takeIf { it.view != null } }
        // Page 1 is the lines tab, since places come first, as FavouritesJobsTest asserts.
        hub.pager.currentItem = 1
        val row = app.waitFor("the line's row") {
            // Whichever FavoriteLinesListFragment has a view supplies the first laid-out child of
            // its results list. The value stays null until that child exists.
            hub.childFragmentManager.fragments.filterIsInstance<FavoriteLinesListFragment>().firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.results_list)?.getChildAt(0) }
        }
        // Both the monitoring layout and its icon must be on screen, which shows that the row
        // reflects the alerts being on.
        assertTrue(row.findViewById<View>(R.id.monitorings_layout).isShown && row.findViewById<View>(R.id.monitoring_icon).isShown)
    }

    @Test
    fun timeSlotsAreSplitBetweenWeekDaysAndTheWeekEnd() {
        val app = TrafficApp().launch()
        // The five working days, reused for both slots.
        val week = listOf(Day.MONDAY, Day.TUESDAY, Day.WEDNESDAY, Day.THURSDAY, Day.FRIDAY)
        // The 07:00–09:00 slot runs on week days only. The 12:00–13:00 slot runs all seven days,
        // so it belongs to both sections.
        val slots = AlertingLineSchedules(line, listOf(
            AlertingSchedule(week, "07:00", "09:00"),
            AlertingSchedule(week + Day.SATURDAY + Day.SUNDAY, "12:00", "13:00"),
        ))

        // as the favourite lines list opens it
        app.activity.navController.navigate(EditTrafficMonitoringFragment.newInstance(slots, line, "fav-B1"))
        // Requiring a view means the sections have been inflated before they are read.
        val screen = app.waitFor("the time slots") { (app.activity.navController.currentFragment as? EditTrafficMonitoringFragment)?.takeIf { it.view != null } }

        // Only direct children of type MonitoringDaysSectionLayout count, so other content in the
        // container is skipped.
        val sections = screen.requireView().findViewById<ViewGroup>(R.id.content_edit_traffic_monitoring)
            .children.filterIsInstance<MonitoringDaysSectionLayout>().toList()
        assertEquals(listOf("Monday to Friday", "Saturday and Sunday"), sections.map { it.findViewById<TextView>(R.id.title).text.toString() })
        // week days: both slots, and no room for a third
        assertEquals(listOf("From 07:00 to 09:00", "From 12:00 to 13:00"), slotTexts(sections[0]))
        // With both slots present the count is three, the same as the week end's one slot plus its
        // add row, so no add row was appended here.
        assertEquals(3, sections[0].childCount)
        // week end: the every-day slot, and the row to add another
        assertEquals(listOf("From 12:00 to 13:00"), slotTexts(sections[1]))
        assertEquals(3, sections[1].childCount)
    }

    /**
     * Each child is searched for R.id.text, and children without it give null and are dropped. The
     * title, under R.id.title, is therefore not counted.
     */
    private fun slotTexts(section: ViewGroup): List<String> =
        section.children.mapNotNull { it.findViewById<TextView>(R.id.text)?.text?.toString() }.toList()
}
