/*
 * Holds one public token string, null unless passed to the constructor.
 */
package com.is.android.data.remote.response;

public class CheckCommunityCodeResponse {
    public String token;

    public CheckCommunityCodeResponse(){}

    public CheckCommunityCodeResponse(String token){ this.token = token;}
}
