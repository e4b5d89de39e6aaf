/*
 * Types implementing this expose an optional Poi as their location.
 */
package com.calberio.model.core.data.action

import com.calberio.model.core.data.place.Poi

interface WithLocation {
    val poi: Poi?
}
