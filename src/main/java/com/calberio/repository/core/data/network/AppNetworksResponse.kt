package com.calberio.repository.core.data.network

import com.google.gson.annotations.SerializedName

/**
 * Internal class to map the networks endpoint response
 */
data class AppNetworksResponse(
    @SerializedName("networks")
    val networks: List<AppNetworkResponse> = emptyList()
)
