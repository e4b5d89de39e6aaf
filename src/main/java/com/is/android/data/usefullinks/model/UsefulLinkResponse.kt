/*
 * Gson body for one useful link. Every field is nullable, so the mapper throws on a missing url or
 * label.
 */
package com.`is`.android.data.usefullinks.model

import com.google.gson.annotations.SerializedName

data class UsefulLinkResponse(
    @SerializedName("url")
    var url: String? = null,

    @SerializedName("label")
    var label: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("openMethod")
    var openMethod: String? = null
)
