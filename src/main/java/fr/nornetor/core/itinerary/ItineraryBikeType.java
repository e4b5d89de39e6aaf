package fr.nornetor.core.itinerary;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The values exist only in source, for lint checks on plain String fields.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ItineraryBikeType {
    String REGULAR = "REGULAR";
    String SHARED = "SHARED";
}
