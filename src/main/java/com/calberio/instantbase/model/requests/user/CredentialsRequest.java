package com.calberio.instantbase.model.requests.user;

/**
 * Status codes returned for credentials requests.
 */

@Deprecated
public interface CredentialsRequest {

    /**
     * Both codes follow HTTP status values, 400 for bad credentials and 404 for an account with no
     * social credentials.
     */
    int STATUS_WRONG_CREDENTIALS = 400;
    int STATUS_NO_SOCIAL_CREDENTIALS = 404;
}
