/*
 * Gson-parsed server reply with a timestamp string and its list of BannerResponse items.
 */
package com.`is`.android.data.banners.model

import com.google.gson.annotations.SerializedName

data class BannersResponse(
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("banners")
    val banners: List<BannerResponse>
)
