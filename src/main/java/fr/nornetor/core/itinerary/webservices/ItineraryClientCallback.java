/*
 * Itinerary requests use this generic callback to report either a parsed value of type T or, on
 * failure, the OkHttp response and the throwable.
 */
package fr.nornetor.core.itinerary.webservices;

import okhttp3.Response;

/**
 * Result of an ItineraryClient call: exactly one of the two methods is called per request.
 *
 * @param <T> the parsed result type
 */
public interface ItineraryClientCallback<T> {

    void success(T response);

    /**
     * @param response the HTTP response when the server answered, null when no answer was read
     * @param throwable the cause of the failure
     */
    void failure(Response response, Throwable throwable);
}
