/*
 * Maps availability figures to color resource ids for containers: parking place counts, bike
 * counts and a bike availability chance each fall into green, orange or red bands.
 */
package com.calberio.instantbase.model.util

import com.calberio.instantbase.model.R

object ContainerColors {

    @JvmStatic
    fun getContainerColorPark(places: Int): Int {
        // Negative counts match no band and yield -1 rather than a color resource id.
        return when {
            places >= 10 -> R.color.is_green
            places in 1..9 -> R.color.is_orange
            places == 0 -> R.color.is_red
            else -> -1
        }
    }

    @JvmStatic
    fun getContainerColorBike(bikes: Int): Int {
        return when {
            bikes >= 5 -> R.color.is_green
            bikes in 1..4 -> R.color.is_orange
            bikes == 0 -> R.color.is_red
            else -> -1
        }
    }

    @JvmStatic
    fun getAvailableChanceColorBike(chance: Double): Int {
        return when {
            // Thresholds are checked from high to low, so 0.85 gives orange and 0.5 gives red.
            chance >= 0.98 -> R.color.is_green
            chance >= 0.7 -> R.color.is_orange
            else -> R.color.is_red
        }
    }

}
