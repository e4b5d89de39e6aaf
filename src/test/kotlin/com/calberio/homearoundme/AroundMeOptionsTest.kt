/*
 * Observes the grouped map options of AroundMeOptionsViewModel with a permanent observer, so items
 * always holds the latest list. The test waits for the bike switch to be on and checks that the
 * other filters are listed. It then calls the switch's own action and waits for a new list with
 * bike off, which shows the change went through the view model.
 */
package com.calberio.homearoundme

import androidx.lifecycle.Observer
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.homearoundme.ui.aroundme.v2.AroundMeOptionsViewModel
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendRule

/**
 * The map options list the network's map filters (each with a sublevel, as the stand-in's
 * types are all displayed); switching one off is kept, and the list shows it off.
 */
@RunWith(RobolectricTestRunner::class)
class AroundMeOptionsTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun switchingAFilterOffIsKept() {
        val app = HomeApp().launch()
        val viewModel = app.koin<AroundMeOptionsViewModel>()
        var items: List<SettingsItem> = emptyList()
        // observeForever needs no lifecycle owner and keeps observing for the rest of the test.
        viewModel.getGroupedOptions(app.activity).observeForever(Observer { items = it })

        fun bikeFilter() = items.filterIsInstance<SettingsItem.SwitchValue>().firstOrNull { it.id == "BIKE" }
        val bike = app.waitFor("the bike filter") { bikeFilter()?.takeIf { it.checked } }
        assertTrue(items.filterIsInstance<SettingsItem.SwitchValue>().map { it.id }.containsAll(listOf("PUBLICTRANSPORT", "PARK")))

        // The action is called directly with a fresh switch view, the way a tap would call it.
        bike.switchAction(bike, SwitchMaterial(app.activity))

        app.waitFor("the bike filter off") { bikeFilter()?.takeIf { !it.checked } }
    }
}
