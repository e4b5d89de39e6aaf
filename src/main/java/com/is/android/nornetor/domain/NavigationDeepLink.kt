/*
 * Holds an optional Uri and Parcelable extra, both defaulting to null.
 */
package com.`is`.android.nornetor.domain

import android.net.Uri
import android.os.Parcelable

data class NavigationDeepLink(
    val uri: Uri? = null,
    val extra: Parcelable? = null
)
