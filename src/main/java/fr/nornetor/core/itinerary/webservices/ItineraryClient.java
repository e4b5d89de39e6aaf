package fr.nornetor.core.itinerary.webservices;

import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryRequest;

import java.util.List;

import okhttp3.Call;

/**
 * Both methods run asynchronously and report through the callback; the returned Call can be used
 * to cancel.
 */
public interface ItineraryClient {

    /**
     * Load itineraries.
     * @param itineraryRequest The itinerary request.
     * @param callback The callback.
     * @return The OkHttp3 Request Call.
     */
    Call loadItineraries(ItineraryRequest itineraryRequest, ItineraryClientCallback<List<Itinerary>> callback);

    /**
     * Load itinerary details
     * @param id The itinerary internal id.
     * @param callback The callback.
     * @return The OkHttp3 Request Call.
     */
    Call loadItineraryDetails(String id, ItineraryClientCallback<Itinerary> callback);
}
