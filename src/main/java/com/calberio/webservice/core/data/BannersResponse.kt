/*
 * Pairs a response timestamp string with the list of banners it carries.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

data class BannersResponse(
    @SerializedName("timestamp")
    val timestamp: String,

    @SerializedName("banners")
    val banners: List<BannerResponse>
)
