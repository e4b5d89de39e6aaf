/*
 * Gson model of the bottom menu JSON: an items list, empty when absent, whose entries each carry
 * an optional id, web URL and app URL.
 */
package com.calberio.repository.bottommenu

import com.google.gson.annotations.SerializedName

data class BottomMenuItemsResponse(
        @SerializedName("items")
        val items : List<ItemResponse> = listOf()
) {

    data class ItemResponse(
            @SerializedName("id")
            val id : String? = null,
            @SerializedName("web_url")
            val webUrlRes: String? = null,
            @SerializedName("app_url")
            val appUrlRes: String? = null
    )

}
