/*
 * Gson model of a plan list reply. Absent fields keep their defaults: a null key and an empty item
 * list.
 */
package com.calberio.repository.core.data.transport.networkplans

import androidx.annotation.RestrictTo
import com.google.gson.annotations.SerializedName

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
data class NetworkPlanListResponse(

    @field:SerializedName("key")
    val key: String? = null,
    @field:SerializedName("items")
    val items: List<NetworkPlanResponse> = emptyList(),
)
