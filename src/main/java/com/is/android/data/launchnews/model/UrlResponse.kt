/*
 * Gson shape of the nested moreInfoLink object holding an optional url.
 */
package com.`is`.android.data.launchnews.model

import com.google.gson.annotations.SerializedName

data class UrlResponse(
    @SerializedName(value = "url")
    val url: String? = null,
)
