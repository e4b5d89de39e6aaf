/*
 * Models the rows of a disruption list: a section title, one disruption, or a placeholder for an
 * empty section.
 */
package com.`is`.android.views.disruptions.linedisruptionsv2.adapterdelegates

import com.`is`.android.domain.disruptions.LinesDisruption

sealed class LineDisruptionItem {
    data class Header(val title: String) : LineDisruptionItem()
    data class Disruption(val inner: LinesDisruption) : LineDisruptionItem()
    object Empty : LineDisruptionItem()
}
