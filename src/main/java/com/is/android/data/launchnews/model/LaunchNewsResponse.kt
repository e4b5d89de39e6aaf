/*
 * Top-level Gson-mapped payload: a timestamp string plus the list of raw news entries.
 */
package com.`is`.android.data.launchnews.model

import com.google.gson.annotations.SerializedName

data class LaunchNewsResponse(
    @SerializedName(value = "timestamp")
    val timestamp: String,
    @SerializedName(value = "launchNews")
    val launchNews: List<NewsResponse>,
)
