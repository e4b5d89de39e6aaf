/*
 * Builds and returns a new POIManager on every invocation and keeps no state.
 */
package com.`is`.android

import com.`is`.android.domain.poi.POIManager

internal object ContentsPoiManagerClosure2 : () -> POIManager {
    override fun invoke(): POIManager = POIManager()
}
