/*
 * Exposes Google's map UI settings through the app's UiSettings, with every property reading and
 * writing the held Google settings object directly, so nothing is cached here and a value read is
 * always what the Google object currently reports.
 */
package com.calberio.maps.google

import com.calberio.maps.UiSettings

/**
 * The delegate belongs to a Google map; this class adds no state of its own beyond the reference.
 */
class GoogleUiSettings(private val delegate: com.google.android.gms.maps.UiSettings) :
    UiSettings {

    override var isMyLocationButtonEnabled: Boolean
        get() = delegate.isMyLocationButtonEnabled
        set(value) {
            delegate.isMyLocationButtonEnabled = value
        }

    override var isRotateGesturesEnabled: Boolean
        get() = delegate.isRotateGesturesEnabled
        set(value) {
            delegate.isRotateGesturesEnabled = value
        }

    override var isZoomGesturesEnabled: Boolean
        get() = delegate.isZoomGesturesEnabled
        set(value) {
            delegate.isZoomGesturesEnabled = value
        }

    override var isZoomControlsEnabled: Boolean
        get() = delegate.isZoomControlsEnabled
        set(value) {
            delegate.isZoomControlsEnabled = value
        }

    override var isCompassEnabled: Boolean
        get() = delegate.isCompassEnabled
        set(value) {
            delegate.isCompassEnabled = value
        }

    override var isTiltGesturesEnabled: Boolean
        get() = delegate.isTiltGesturesEnabled
        set(value) {
            delegate.isTiltGesturesEnabled = value
        }

    override var isMapToolbarEnabled: Boolean
        get() = delegate.isMapToolbarEnabled
        set(value) {
            delegate.isMapToolbarEnabled = value
        }

    companion object {
        /**
         * wrap and unwrap form a pair: unwrap only succeeds on objects created by wrap and throws
         * ClassCastException for any other UiSettings.
         */
        fun wrap(delegate: com.google.android.gms.maps.UiSettings): UiSettings =
            GoogleUiSettings(delegate)

        fun unwrap(wrapped: UiSettings): com.google.android.gms.maps.UiSettings =
            (wrapped as GoogleUiSettings).delegate
    }
}
