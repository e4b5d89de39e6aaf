/*
 * One KPI entry from the route service, holding an optional title, type, numeric value and unit,
 * with nested sub-KPIs of the same shape forming a tree.
 */
package com.calberio.webservice.route.data

import com.google.gson.annotations.SerializedName

data class KpiResponse(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("type")
    val type: String? = null,


    @SerializedName("value")
    val value: Double? = null,

    @SerializedName("unit")
    val unit: String? = null,

    @SerializedName("subKPIs")
    val subKpi: List<KpiResponse> = emptyList()
)
