/*
 * This checked exception offers two prebuilt static instances for the builder's failure cases. The
 * public constructor serves any other message.
 */
package fr.nornetor.core.itinerary.exceptions;

/**
 * Thrown by ItineraryRequest.Builder.build() when the request misses what the server requires.
 */
public class RequestBuidlerException extends Exception {

    /**
     * These are shared instances, so their stack trace is recorded once, when the class loads, and
     * not where they are thrown.
     */
    public static final RequestBuidlerException NotEnougthWaypoints =
            new RequestBuidlerException("An itinerary request needs at least two waypoints (origin and destination)");

    public static final RequestBuidlerException InvalidTransportMode =
            new RequestBuidlerException("An itinerary request needs at least one transport mode");

    public RequestBuidlerException(String message) {
        super(message);
    }
}
