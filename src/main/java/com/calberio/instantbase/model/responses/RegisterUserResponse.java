/*
 * Holds the OAuth token answer as public fields named in snake_case, so a JSON mapper fills them
 * by name; expires_in is a long. findUserIdFromHeaders reads the Retrofit response rather than
 * this body.
 */
package com.calberio.instantbase.model.responses;

import android.net.Uri;

import retrofit2.Response;

/**
 * OAuth token answered to a legacy registration or login; the new user's id comes in the Location
 * header of the response.
 */
public class RegisterUserResponse {

    public String access_token;
    public String refresh_token;
    public long expires_in;
    public String scope;
    public String token_type;

    public RegisterUserResponse() {
    }

    /**
     * The id is the last segment of the Location header, e.g. ".../users/42" gives 42; a missing
     * or unreadable header gives -1.
     */
    public static long findUserIdFromHeaders(Response<RegisterUserResponse> response) {
        // A null response gives -1, the same as a response without a Location header.
        String location = response != null ? response.headers().get("Location") : null;
        if (location == null) {
            return -1;
        }
        try {
            // Only the last path segment counts, so a location ending in "/users/42" gives 42
            // whatever comes before it.
            String lastSegment = Uri.parse(location).getLastPathSegment();
            return lastSegment != null ? Long.parseLong(lastSegment) : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
