/*
 * Lists map appearance styles; MapOptions falls back to DEFAULT when no style is chosen.
 */
package com.calberio.model.feature.homearoundme.v2

enum class MapStyle {
    DEFAULT,
    SATELLITE
}
