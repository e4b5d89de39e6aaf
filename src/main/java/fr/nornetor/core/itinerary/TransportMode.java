/*
 * Source-only annotation whose two string constants name the bike and pedestrian transport modes.
 */
package fr.nornetor.core.itinerary;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface TransportMode {
    String BIKE = "BIKE";
    String PEDESTRIAN = "PEDESTRIAN";
}
