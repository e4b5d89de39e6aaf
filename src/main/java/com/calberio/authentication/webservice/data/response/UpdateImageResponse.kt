package com.calberio.authentication.webservice.data.response

import com.google.gson.annotations.SerializedName

/**
 * Answer of the profile picture upload: where the new picture is served.
 */
data class UpdateImageResponse(
    @SerializedName("imageUrl")
    val imageUrl: String? = null
)
