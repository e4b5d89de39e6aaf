/*
 * Link model with a non-null title and url; the other fields are optional.
 */
package com.`is`.android.data.usefullinks.model

data class UsefulLink (
    val title : String,
    val url: String,
    val description : String? = null,
    val openMethod: String? = null,
)
