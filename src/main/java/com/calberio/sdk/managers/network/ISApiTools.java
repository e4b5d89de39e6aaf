/*
 * Derives an integer key for an OkHttp request from its URL and method.
 */
package com.calberio.sdk.managers.network;

import okhttp3.Request;

public class ISApiTools {

    private ISApiTools() {
    }

    public static Integer identifyRequest(Request request) {
        return (request.url() + request.method()).hashCode();
    }

}
