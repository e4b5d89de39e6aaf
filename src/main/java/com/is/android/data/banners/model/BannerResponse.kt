/*
 * Holds one banner as Gson parses it from server JSON, each field read from the key of the same
 * name; toBanner maps it into a Banner.
 */
package com.`is`.android.data.banners.model

import com.google.gson.annotations.SerializedName

/**
 * Of all fields, only position is not carried over by toBanner.
 */
data class BannerResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("color")
    var color: String? = null,
    @SerializedName("linkType")
    val linkType: Int = Banner.BANNER_LINK_TYPE_NONE,
    @SerializedName("picto")
    var picto: String? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("position")
    val position: Int = 0,
    @SerializedName("buttonText")
    val buttonText: String? = null
)
