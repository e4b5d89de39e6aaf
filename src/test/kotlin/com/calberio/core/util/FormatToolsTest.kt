package com.calberio.core.util

import android.app.Application
import androidx.preference.PreferenceManager
import com.calberio.core.R
import com.calberio.core.util.date.CoreFormatTools
import com.calberio.core.util.date.CoreFormatTools.DurationDepth
import com.calberio.core.util.date.formatDurationToDisplay
import com.calberio.sdk.tools.date.ElapsedPeriod
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/**
 * The duration, distance and environment helpers that the schedule, route and menu screens show.
 */
@RunWith(RobolectricTestRunner::class)
class FormatToolsTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val res = app.resources

    @Test
    fun `durations are written in days, hours and minutes up to the depth asked`() {
        assertEquals("1h05", CoreFormatTools.formatDurationToDisplay(3900, res).toString())
        assertEquals("1d 1h", CoreFormatTools.formatDurationToDisplay(90000, res).toString())
        // At hour depth the days turn into hours; at minute depth everything is minutes.
        assertEquals("25h", CoreFormatTools.formatDurationToDisplay(90000, res, DurationDepth.Hour).toString())
        assertEquals("65 min", CoreFormatTools.formatDurationToDisplay(3900, res, DurationDepth.Minute).toString())
        assertEquals("12min", 720.formatDurationToDisplay(res).toString())
        assertEquals("<1 min", formatDurationToDisplay(30, res).toString())
    }

    /** A whole number of hours at minute depth, as the next departures show a wait of an hour. */
    @Test
    fun `a whole hour at minute depth is written in minutes`() {
        assertEquals("60 min", CoreFormatTools.formatDurationToDisplay(3600, res, DurationDepth.Minute).toString())
    }

    /** Two times past asked before either is read, as for two rows of a list. */
    @Test
    fun `each elapsed period keeps its own hours`() {
        val now = System.currentTimeMillis()
        val twoHoursAgo = ElapsedPeriod.fromTimestamp(now - TimeUnit.HOURS.toMillis(2))
        val threeHoursAgo = ElapsedPeriod.fromTimestamp(now - TimeUnit.HOURS.toMillis(3))
        assertEquals(2L, twoHoursAgo.deltaHours)
        assertEquals(3L, threeHoursAgo.deltaHours)
    }

    @Test
    fun `distances and next departures`() {
        assertEquals(" 500 m", FormatTools.formatDistance(app, 500))
        assertEquals("1.5 km", FormatTools.formatDistance(app, 1500, false))
        assertEquals(" ", FormatTools.formatDistance(app, 0))
        assertEquals("45", FormatTools.formatNextDepartureFormat(45, "h"))
        assertEquals("2h05", FormatTools.formatNextDepartureFormat(125, "h"))
        assertEquals("1h02", FormatTools.formatMinutes(3725, "h"))
    }

    @Test
    fun `the environment follows the server address chosen in the settings`() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        prefs.edit().putString("KEY_ADDRESS_IP_CUSTOM_2", app.getString(R.string.server_address_default_qa)).commit()
        assertEquals("qa", app.getStringByEnv("dev", "qa", "preprod", "prod"))
        // A matched environment without a value falls back to prod, and so does an unknown server.
        assertEquals("prod", app.getStringByEnv("dev", null, "preprod", "prod"))
        prefs.edit().putString("KEY_ADDRESS_IP_CUSTOM_2", "http://127.0.0.1:8080/").commit()
        assertEquals("prod", app.getStringByEnv("dev", "qa", "preprod", "prod"))
    }
}
