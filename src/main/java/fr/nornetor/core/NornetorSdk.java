package fr.nornetor.core;

import android.content.Context;

import fr.nornetor.core.itinerary.webservices.NornetorApiUrlBuilder;
import fr.nornetor.core.itinerary.webservices.ItineraryClient;
import fr.nornetor.core.itinerary.webservices.ItineraryClientOkHttp;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.utils.Strings;

/**
 * Facade to the NornetorSDK
 */
public class NornetorSdk {

    /**
     * Stored only by setup(); release() clears context but keeps the key, so getApiKey() still
     * succeeds afterwards.
     */
    private static String apiKey = null;
    private static Context context = null;

    public static void setup(Context applicationContext, String nornetorApiKey) {

        if (applicationContext == null) throw new IllegalArgumentException("Context given to NornetorSdk.setup() must not be null");

        // Rejects null, empty and keys with any space, e.g. "abc def"; the key is echoed in quotes
        // so stray whitespace is visible.
        if (Strings.isNullOrEmpty(nornetorApiKey) || nornetorApiKey.contains(" ")) {
            throw new IllegalArgumentException("Your Nornetor API key is invalid : " + ((nornetorApiKey == null) ? "null" : ("'" + nornetorApiKey + "'")));
        }

        // Both fields are set only after all checks pass, so a failed call leaves earlier values
        // untouched.
        context = applicationContext;
        apiKey = nornetorApiKey;
    }

    public static void release() {

        context = null;
    }

    public static ItineraryClient getItineraryClient() {

        // A new client is created on every call.
        return new ItineraryClientOkHttp();
    }

    public static String getApiKey() {

        if (Strings.isNullOrEmpty(apiKey)) {
            throw new RuntimeException("Nornetor SDK has not been initialized, please call NornetorSdk.setup(your Nornetor API key)");
        }

        return apiKey;
    }

    /**
     * Gives a NavigationManager instance that can be used to perform navigation
     *
     * @param itineraryClient give your own custom implementation of ItineraryClient to customize the routing
     * @return the NavigationManager singleton
     */
    public static NavigationManager getNavigationManager(ItineraryClient itineraryClient) {
        // context is null before setup() or after release(); it is passed through as is.
        return NavigationManager.getInstance(context, itineraryClient);
    }

    public static NavigationManager getNavigationManager() {
        return getNavigationManager(getItineraryClient());
    }

    /**
     * Forces the SDK to use a test dedicated environment
     */
    public static void enableTestEnvironment() {

        NornetorApiUrlBuilder.enableTestEnvironment();
    }
}
