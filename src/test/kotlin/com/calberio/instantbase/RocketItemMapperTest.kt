/*
 * Builds RocketItem layouts by hand and maps them with toRocketItemFeature, without launching the
 * app, so only the application context is needed to resolve strings. The first test shows the row
 * shapes: a titled cards section gives a header followed by a horizontal carousel, and an untitled
 * single-card section gives one big card. The second shows the filtering: actions the app cannot
 * run are dropped, and a section left with no cards produces no rows, not even its header.
 */
package com.calberio.instantbase

import com.calberio.core.feature.rocket.CardItem
import com.calberio.core.feature.rocket.GoToAroundMe
import com.calberio.core.feature.rocket.HeaderItem
import com.calberio.core.feature.rocket.HorizontalRecyclerItem
import com.calberio.core.feature.rocket.ScanQrCode
import com.calberio.core.feature.rocket.TransportMode
import com.calberio.instantbase.rocket.data.toRocketItemFeature
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.layouts.RocketItem
import com.calberio.model.core.data.layouts.RocketService
import com.`is`.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * How the rocket layout becomes hub rows.
 */
@RunWith(RobolectricTestRunner::class)
class RocketItemMapperTest {

    /**
     * The mapper resolves section title keys such as rocket_section_transport into strings through
     * this context.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * A card with only its service and actions set; its other fields are null, so the tests depend
     * on nothing else.
     */
    private fun card(service: RocketService, vararg actions: RocketItem.Card.Action) =
        RocketItem.Card(null, null, actions.toList(), service, null)

    @Test
    fun sectionTitleLeadsItsCardsAndCardsGroupIntoACarousel() {
        val items = RocketItem(
            sections = listOf(
                RocketItem.Section.Cards(
                    "rocket_section_transport", null,
                    listOf(card(RocketService.BIKE, RocketItem.Card.Action.ScanQRCode("bikesharing", emptyList(), true)))
                ),
                RocketItem.Section.Card(null, null, card(RocketService.BUS, RocketItem.Card.Action.SelectSchedules)),
            )
        ).toRocketItemFeature(context)

        // The title key resolves to the string resource of the same name.
        assertEquals(context.getString(R.string.rocket_section_transport), (items[0] as HeaderItem).title)
        val scan = (items[1] as HorizontalRecyclerItem).items.single().actions.single() as ScanQrCode
        // The ScanQRCode action's bikesharing key maps to TransportMode.BIKESHARING.
        assertEquals(TransportMode.BIKESHARING, scan.transportMode)
        // A section without a title has no header, and its single card is shown big.
        assertEquals(3, items.size)
        assertTrue(items[2] is CardItem.Big)
    }

    @Test
    fun actionsTheAppCannotRunAreLeftOutAndEmptySectionsVanish() {
        val items = RocketItem(
            sections = listOf(
                RocketItem.Section.Cards(
                    "rocket_section_transport", null,
                    listOf(
                        card(
                            RocketService.PARK,
                            RocketItem.Card.Action.FilterHomeCategory("park", emptyList(), true),
                            RocketItem.Card.Action.FilterHomeCategory("NO_SUCH_CATEGORY", emptyList(), true),
                            // The MaaS forms are not part of this app.
                            RocketItem.Card.Action.CarSharingForm(emptyList(), true),
                        )
                    )
                ),
                RocketItem.Section.Cards("rocket_section_services", null, emptyList()),
            )
        ).toRocketItemFeature(context)

        // Two rows only, the transport section's header and carousel; the empty services section
        // adds none.
        assertEquals(2, items.size)
        // Of the card's three actions only the park filter is kept, since the unknown category and
        // the car sharing form are left out; single() proves that one action remains.
        val aroundMe = (items[1] as HorizontalRecyclerItem).items.single().actions.single() as GoToAroundMe
        // The lowercase category key maps to ProximityFilters.Category.PARK.
        assertEquals(ProximityFilters.Category.PARK, aroundMe.selectionType)
    }
}
