/*
 * Describes an API failure as a status plus optional code, message and error text, and builds one
 * from a Retrofit error body with parseError. The three constructors differ only in which trailing
 * fields they set; the others stay null.
 */
package com.calberio.sdk.managers.network;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.calberio.log.Timber;

import java.io.IOException;

import retrofit2.Response;

public class ISApiError {
    @Expose
    public final int status;

    @Expose
    public final String code;

    @Expose
    public final String message;

    @Expose
    public final String error;

    /**
     * Set only through the five-argument constructor, and not marked with Expose.
     */
    public final Throwable exception;

    public ISApiError(int status, String code, String message) {
        this.status = status;
        this.code = code;
        this.message = message;
        this.error = null;
        this.exception = null;
    }

    public ISApiError(int status, String code, String message, String error) {
        this.status = status;
        this.code = code;
        this.message = message;
        this.error = error;
        this.exception = null;
    }

    public ISApiError(int status, String code, String message, String error, Throwable exception) {
        this.status = status;
        this.code = code;
        this.message = message;
        this.error = error;
        this.exception = exception;
    }

    /**
     * Returns null when the response has no error body or reading it throws IOException, so
     * callers must handle null. When the body parses as JSON, status comes from the JSON, not from
     * response.code(). Example: a 404 with an empty body gives status 404 with null code and
     * message.
     */
    public static ISApiError parseError(Response<?> response) {
        ISApiError error = null;
        try {
            if (response.errorBody() != null) {
                // deserialize error...
                String rawResponse = response.errorBody().string();

                // Gson returns null for an empty body; then, or when the body is not JSON, only the
                // HTTP status code is kept.
                try {
                    // A plain Gson instance ignores the Expose marks, so any field whose name
                    // appears in the JSON is read.
                    error = new Gson().fromJson(rawResponse, ISApiError.class);
                } catch (JsonParseException e) {
                    error = null;
                }
                if (error == null) {
                    error = new ISApiError(response.code(), null, null);
                }
                Timber.w(new Exception(error.toString()));
            }
        } catch (IOException e) {
            Timber.e(e, "error while parsing response");
        }

        return error;
    }

    public int getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getError() {
        return error;
    }

    @Override
    public String toString() {
        return "ISApiError {" +
                "status=" + status +
                " code=" + code +
                " error=" + error +
                " message=" + message +
                '}';
    }

}
