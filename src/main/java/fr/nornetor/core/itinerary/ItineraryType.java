/*
 * Groups the string values that name kinds of itinerary as constants of a source-only annotation,
 * which leaves no trace in compiled classes.
 */
package fr.nornetor.core.itinerary;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ItineraryType {
    String DIRECT = "DIRECT";
    String BIS = "BIS";
    String RECOMMENDED = "RECOMMENDED";
    String FASTER = "FASTER";
    String SAFER = "SAFER";
    String VISIT = "VISIT";
    String RIDE = "RIDE";
}
