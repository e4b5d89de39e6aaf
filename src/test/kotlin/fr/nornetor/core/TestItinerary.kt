/*
 * Loads the routing server's sample answer from the test resources and parses it the same way the
 * client does, for tests that need a built Itinerary.
 */
package fr.nornetor.core

import com.google.gson.reflect.TypeToken
import fr.nornetor.core.common.webservices.adapters.GsonBuilders
import fr.nornetor.core.itinerary.Itinerary

/** The routing server's answer used by the tests: one bike section, Rue A north then Rue B east. */
object TestItinerary {
    /**
     * The resource is read once when the object is first used; the double bang fails if it is
     * missing from the classpath.
     */
    val json: String = TestItinerary::class.java.getResource("/fr/nornetor/core/itinerary.json")!!.readText()

    /** Parsed as ItineraryClientOkHttp parses an answer. */
    fun parse(): Itinerary =
        GsonBuilders.getInstance().fromJson<List<Itinerary>>(json, object : TypeToken<ArrayList<Itinerary>>() {}.type)[0]
}
