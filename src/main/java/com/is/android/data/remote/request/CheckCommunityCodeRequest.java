/*
 * Carries the email and code that are posted to a community's check_code endpoint; the empty
 * constructor lets a converter create it.
 */
package com.is.android.data.remote.request;

public class CheckCommunityCodeRequest {
    public String email;
    public String code;

    public CheckCommunityCodeRequest() {
    }

    public CheckCommunityCodeRequest(String email, String code) {
        this.email = email;
        this.code = code;
    }
}
