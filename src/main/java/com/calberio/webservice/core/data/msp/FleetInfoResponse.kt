/*
 * Gson parses the fleet block of a ride into this class, and the converter turns it into the app's
 * operator model.
 */
package com.calberio.webservice.core.data.msp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import kotlinx.parcelize.Parcelize

/**
 * The fleet a ride-hailing vehicle belongs to, sent with the ride when the fleet is not one of the
 * network's own operators. Parcelable because ride-hailing steps carry it between screens.
 */
@Parcelize
data class FleetInfoResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("logo") val logoUrl: String? = null,
    @SerializedName("mode") val mode: String? = null,
    @SerializedName("primaryColor") val primaryColor: String? = null,
    @SerializedName("gtuUrl") val gtuUrl: String? = null
) : Parcelable

/**
 * Null when the fleet has no id or name, so callers fall back to the network's own operator.
 */
fun FleetInfoResponse.toOperatorModel(): AppNetwork.Operator? {
    // An elvis return inside the argument list leaves the function before any operator is built,
    // so a fleet with id "f1" and no name gives null. A missing logo becomes an empty string, and
    // a mode that Modes.fromEnumNullable turns into null leaves the mode list empty.
    return AppNetwork.Operator(
        id = id ?: return null,
        name = name ?: return null,
        logoUrl = logoUrl.orEmpty(),
        modes = listOfNotNull(Modes.fromEnumNullable(mode)),
        primaryColor = primaryColor,
        gtuUrl = gtuUrl
    )
}
