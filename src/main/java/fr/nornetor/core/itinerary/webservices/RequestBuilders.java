/*
 * This class has one static factory. Each call returns a new OkHttp Request.Builder, and callers
 * then add the URL and method.
 */
package fr.nornetor.core.itinerary.webservices;

import fr.nornetor.core.NornetorSdk;

import okhttp3.Request;

/**
 * Request builders carrying what every call to the routing API needs.
 */
public class RequestBuilders {

    /**
     * A builder that already holds the API key given to NornetorSdk.setup(); it throws when the
     * SDK has not been set up.
     */
    public static Request.Builder common() {
        return new Request.Builder()
                .header("X-Api-Key", NornetorSdk.getApiKey());
    }
}
