/*
 * This checked exception always carries the same fixed message. Throwers give no detail about the
 * location or the distance.
 */
package fr.nornetor.core.navigation.exceptions;

/**
 * Thrown when a location is too far from every usable segment of the current itinerary.
 */
public class NavigationOffTrackException extends Exception {

    public NavigationOffTrackException() {
        super("Location is off track");
    }
}
