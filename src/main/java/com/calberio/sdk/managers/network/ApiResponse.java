/*
 * Two constructors turn a call outcome into one object. A thrown failure becomes code 500 with a
 * network_error error carrying the throwable's message. A received response keeps its HTTP code,
 * with its body or a parsed error. isSuccessful looks at the stored code alone.
 */
package com.calberio.sdk.managers.network;

import androidx.annotation.Nullable;

import retrofit2.Response;

/**
 * Outcome of a web service call: the body of a 2xx response, or the parsed error of any other
 * response or of a transport failure.
 */
public class ApiResponse<T> {

    public final int code;

    @Nullable
    public final T body;

    @Nullable
    public final ISApiError error;

    public ApiResponse(Throwable throwable) {
        code = 500;
        body = null;
        error = new ISApiError(500, "network_error", throwable.getMessage(), null, throwable);
    }

    public ApiResponse(Response<T> response) {
        code = response.code();
        if (response.isSuccessful()) {
            body = response.body();
            error = null;
        } else {
            body = null;
            ISApiError parsed = ISApiError.parseError(response);
            // When the error body can't be parsed, the error falls back to the status code and
            // message, such as 404 with its reason text.
            error = parsed != null ? parsed : new ISApiError(response.code(), null, response.message());
        }
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    /**
     * A call that can be started once and cancelled.
     */
    public interface ApiCall<T> {
        void enqueue(ApiResponseCallback<T> callback);

        void cancel();
    }

    public interface ApiResponseCallback<T> {
        void onResult(T result);
    }
}
