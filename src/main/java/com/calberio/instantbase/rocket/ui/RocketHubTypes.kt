/*
 * Maps each hub type to an Int id numbered from 0.
 */
package com.calberio.instantbase.rocket.ui

enum class RocketHubTypes(val id: Int) {
    Header(id = 0),
    Default(id = 1),
    CardAverage(id = 2),
    CardBig(id = 3),
    CardCarousel(id = 4)
}
