/*
 * Builds the base URL for computed-route requests from one static host string shared by every
 * instance.
 */
package fr.nornetor.core.itinerary.webservices;

import okhttp3.HttpUrl;

public class NornetorApiUrlBuilder {
    private static String server_host = "https://backend.bike-routes.example";

    public NornetorApiUrlBuilder() {}

    /**
     * Overwrites the static host, so constructing an instance changes the URLs for all clients.
     */
    public NornetorApiUrlBuilder(String _serverHost) {
        server_host = _serverHost;
    }

    /**
     * Copies the scheme, host, port and path of the host string, then appends
     * api/v2/computedroutes, so a host with path /backend yields /backend/api/v2/computedroutes.
     */
    static HttpUrl.Builder base() {
        HttpUrl parse = HttpUrl.parse(server_host);

        HttpUrl.Builder builder =
                new HttpUrl.Builder()
                        .scheme(parse.scheme())
                        .host(parse.host())
                        .port(parse.port());
        for (String s : parse.pathSegments()) {
            builder = builder.addPathSegment(s);
        }
        return builder
                .addPathSegment("api")
                .addPathSegment("v2")
                .addPathSegment("computedroutes")
                ;
    }

    public static void enableTestEnvironment() {
        server_host = "http://dev.bike-routes.example/backend";
    }

}
