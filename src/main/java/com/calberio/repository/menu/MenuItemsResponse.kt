/*
 * Describes a menu payload read through Gson, holding primary and secondary item lists where each
 * item has an optional id, web URL and app URL.
 */
package com.calberio.repository.menu

import com.google.gson.annotations.SerializedName

internal data class MenuItemsResponse(
    @SerializedName("primary_items")
    val primaryItems: List<ItemResponse> = emptyList(),

    @SerializedName("secondary_items")
    val secondaryItems: List<ItemResponse> = emptyList()
) {
    internal data class ItemResponse(
        @SerializedName("id")
        val id: String? = null,

        @SerializedName("web_url")
        val webUrlRes: String? = null,

        @SerializedName("app_url")
        val appUrlRes: String? = null
    )
}
