/*
 * Domain wrapper for an optional link; its url may stay null.
 */
package com.`is`.android.data.launchnews.model

data class Url(
    val url: String? = null,
)
