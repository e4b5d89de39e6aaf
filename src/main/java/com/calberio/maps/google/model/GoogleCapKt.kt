/*
 * Maps the library's line caps to freshly created Google cap instances.
 */
@file:JvmName("GoogleCapKt")

package com.calberio.maps.google.model

import com.google.android.gms.maps.model.ButtCap as GButtCap
import com.google.android.gms.maps.model.Cap as GCap
import com.google.android.gms.maps.model.RoundCap as GRoundCap
import com.calberio.maps.model.ButtCap
import com.calberio.maps.model.Cap
import com.calberio.maps.model.RoundCap

fun Cap.toGoogle(): GCap {
    // Only round and butt caps are handled. Any other Cap subtype throws IllegalStateException
    // naming the value.
    return when (this) {
        is RoundCap -> GRoundCap()
        is ButtCap -> GButtCap()
        else -> error("Unknown Cap : $this")
    }
}
