/*
 * Sends itinerary requests to the route backend over OkHttp and hands parsed results to an
 * ItineraryClientCallback. Both operations follow the same path. Each one checks its argument and
 * builds the URL from NornetorApiUrlBuilder.base() plus query flags. It wraps the URL with
 * RequestBuilders.common() and enqueues the call through the Firebase Performance OkHttp wrapper.
 * On response it decodes the JSON body with the shared Gson from GsonBuilders into a list of
 * Itinerary. The returned Call lets the caller cancel, and results arrive asynchronously rather
 * than on the calling thread.
 */
package fr.nornetor.core.itinerary.webservices;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.reflect.TypeToken;

import fr.nornetor.core.common.webservices.adapters.GsonBuilders;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryRequest;
import fr.nornetor.core.utils.Strings;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ItineraryClientOkHttp implements ItineraryClient {

    /**
     * Executes every request built here; supplied by the caller or created with default settings
     * by the no-argument constructor.
     */
    private OkHttpClient client;
    private NornetorApiUrlBuilder urlBuilder;


    public ItineraryClientOkHttp() {
        this(new OkHttpClient());
    }

    public ItineraryClientOkHttp(OkHttpClient client) {
        this(client, new NornetorApiUrlBuilder());
    }

    /**
     * The urlBuilder field is stored but URLs are built through the static
     * NornetorApiUrlBuilder.base(), so its host comes from static state.
     */
    public ItineraryClientOkHttp(OkHttpClient client, NornetorApiUrlBuilder urlBuilder) {
        this.client = client;
        this.urlBuilder = urlBuilder;
    }

    @Override
    public Call loadItineraries(ItineraryRequest itineraryRequest, ItineraryClientCallback<List<Itinerary>> callback) {

        // When the request is missing and a callback exists, the failure is reported synchronously
        // before any network work, and null is returned instead of a Call.
        if (itineraryRequest == null && callback != null) {
            callback.failure(null, new IllegalArgumentException("Parameter 'itineraryRequest' can not be null."));
            return null;
        }

        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // The whole request object is serialized as the POST body with the shared Gson, so its
        // serialization rules decide the JSON the server receives.
        final String requestBodyString = GsonBuilders.getInstance().toJson(itineraryRequest);
        // Flags are also sent as query parameters, stringified by concatenation, so true becomes
        // "true"; single_result is the inverse of alternatives, so alternatives=true sends
        // single_result=false.
        final HttpUrl httpUrl = NornetorApiUrlBuilder.base()
                .addQueryParameter("geometry", itineraryRequest.geometry + "")
                .addQueryParameter("instructions", itineraryRequest.instructions + "")
                .addQueryParameter("elevations", itineraryRequest.elevations + "")
                .addQueryParameter("single_result", !itineraryRequest.alternatives + "")
                .addQueryParameter("energy", itineraryRequest.energy + "")
                .build();
        final Request request = RequestBuilders.common()
                .url(httpUrl)
                .post(RequestBody.create(JSON, requestBodyString))
                .build();
        Call call = client.newCall(request);
        // Enqueued rather than executed, so this method returns at once; the Firebase wrapper
        // records network timing for the call before OkHttp runs it.
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call2, IOException e) {
                callback.failure(null, e);
            }

            @Override
            public void onResponse(Call call2, Response response) {
                if (response.isSuccessful()) {
                    try {
                        final String body = response.body().string();
                        // The TypeToken captures the generic ArrayList<Itinerary> type, which a
                        // class literal cannot express, so Gson builds Itinerary elements for the
                        // list.
                        final Type type = new TypeToken<ArrayList<Itinerary>>() {}.getType();
                        List<Itinerary> itineraryList = GsonBuilders.getInstance().fromJson(body, type);
                        if (callback != null) {
                            callback.success(itineraryList);
                        }
                    } catch (IOException | RuntimeException e) {
                        if (callback != null) {
                            callback.failure(response, new RuntimeException(response.code() + " : " + response.message(), e));
                        }
                    }
                } else {
                    if (callback != null) {
                        // Non-2xx status: the failure carries only the status line, e.g. a 404
                        // with message Not Found gives "404 : Not Found", plus the response for
                        // inspection.
                        callback.failure(response, new RuntimeException(response.code() + " : " + response.message()));
                    }
                }
            }
        });
        return call;
    }


    @Override
    public Call loadItineraryDetails(String id, ItineraryClientCallback<Itinerary> callback) {

        if (Strings.isNullOrEmpty(id) && callback != null) {
            callback.failure(null, new IllegalArgumentException("Parameter 'id' can not be null."));
            return null;
        }

        // The id becomes a path segment under computedroutes and every detail flag is forced to
        // true, e.g. id abc gives
        // .../api/v2/computedroutes/abc?geometry=true&instructions=true&elevations=true&energy=true.
        final HttpUrl httpUrl = NornetorApiUrlBuilder.base()
                .addPathSegment(id)
                .addQueryParameter("geometry", "true")
                .addQueryParameter("instructions", "true")
                .addQueryParameter("elevations", "true")
                .addQueryParameter("energy", "true")
                .build();
        final Request request = RequestBuilders.common()
                .url(httpUrl)
                .get()
                .build();

        Call call = client.newCall(request);
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call2, IOException e) {
                callback.failure(null, e);
            }

            @Override
            public void onResponse(Call call2, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        final String body = response.body().string();
                        // Details come back as a JSON array like the search result; only the first
                        // element is delivered, or null when the array is empty.
                        final Type type = new TypeToken<ArrayList<Itinerary>>() {}.getType();
                        List<Itinerary> itineraryList = GsonBuilders.getInstance().fromJson(body, type);
                        Itinerary itinerary = null;
                        if (itineraryList.size() > 0) {
                            itinerary = itineraryList.get(0);
                        }

                        if (callback != null) {
                            callback.success(itinerary);
                        }
                    } catch (IOException | RuntimeException e) {
                        if (callback != null) {
                            callback.failure(response, new RuntimeException(response.code() + " : " + response.message(), e));
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.failure(response, new RuntimeException(response.code() + " : " + response.message()));
                    }
                }
            }


        });

        return call;
    }
}
