package com.`is`.android.views.user

import android.widget.EditText
import com.calberio.authentication.AccountApp
import com.calberio.authentication.domain.profile.GetRideSharingUserUseCase
import com.calberio.core.utilities.result.Result
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputLayout
import com.`is`.android.R
import com.`is`.android.views.user.profile.UserVehicleUpdateActivity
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
import stubs.backend.BackendRule

/** Job 60: the user's vehicle, added on the vehicle screen the vehicles list opens. */
@RunWith(RobolectricTestRunner::class)
class UserVehicleTest {

    @get:Rule
    val backend = BackendRule()

    private fun open(app: AccountApp): UserVehicleUpdateActivity {
        val activity = Robolectric.buildActivity(UserVehicleUpdateActivity::class.java).setup().visible().get()
        app.idle()
        return activity
    }

    private fun UserVehicleUpdateActivity.field(id: Int): EditText = findViewById<TextInputLayout>(id).editText!!

    @Test
    fun aNewVehicleIsSavedOnTheAccount() {
        val app = AccountApp().launch()
        app.newAccount()
        val screen = open(app)
        app.text(screen.field(R.id.textinputlayout_vehicle_brand), "Renault")
        app.text(screen.field(R.id.textinputlayout_vehicle_make), "Clio")
        app.text(screen.field(R.id.textinputlayout_vehicle_seats), "4")
        (screen.findViewById<ChipGroup>(R.id.chipGroup).getChildAt(3) as Chip).isChecked = true
        shadowOf(screen).clickMenuItem(R.id.valid)

        val vehicle = app.waitFor("the saved vehicle") {
            (runBlocking { app.koin<GetRideSharingUserUseCase>()(true) } as? Result.Success)?.data?.vehicles?.firstOrNull()
        }
        assertEquals("Renault", vehicle.brand)
        assertEquals(4, vehicle.nbSeats)
        assertEquals("#C62828", vehicle.color)
    }

    @Test
    fun emptyFieldsAreShownAndNothingIsSent() {
        val app = AccountApp().launch()
        app.newAccount()
        val screen = open(app)
        app.text(screen.field(R.id.textinputlayout_vehicle_brand), "Renault")
        shadowOf(screen).clickMenuItem(R.id.valid)
        app.idle()

        assertNotNull(screen.findViewById<TextInputLayout>(R.id.textinputlayout_vehicle_make).error)
        assertNotNull(screen.findViewById<TextInputLayout>(R.id.textinputlayout_vehicle_seats).error)
        val user = runBlocking { app.koin<GetRideSharingUserUseCase>()(true) }
        assertTrue((user as Result.Success).data.vehicles.isEmpty())
    }
}
