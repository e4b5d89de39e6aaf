/*
 * Checks, under Robolectric, texts the app builds from its resources: the server root its
 * InstantCore v3 requests use when no custom address is stored, and the dates, prices, seat counts
 * and bike counts it shows. The first test clears the custom-address key before building a request
 * through the Koin graph, so the URL comes from the initial resource and not from anything an
 * earlier run stored. The request is only read from the call's request(), never executed.
 */
package com.`is`.android

import android.app.Application
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.calberio.model.core.data.type.StringResource
import com.calberio.repository.core.api.InstantCoreServiceV3
import com.calberio.repository.core.util.getStoredServerAddress
import com.calberio.route.ui.result.ResultDatabindingAdapters
import com.calberio.route.ui.result.getPriceWithCurrency
import com.calberio.webservice.core.data.CheckDataRequest
import com.`is`.android.tools.date.DateTools
import com.`is`.android.views.home.bottomsheet.adapter.HomeDataBindingAdapters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.GregorianCalendar

/**
 * Texts the code reads as an address or a pattern, and texts it formats a value into. No
 * backend rule here: the app has no stored server address, and nothing is sent.
 */
@RunWith(RobolectricTestRunner::class)
class AppTextsTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun `with no stored address the app's requests go to the initial server root`() {
        // no address stored, in the preferences the app reads (Parameters keeps the first ones of the JVM)
        Parameters.getSharedPreferences(app).edit().remove("KEY_ADDRESS_IP_CUSTOM_2").commit()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        val root = app.getString(R.string.server_address_initial)

        // the request the app's InstantCore v3 service builds, read before it would be sent
        val url = GlobalContext.get().get<InstantCoreServiceV3>().checkData(1, CheckDataRequest()).request().url
        // The network id passed to checkData, here 1, becomes the path segment after "networks".
        assertEquals("${root}InstantCore/v3/networks/1/checkData", url.toString())
        assertEquals("https", url.scheme)
        // the fallback is not stored: an address chosen later in the settings takes its place
        assertEquals(root, prefs.getStoredServerAddress(app.resources))
        assertNull(Parameters.getSharedPreferences(app).getString("KEY_ADDRESS_IP_CUSTOM_2", null))
    }

    @Test
    fun `date patterns and formatted values read as words`() {
        // the home's active trips header and a saved journey's departure
        assertEquals("Tuesday 5 March", DateTools.getReadableDateAsString("2024-03-05", "yyyy-MM-dd", R.string.active_trip_date_time_format, app))
        // GregorianCalendar months start at 0, so month 2 is March: this date renders as
        // 05/03/2099 and 14:05 as "14h05".
        val departure = TextView(app).apply { with(HomeDataBindingAdapters) { departureDate(GregorianCalendar(2099, 2, 5, 14, 5).time) } }
        assertEquals("Leaves at 14h05 on 05/03/2099", departure.text.toString())

        // a journey's price, a ride hailing's seats and a station's bikes
        assertEquals("1.70 €", getPriceWithCurrency(app.resources, "EUR", 170))
        // nbSeats is a binding adapter that sets the text on the view it is given, so its output
        // is read from the TextView.
        val seats = TextView(app).apply { ResultDatabindingAdapters.nbSeats(this, 3) }
        assertEquals("3 seats", seats.text.toString())
        // A quantity of 1 picks the plural resource's singular form, "1 bike".
        assertEquals("1 bike", StringResource(R.plurals.bikes_count, 1).getString(app).toString())
    }
}
