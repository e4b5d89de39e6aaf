/*
 * Wraps the one email that is posted to a community's send_code endpoint.
 */
package com.is.android.data.remote.request;

public class SendCommunityCodeRequest {
    public String email;

    public SendCommunityCodeRequest() {
    }

    public SendCommunityCodeRequest(String email) {
        this.email = email;
    }
}
