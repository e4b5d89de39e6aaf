/*
 * Stand-in for Firebase Performance Monitoring's OkHttp wrapper (firebase-perf is not served).
 * It records no network trace: it hands each call straight to OkHttp. Only the member the app
 * calls is here.
 */
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public final class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
