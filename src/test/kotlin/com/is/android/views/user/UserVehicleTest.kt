/*
 * Drives the profile's vehicles card and the vehicle screen it starts through a running
 * AccountApp, then checks the result against the ridesharing user fetched again from the server.
 * Each test creates a fresh account, reaches the card through vehiclesCard, opens the screen
 * through open, fills or clears fields, and checks both the stored user and the card's rows. The
 * helpers re-read the view tree on every waitFor round, because the card and its rows may appear
 * only after the profile loads. The server behind BackendRule is the only shared state.
 */
package com.`is`.android.views.user

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.calberio.authentication.AccountApp
import com.calberio.authentication.domain.profile.GetRideSharingUserUseCase
import com.calberio.authentication.ui.profile.display.UserProfileTabFragment
import com.calberio.core.utilities.result.Result
import com.calberio.menu.menu.domain.MenuTargets
import com.calberio.model.authentication.data.user.Vehicle
import com.calberio.repository.authentication.data.vehicle.VehicleRepository
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout
import com.`is`.android.R
import com.`is`.android.views.user.profile.UserVehicleItem
import com.`is`.android.views.user.profile.UserVehicleUpdateActivity
import com.`is`.android.views.user.profile.UserVehicleView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendRule

/** The user's vehicles on the profile's card, added and deleted on the vehicle screen the card opens. */
@RunWith(RobolectricTestRunner::class)
class UserVehicleTest {

    /**
     * Supplies the server the app's repositories answer from; every stored-vehicle check reads
     * back from it.
     */
    @get:Rule
    val backend = BackendRule()

    /** The vehicles card of the profile, which the menu's account entry opens. */
    private fun vehiclesCard(app: AccountApp): UserVehicleView {
        // Navigates only when the profile tab is not already shown, so a second call, for example
        // after returning from the vehicle screen, keeps the same tab rather than stacking another
        // one.
        if (app.nav.currentFragment !is UserProfileTabFragment) {
            // The double bang fails the test at once if the registered-user menu target carries no
            // fragment navigation.
            val target = MenuTargets.registeredUser.fragmentNavigation!!
            // The fragment is created by reflection, so its class must keep a public no-argument
            // constructor.
            app.nav.navigate(target.fragment.java.newInstance(), target.bundle)
        }
        val tab: UserProfileTabFragment = app.screen()
        return app.waitFor("the vehicles card") {
            // A RecyclerView binds no children until it is laid out, so each round measures it
            // with unspecified zero specs and lays it out on a 1080 by 1920 frame before its cards
            // are searched.
            val list = tab.requireView().findViewById<RecyclerView>(R.id.profileCardsRecycler).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
            (0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).findViewById<UserVehicleView>(R.id.vehicleView) }
        }
    }

    /**
     * Only children that are UserVehicleItem count as rows; any other child of the list is
     * skipped, so an empty list and a list of other views both give no rows.
     */
    private fun rows(card: UserVehicleView) = card.findViewById<LinearLayout>(R.id.view_vehicles).let { list ->
        (0 until list.childCount).mapNotNull { list.getChildAt(it) as? UserVehicleItem }
    }

    /** The vehicle screen that a tap on [view] of the card starts. */
    private fun open(app: AccountApp, view: View): UserVehicleUpdateActivity {
        // The click only records the started intent, so it must come before nextStartedActivity is
        // read.
        app.click(view)
        val intent = shadowOf(app.activity).nextStartedActivity
        // The activity is built from that recorded intent, so it receives the same extras the card
        // sent, such as the chosen vehicle when a row is clicked.
        val activity = Robolectric.buildActivity(UserVehicleUpdateActivity::class.java, intent).setup().visible().get()
        // Runs the main-looper work queued while the screen was created, such as its prefilled
        // fields.
        app.idle()
        return activity
    }

    /**
     * Fails on the double bang if the layout with that id holds no EditText.
     */
    private fun UserVehicleUpdateActivity.field(id: Int): EditText = findViewById<TextInputLayout>(id).editText!!

    /**
     * Asks the use case to refresh. Anything but a success gives null, so waitFor keeps retrying,
     * and the double-bang calls below fail the test.
     */
    private fun storedVehicles(app: AccountApp): List<Vehicle>? =
        (runBlocking { app.koin<GetRideSharingUserUseCase>()(true) } as? Result.Success)?.data?.vehicles

    @Test
    fun aVehicleAddedFromTheProfileIsSavedAndListed() {
        // Each test launches its own app and account, so vehicles from one test never reach
        // another.
        val app = AccountApp().launch()
        app.newAccount()
        val screen = open(app, vehiclesCard(app).findViewById(R.id.button_add_vehicle))
        app.text(screen.field(R.id.textinputlayout_vehicle_brand), "Renault")
        app.text(screen.field(R.id.textinputlayout_vehicle_make), "Clio")
        app.text(screen.field(R.id.textinputlayout_vehicle_seats), "4")
        (screen.findViewById<ChipGroup>(R.id.chipGroup).getChildAt(3) as Chip).isChecked = true
        // Triggers the toolbar's valid item, which is how the screen starts its save.
        shadowOf(screen).clickMenuItem(R.id.valid)

        // Retries until the refreshed user holds at least one vehicle, because the save completes
        // asynchronously.
        val vehicle = app.waitFor("the saved vehicle") { storedVehicles(app)?.firstOrNull() }
        assertEquals("Renault", vehicle.brand)
        assertEquals(4, vehicle.nbSeats)
        // The colour comes from the fourth chip checked above, so changing the chip order changes
        // this expected value.
        assertEquals("#C62828", vehicle.color)

        app.backFromAnotherActivity()
        // The card is looked up again on each round, and exactly one row must be present; zero
        // rows or two rows both keep it waiting.
        val row = app.waitFor("the vehicle's row") { rows(vehiclesCard(app)).singleOrNull() }
        assertEquals("Renault", row.vehicle.brand)
    }

    @Test
    fun aVehicleDeletedFromTheProfileLeavesTheAccountAndTheStoredUser() {
        val app = AccountApp().launch()
        app.newAccount()
        // Adds the vehicle through the repository directly, so the delete test does not depend on
        // the add screen.
        runBlocking { app.koin<VehicleRepository>().addVehicle(Vehicle(0, null, "Peugeot", "208", "#1565C0", 3)) }
        val row = app.waitFor("the vehicle's row") { rows(vehiclesCard(app)).singleOrNull() }
        // Opening from the row, not the add button, gives a screen already filled with this
        // vehicle, which the brand check proves.
        val screen = open(app, row)
        assertEquals("Peugeot", screen.field(R.id.textinputlayout_vehicle_brand).text.toString())

        app.click(screen.findViewById(R.id.button_delete_vehicle))

        // An empty list ends the wait. A list that still holds the vehicle, or a failed fetch
        // giving null, keeps it polling.
        app.waitFor("the vehicle gone from the stored user") { storedVehicles(app)?.takeIf { it.isEmpty() } }
        app.backFromAnotherActivity()
        // The card must come back with no rows, which shows the deletion also reached the card's
        // data and not only the server.
        app.waitFor("the card without it") { vehiclesCard(app).takeIf { rows(it).isEmpty() } }
    }

    @Test
    fun aVehicleTheServerRefusesLeavesTheScreenToTryAgain() {
        val app = AccountApp().launch()
        app.newAccount()
        val screen = open(app, vehiclesCard(app).findViewById(R.id.button_add_vehicle))
        app.text(screen.field(R.id.textinputlayout_vehicle_brand), "Renault")
        app.text(screen.field(R.id.textinputlayout_vehicle_make), "Clio")
        // Zero seats passes the screen's empty-field checks but is what the server refuses.
        app.text(screen.field(R.id.textinputlayout_vehicle_seats), "0")
        shadowOf(screen).clickMenuItem(R.id.valid)

        // no seats: the server answers 400, the progress closes and the save can be tried again
        val progress = ShadowDialog.getLatestDialog()
        // The dialog is captured before waiting, so the wait follows that same progress dialog
        // even if another one opens later.
        app.waitFor("the progress closed") { progress.takeIf { !it.isShowing } }
        // The valid item is enabled again, so the user can retry the save.
        assertTrue(screen.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.valid).isEnabled)
        assertTrue(storedVehicles(app)!!.isEmpty())
    }

    @Test
    fun emptyFieldsAreShownAndNothingIsSent() {
        val app = AccountApp().launch()
        app.newAccount()
        val screen = open(app, vehiclesCard(app).findViewById(R.id.button_add_vehicle))
        app.text(screen.field(R.id.textinputlayout_vehicle_brand), "Renault")
        // Only the brand is filled, so validation must stop the save before any request is sent.
        shadowOf(screen).clickMenuItem(R.id.valid)
        // Lets the screen's validation run before the errors are read.
        app.idle()

        // A non-null error on the layout is what the user sees under the empty field.
        assertNotNull(screen.findViewById<TextInputLayout>(R.id.textinputlayout_vehicle_make).error)
        assertNotNull(screen.findViewById<TextInputLayout>(R.id.textinputlayout_vehicle_seats).error)
        assertTrue(storedVehicles(app)!!.isEmpty())
    }
}
