/*
 * String values for the type of road an instruction leads onto. They are kept only in source, so
 * the field itself can still hold any string.
 */
package fr.nornetor.core.itinerary;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ItineraryInstructionRoadType {
    String LANE = "LANE";
    String CYCLEWAY = "CYCLEWAY";
    String OPPOSITE = "OPPOSITE";
    String STEPS = "STEPS";
    String LIVINGSTREET = "LIVINGSTREET";
    String GREENWAY = "GREENWAY";
    String PRIMARY = "PRIMARY";
    String SECONDARY = "SECONDARY";
    String TERTIARY = "TERTIARY";
    String RESIDENTIAL = "RESIDENTIAL";
    String PEDESTRIAN = "PEDESTRIAN";
    String SERVICE = "SERVICE";
    String FOOTWAY = "FOOTWAY";
    String FERRY = "FERRY";
    String SHAREBUSWAY = "SHAREBUSWAY";
    String ZONE30 = "ZONE30";
    String NONE = "NONE";
}
