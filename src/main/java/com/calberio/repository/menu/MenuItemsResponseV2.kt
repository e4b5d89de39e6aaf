/*
 * Describes a grouped menu payload read through Gson: each group has an optional id, message title
 * and description, plus items of the same type the ungrouped format uses.
 */
package com.calberio.repository.menu

import com.google.gson.annotations.SerializedName

internal data class MenuItemsResponseV2(
    @SerializedName("items")
    val items: List<ResponseGroup> = emptyList()
) {
    internal data class ResponseGroup(
        @SerializedName("group_id")
        val groupId: String? = null,

        @SerializedName("items")
        val items: List<MenuItemsResponse.ItemResponse> = emptyList(),

        @SerializedName("message_title")
        val messageTitle: String? = null,

        @SerializedName("message_description")
        val messageDescription: String? = null
    )
}
