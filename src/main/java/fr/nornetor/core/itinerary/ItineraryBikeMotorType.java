/*
 * String values for the bike motor type. Source retention means the values are not checked at
 * runtime.
 */
package fr.nornetor.core.itinerary;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ItineraryBikeMotorType {
    String MID_DRIVE = "MID_DRIVE";
    String BELT_DRIVE = "BELT_DRIVE";
}
