/*
 * Eight compass directions as string values for an instruction's direction. Unlike the sibling
 * constant types, these values use mixed case, so any comparison must match that case.
 */
package fr.nornetor.core.itinerary;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ItineraryInstructionCardinalDirection {
    String North = "North";
    String NorthEast = "NorthEast";
    String East = "East";
    String SouthEast = "SouthEast";
    String South = "South";
    String SouthWest = "SouthWest";
    String West = "West";
    String NorthWest = "NorthWest";
}
