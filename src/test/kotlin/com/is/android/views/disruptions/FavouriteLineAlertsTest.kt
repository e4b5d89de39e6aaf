package com.`is`.android.views.disruptions

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.calberio.instantbase.model.line.Line
import com.`is`.android.R
import com.`is`.android.domain.alerting.AlertingLineSchedules
import com.`is`.android.domain.alerting.AlertingSchedule
import com.`is`.android.domain.alerting.AlertingSchedule.Day
import com.`is`.android.domain.favorites.FavoritesManager
import com.`is`.android.views.disruptions.monitoring.EditTrafficMonitoringFragment
import com.`is`.android.views.disruptions.monitoring.MonitoringDaysSectionLayout
import com.`is`.android.views.disruptions.viewmodel.FavoriteLineDisruptionViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/**
 * Job 42: a line made a favourite from its switch, with the alert confirmation; the alert time
 * slots of a favourite line, split between week days and the week end (a slot of every day shows in
 * both, and a section takes at most two slots).
 */
@RunWith(RobolectricTestRunner::class)
class FavouriteLineAlertsTest {

    @get:Rule
    val backend = BackendRule()

    private val line = Line().apply { id = "B1"; sname = "1"; lname = "Marché Central - Les Dunes"; mode = "BUS"; subnetworkname = "Bus" }

    @Test
    fun aLineMadeFavouriteIsConfirmedAndKept() {
        val app = TrafficApp().launch()
        val viewModel = app.activity.getViewModel<FavoriteLineDisruptionViewModel>()
        val switch = FavoriteLineDisruptionLayout(app.activity).apply { isToggle = true }

        viewModel.onFavoriteLineAdd(switch, line)

        val dialog = app.waitFor("the confirmation") { viewModel.displayDialog.value }
        assertTrue(dialog.message, dialog.message.endsWith(" 1\n" + app.app.getString(R.string.alert_traffic_monitoring_added_text)))
        val favourites = app.koin<FavoritesManager>().favoriteLines
        favourites.observeForever { }
        assertEquals(listOf("B1"), app.waitFor("the favourite lines") { favourites.value?.data?.map { it.id }?.takeIf { it.isNotEmpty() } })
        assertEquals(false, switch.isToggle)
    }

    @Test
    fun timeSlotsAreSplitBetweenWeekDaysAndTheWeekEnd() {
        val app = TrafficApp().launch()
        val week = listOf(Day.MONDAY, Day.TUESDAY, Day.WEDNESDAY, Day.THURSDAY, Day.FRIDAY)
        val slots = AlertingLineSchedules(line, listOf(
            AlertingSchedule(week, "07:00", "09:00"),
            AlertingSchedule(week + Day.SATURDAY + Day.SUNDAY, "12:00", "13:00"),
        ))

        // as the favourite lines list opens it
        app.activity.navController.navigate(EditTrafficMonitoringFragment.newInstance(slots, line, "fav-B1"))
        val screen = app.waitFor("the time slots") { (app.activity.navController.currentFragment as? EditTrafficMonitoringFragment)?.takeIf { it.view != null } }

        val sections = screen.requireView().findViewById<ViewGroup>(R.id.content_edit_traffic_monitoring)
            .children.filterIsInstance<MonitoringDaysSectionLayout>().toList()
        assertEquals(listOf("Monday to Friday", "Saturday and Sunday"), sections.map { it.findViewById<TextView>(R.id.title).text.toString() })
        // week days: both slots, and no room for a third
        assertEquals(listOf("From 07:00 to 09:00", "From 12:00 to 13:00"), slotTexts(sections[0]))
        assertEquals(3, sections[0].childCount)
        // week end: the every-day slot, and the row to add another
        assertEquals(listOf("From 12:00 to 13:00"), slotTexts(sections[1]))
        assertEquals(3, sections[1].childCount)
    }

    private fun slotTexts(section: ViewGroup): List<String> =
        section.children.mapNotNull { it.findViewById<TextView>(R.id.text)?.text?.toString() }.toList()
}
