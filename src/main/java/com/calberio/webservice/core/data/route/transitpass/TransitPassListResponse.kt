/*
 * Turns the Gson-parsed transit pass list into the TransitPasses model by walking each side's tree
 * of sets. toTransitPasses converts publicTransit and msp separately through toTransitPassSet,
 * which calls itself on every category, so categories nested to any depth come out as nested
 * TransitPassSet values. Filtering happens at each level: a set without a name disappears together
 * with everything under it, while a pass without an id is skipped and its siblings are kept.
 */
package com.calberio.webservice.core.data.route.transitpass

import com.google.gson.annotations.SerializedName
import com.calberio.model.route.transitpass.TransitPass
import com.calberio.model.route.transitpass.TransitPassSet
import com.calberio.model.route.transitpass.TransitPasses

/**
 * The transit passes a user can hold, split between public transport and mobility services; a set
 * nests further sets as categories.
 */
data class TransitPassListResponse(
    @SerializedName("publicTransit") val publicTransit: TransitPassSetResponse? = null,
    @SerializedName("msp") val msp: TransitPassSetResponse? = null
) {
    /**
     * categories holds sets of this same shape, and each one is converted by the same recursive
     * call as its parent.
     */
    data class TransitPassSetResponse(
        @SerializedName("name") val name: String? = null,
        @SerializedName("informationLink") val informationLink: String? = null,
        @SerializedName("level") val level: Int? = null,
        @SerializedName("display") val display: Boolean? = null,
        @SerializedName("categories") val categories: List<TransitPassSetResponse> = emptyList(),
        @SerializedName("items") val items: List<TransitPassResponse> = emptyList()
    )

    /**
     * Only id is required when converting; name, link, operator and mode pass through as they are,
     * even when null.
     */
    data class TransitPassResponse(
        @SerializedName("id") val id: String? = null,
        @SerializedName("enabled") val enabled: Boolean? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("informationLink") val informationLink: String? = null,
        @SerializedName("operatorId") val operatorId: String? = null,
        @SerializedName("mode") val mode: String? = null
    )
}

/**
 * Example: {"publicTransit":{"name":"A"}} gives publicTransit named A with level 0, display true
 * and no categories or items, while msp stays null.
 */
fun TransitPassListResponse.toTransitPasses(): TransitPasses =
    TransitPasses(publicTransit = publicTransit?.toTransitPassSet(), msp = msp?.toTransitPassSet())

/**
 * A set without a name and a pass without an id are left out; a missing level is 0, a missing
 * display flag is true and a missing enabled flag is false.
 */
private fun TransitPassListResponse.TransitPassSetResponse.toTransitPassSet(): TransitPassSet? =
    name?.let {
        // TransitPass takes its arguments by position, as id, enabled, name, informationLink,
        // operatorId, mode, so they must keep the constructor's order.
        TransitPassSet(
            name = it,
            informationLink = informationLink,
            level = level ?: 0,
            display = display ?: true,
            categories = categories.mapNotNull { category -> category.toTransitPassSet() },
            items = items.mapNotNull { item ->
                item.id?.let { id ->
                    TransitPass(id, item.enabled ?: false, item.name, item.informationLink, item.operatorId, item.mode)
                }
            }
        )
    }
