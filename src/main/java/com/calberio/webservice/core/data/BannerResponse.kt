/*
 * Gson-mapped model of one banner. Every field is nullable or has a default, so a missing JSON key
 * leaves null or 0. Only color and picto can be reassigned after parsing.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor
 * for Gson to use.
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
    val linkType: Int = 0,

    @SerializedName("picto")
    var picto: String? = null,

    @SerializedName("link")
    val link: String? = null,

    @SerializedName("position")
    val position: Int = 0,

    @SerializedName("buttonText")
    val buttonText: String? = null,

    @SerializedName("titleColor")
    val titleColor: String? = null,
)
