/*
 * Maps model pattern items to the Google Gap or Dash of the same length; any other subtype fails
 * with IllegalStateException.
 */
package com.calberio.maps.google.model

import com.calberio.maps.model.Dash
import com.calberio.maps.model.Gap
import com.calberio.maps.model.PatternItem

internal fun PatternItem.toGoogle() = when (this) {
    is Gap -> com.google.android.gms.maps.model.Gap(length)
    is Dash -> com.google.android.gms.maps.model.Dash(length)
    else -> error("Unknown PatternItem : $this")
}
