/*
 * Gson target for the bikeRentalAgencies list, which defaults to empty when missing.
 */
package com.calberio.webservice.core.data.place

import com.google.gson.annotations.SerializedName

data class BikeRentalAgenciesResponse(

    @SerializedName("bikeRentalAgencies")
    val bikeRentalAgencies: List<BikeRentalAgencyResponse> = emptyList(),
)
