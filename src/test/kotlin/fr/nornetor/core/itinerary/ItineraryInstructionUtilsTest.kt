/*
 * Checks, under Robolectric with the app's resources, how instructions parsed from the test
 * itinerary read as sentences: plain or with bold HTML, relative or by cardinal direction. It also
 * checks which drawable one instruction type gets on screen, in a notification and on a watch
 * notification.
 */
package fr.nornetor.core.itinerary

import fr.nornetor.core.R
import fr.nornetor.core.TestItinerary
import fr.nornetor.core.itinerary.utils.ItineraryInstructionCardinalDirectionUtils
import fr.nornetor.core.itinerary.utils.ItineraryInstructionTypeUtils
import fr.nornetor.core.itinerary.utils.ItineraryInstructionUtils.toReadableCardinalDirectionHtmlString
import fr.nornetor.core.itinerary.utils.ItineraryInstructionUtils.toReadableCardinalDirectionString
import fr.nornetor.core.itinerary.utils.ItineraryInstructionUtils.toReadableHtmlString
import fr.nornetor.core.itinerary.utils.ItineraryInstructionUtils.toReadableString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ItineraryInstructionUtilsTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * These come from the first section of the itinerary parsed for this test instance, and the
     * tests below change these instruction objects in place.
     */
    private val instructions = TestItinerary.parse().sections[0].instructions

    @Test
    fun parsedInstructionsReadAsSentences() {
        assertEquals("Go straight on Rue A", toReadableString(context, instructions[0]))
        assertEquals("Turn right on <b>Rue B</b>", toReadableHtmlString(context, instructions[1]))
        assertEquals("You have reached your destination", toReadableString(context, instructions[2]))
        assertEquals("Head north on Rue A", toReadableCardinalDirectionString(context, instructions[0]))
        assertEquals("Head <b>east</b> on <b>Rue B</b>", toReadableCardinalDirectionHtmlString(context, instructions[1]))
    }

    @Test
    fun roadTypesExitsAndDirectionsFillTheTemplates() {
        // Instruction 1 loses its road name, so the sentence falls back on its road type, which
        // reads as cycleway.
        val turn = instructions[1].apply { type = "TURN_LEFT"; roadName = "" }
        assertEquals("a nameless cycleway is named by its type", "Turn left on cycleway", toReadableString(context, turn))

        val straight = instructions[0].apply { type = "GO_STRAIGHT"; roadName = null }
        assertEquals("Go straight ahead", toReadableString(context, straight))

        // This is the same object as straight above, so each apply keeps what earlier lines set,
        // and this road name stays for the next assertions. The plain sentence shows it as Rue
        // Jean Jaures, while the HTML and cardinal sentences keep the hyphen.
        val exit = instructions[0].apply { type = "ROUND_ABOUT_EXIT_2"; roadName = "Rue Jean-Jaures" }
        assertEquals("At the roundabout, take exit 2 on Rue Jean Jaures", toReadableString(context, exit))
        // Exit 1 reads as the 1st exit, while exit 2 above reads as exit 2.
        exit.type = "ROUND_ABOUT_EXIT_1"
        assertEquals("At the roundabout, take the 1st exit on <b>Rue Jean-Jaures</b>", toReadableHtmlString(context, exit))

        exit.cardinalDirection = ItineraryInstructionCardinalDirectionUtils.fromString("SW")
        assertEquals("Head south-west on Rue Jean-Jaures", toReadableCardinalDirectionString(context, exit))
    }

    @Test
    fun notificationsGetTheirOwnArrowIcons() {
        assertEquals(R.drawable.gv_ic_instruction_type_arrow_right, ItineraryInstructionTypeUtils.getResourceDrawable("TURN_RIGHT"))
        assertEquals(R.drawable.gv_ic_instruction_type_arrow_right_notif, ItineraryInstructionTypeUtils.getResourceDrawableForNotification("TURN_RIGHT"))
        assertEquals(R.drawable.gv_ic_instruction_type_arrow_right_notif_watch, ItineraryInstructionTypeUtils.getResourceDrawableForWatchNotification("TURN_RIGHT"))
    }
}
