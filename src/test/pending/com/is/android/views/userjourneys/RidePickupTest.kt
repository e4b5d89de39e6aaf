package com.`is`.android.views.userjourneys

import android.content.Intent
import android.view.View
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.infrastructure.services.TrackingService
import com.`is`.android.views.userjourneys.navigation.MapNavigationActivity
import com.`is`.android.views.userjourneys.navigation.UserNavigation
import com.`is`.android.views.userjourneys.navigation.UserNavigationFragment
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendRule
import java.util.TimeZone

/**
 * Job 65, the pickup on the live map of a ride (taken out of RideNavigationTest, which runs with
 * the build, where it belongs back): the driver's tap on the passenger's page opens no dialog under
 * the test yet. The stand-in's RQ:THOMAS is ACCEPTED with no location, so bindView takes the branch
 * that sets the button's listener (UserJourneyActionListener). The tap does show its AlertDialog
 * (it is ShadowDialog's latest and only shown dialog), but after one idle of the main looper it is
 * no longer showing, with the map neither finishing nor destroyed; what dismisses it is not found
 * yet.
 */
@RunWith(RobolectricTestRunner::class)
class RidePickupTest {

    @get:Rule
    val backend = BackendRule()

    private val deviceZone = TimeZone.getDefault()

    @Before
    fun inTheNetworksZone() = TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"))

    @After
    fun backToTheDevicesZone() = TimeZone.setDefault(deviceZone)

    @Test
    fun theDriverConfirmsThePassengersPickupFromTheirPage() {
        val app = RidesharingApp().signIn()
        val map = app.open(MapNavigationActivity::class.java, navigationIntent(app))
        val page = app.waitFor("Thomas's page") {
            map.supportFragmentManager.fragments.filterIsInstance<UserNavigationFragment>()
                .firstOrNull { (it.userNavigation as? UserNavigation)?.user?.alias == "Thomas" && it.view != null }
        }
        val pickup = app.waitFor("the pickup button") { page.requireView().findViewById<View>(R.id.rideInButton).takeIf { it.visibility == View.VISIBLE } }
        pickup.performClick()
        val dialog = app.waitFor("the pickup dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        dialog.findViewById<View>(R.id.okButton).performClick()

        app.waitFor("the pickup on the server") {
            Contents.get().instantService.getUserJourneys(42, "UJ:ALEX:1").execute().body()!!
                .userjourneys.single().requests.single { it.id == "RQ:THOMAS" }.status.takeIf { it == "DRIVER_PICKED_UP" }
        }
    }

    private fun navigationIntent(app: RidesharingApp) =
        Intent(app.app, MapNavigationActivity::class.java)
            .putExtra(TrackingService.INTENT_ID_JOURNEY, "UJ:ALEX:1")
            .putExtra(TrackingService.INTENT_RIDESHARING_TYPE, "DRIVER")
}
