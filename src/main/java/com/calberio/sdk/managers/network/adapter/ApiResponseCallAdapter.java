/*
 * Adapts a Retrofit Call into the ApiCall type and, at adapt time, records whether the request
 * needs authentication in a map shared with whoever created the adapter. ApiCallImpl forwards
 * enqueue and cancel to the Call and wraps both HTTP replies and transport failures in
 * ApiResponse.
 */
package com.calberio.sdk.managers.network.adapter;

import android.util.SparseBooleanArray;

import com.calberio.sdk.managers.network.ApiResponse;
import com.calberio.sdk.managers.network.ISApiTools;

import java.lang.reflect.Type;

import okhttp3.Request;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiResponseCallAdapter<R> implements CallAdapter<R, ApiResponse.ApiCall<ApiResponse<R>>> {

    private final Type responseType;
    private final Boolean needAuth;
    private final SparseBooleanArray oauthRegistrations;

    ApiResponseCallAdapter(Type responseType, boolean needAuth, SparseBooleanArray oauthRegistrations) {
        this.responseType = responseType;
        this.needAuth = needAuth;
        this.oauthRegistrations = oauthRegistrations;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public ApiResponse.ApiCall<ApiResponse<R>> adapt(Call<R> call) {
        final Request request = call.request();

        // Keyed by URL plus method, so a later adapt of the same request overwrites the earlier
        // flag.
        oauthRegistrations.put(ISApiTools.identifyRequest(request), needAuth);

        return new ApiCallImpl<>(call);
    }

    public static class ApiCallImpl<T> implements ApiResponse.ApiCall<ApiResponse<T>> {
        private final Call<T> call;

        ApiCallImpl(Call<T> call) {
            this.call = call;
        }

        @Override
        public void enqueue(final ApiResponse.ApiResponseCallback<ApiResponse<T>> callback) {
            // Retrofit calls onResponse for any HTTP reply, error statuses included, so
            // ApiResponse must tell success from failure; onFailure covers I/O and similar errors.
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    // With a null callback the result is dropped, but the call still runs.
                    if (callback != null) {
                        callback.onResult(new ApiResponse<>(response));
                    }
                }

                @Override
                public void onFailure(Call<T> call, Throwable throwable) {
                    if (callback != null) {
                        callback.onResult(new ApiResponse<T>(throwable));
                    }
                }
            });
        }

        @Override
        public void cancel() {
            call.cancel();
        }
    }
}
