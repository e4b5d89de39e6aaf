/*
 * Holds a Gson-mapped disruption summary with a category, a criticity, current and future
 * disruption links, and future disruptions in groups.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-arg constructor.
 */
data class DisruptionListInfoResponse(
    @SerializedName("category")  val category: String = "TRAFFIC",
    @SerializedName("criticity") val criticity: String = "MEDIUM",
    @SerializedName("currents")  val currents: List<DisruptionLink> = emptyList(),
    @SerializedName("futures")  val futures:List<DisruptionLink> = emptyList(),
    @SerializedName("groupedFutures") val groupedFutures: List<DisruptionGroup> = emptyList()

)
