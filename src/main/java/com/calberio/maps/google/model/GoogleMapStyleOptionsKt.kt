/*
 * Wraps the model's style string in a Google MapStyleOptions without parsing it here.
 */
@file:JvmName("GoogleMapStyleOptionsKt")

package com.calberio.maps.google.model

import com.google.android.gms.maps.model.MapStyleOptions as GMapStyleOptions
import com.calberio.maps.model.MapStyleOptions

fun MapStyleOptions.toGoogle(): GMapStyleOptions = GMapStyleOptions(styleString)
