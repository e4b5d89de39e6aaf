/*
 * Gson model of one plan category. It holds a code, a name and its single plans, with maps empty
 * when absent.
 */
package com.calberio.repository.core.data.transport.networkplans

import androidx.annotation.RestrictTo
import com.google.gson.annotations.SerializedName

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
data class NetworkPlanResponse(
    @field:SerializedName("code")
    val code: Int? = null,
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("maps")
    val maps: List<SinglePlanResponse> = emptyList(),
)
