/*
 * String values for the bike profile level, checked only at compile time through source retention.
 */
package fr.nornetor.core.itinerary;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ItineraryBikeProfile {
    String BEGINNER = "BEGINNER";
    String MEDIAN = "MEDIAN";
    String EXPERT = "EXPERT";
}
