/*
 * Holds one nullable id, sent under the Gson key id.
 */
package com.`is`.android.data.remote.request

import com.google.gson.annotations.SerializedName

data class FromTo(
    @SerializedName("id")
    var id: String? = null
)
