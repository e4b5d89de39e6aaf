/*
 * Builds Google circle options from the library model, setting only non-null fields so the Google
 * defaults stay in force for the rest.
 */
@file:JvmName("GoogleCircleOptionsKt")

package com.calberio.maps.google.model

import com.google.android.gms.maps.model.CircleOptions as GCircleOptions
import com.calberio.maps.google.ext.toGoogle
import com.calberio.maps.model.CircleOptions

fun CircleOptions.toGoogle(): GCircleOptions = GCircleOptions().apply {
    this@toGoogle.center?.let { center(it.toGoogle()) }
    this@toGoogle.radius?.let { radius(it) }
    this@toGoogle.strokeWidth?.let { strokeWidth(it) }
    this@toGoogle.strokeColor?.let { strokeColor(it) }
    this@toGoogle.fillColor?.let { fillColor(it) }
    this@toGoogle.zIndex?.let { zIndex(it) }
    this@toGoogle.isVisible?.let { visible(it) }
    this@toGoogle.isClickable?.let { clickable(it) }
    // Each pattern item is converted one by one, and an empty list is passed on as null rather
    // than as an empty list.
    strokePattern(this@toGoogle.strokePattern.map { it.toGoogle() }.takeIf { it.isNotEmpty() })
}
