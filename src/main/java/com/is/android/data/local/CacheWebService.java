/*
 * Caches one query string per network and service in SharedPreferences, keyed as
 * networkId|service, for example 12|LINES. init must run first, since every other method reads the
 * static context it sets. NETWORK entries live in their own preferences file and all other
 * services share one, so the service suffix in the key keeps them apart.
 */
package com.is.android.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.calberio.log.Timber;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CacheWebService {

    /**
     * SOURCE retention makes this a lint check only; at runtime any string is accepted and used as
     * part of the key.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({STOPAREAS_PT_SCHEDULES, STOPAREAS_TER_SCHEDULES, LINES, AIRPORTS, PARKS, PARKANDRIDE, RSPARKS, BIKE, NETWORK})
    public @interface ServiceCache{}

    public static final String STOPAREAS_PT_SCHEDULES = "STOPAREAS_PT_SCHEDULES";
    public static final String STOPAREAS_TER_SCHEDULES = "STOPAREAS_TER_SCHEDULES";
    public static final String LINES = "LINES";
    public static final String AIRPORTS = "AIRPORTS";
    public static final String PARKS = "PARKS";
    public static final String PARKANDRIDE = "PARKANDRIDE";
    public static final String RSPARKS = "RSPARKS";
    public static final String BIKE = "BIKE";
    public static final String NETWORK = "NETWORK";

    private static final String QUERY_RESULTS_NETWORK = "query_results_network";
    private static final String QUERY_RESULTS = "query_results";
    private static Context context;


    public static void init(Context context) {
        // The application context is kept so the static field does not hold on to the caller's
        // context.
        CacheWebService.context = context.getApplicationContext();
    }

    private static SharedPreferences getQueryResults(@ServiceCache String webServiceCache) {
        if (NETWORK.equals(webServiceCache))
            return context.getSharedPreferences(QUERY_RESULTS_NETWORK, Context.MODE_PRIVATE);
        else
            return context.getSharedPreferences(QUERY_RESULTS, Context.MODE_PRIVATE);

    }

    public static void addQuery(int networkId, @ServiceCache String webServiceCache, String query) {
        // Null or empty queries are not stored; the exception is only logged, not thrown, and any
        // earlier entry stays.
        if (query != null && !query.isEmpty()) {
            SharedPreferences queryResults = getQueryResults(webServiceCache);
            SharedPreferences.Editor editor = queryResults.edit();
            editor.putString(networkId + "|" + webServiceCache, query);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply();
        } else {
            Timber.w(new Exception(webServiceCache + "for networkId " + networkId + " not added"));
        }
    }

    public static void removeQuery(int networkId, @ServiceCache String webServiceCache) {
        SharedPreferences queryResults = getQueryResults(webServiceCache);
        SharedPreferences.Editor editor = queryResults.edit();
        editor.remove(networkId + "|" + webServiceCache);
        editor.apply();
    }

    @Nullable
    public static String getQueryResult(int networkId, @ServiceCache String cache) {
        SharedPreferences queryResults = getQueryResults(cache);
        // Returns null when nothing was added for this pair or when it was removed.
        return queryResults.getString(networkId + "|" + cache, null);
    }
}
