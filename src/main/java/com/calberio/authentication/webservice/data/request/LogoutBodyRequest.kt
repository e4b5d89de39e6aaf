/*
 * Gson writes both classes under the @SerializedName keys, so subscriber goes out as a nested
 * object that holds only id.
 */
package com.calberio.authentication.webservice.data.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the logout call: the alerting subscriber to detach from the user, and the refresh token
 * to revoke when there is one.
 */
data class LogoutBodyRequest(
    @SerializedName("subscriber")
    val subscriber: Subscriber,
    @SerializedName("keycloakRefreshToken")
    val keycloakRefreshToken: String?
) {
    data class Subscriber(
        @SerializedName("id")
        val id: String?
    )
}
