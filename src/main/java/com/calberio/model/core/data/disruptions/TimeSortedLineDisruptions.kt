/*
 * Line disruptions split into current and future lists.
 */
package com.calberio.model.core.data.disruptions

data class TimeSortedLineDisruptions(
    val futureDisruptions : List<LineDisruption>,
    val currentDisruptions : List<LineDisruption>,
) {
    /**
     * Current entries come first, then future ones; a new list is built on each read.
     */
    val all: List<LineDisruption>
        get() = currentDisruptions + futureDisruptions
}
