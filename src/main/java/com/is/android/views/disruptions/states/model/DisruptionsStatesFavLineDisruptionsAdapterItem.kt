package com.`is`.android.views.disruptions.states.model

import com.calberio.instantbase.model.line.Line
import com.`is`.android.domain.disruptions.LinesDisruption

/**
 * A favourite line with the disruptions that name it (current or future ones, as [isCurrent]
 * says); [simpleDisplay] shows the line alone, without its disruption rows.
 */
data class DisruptionsStatesFavLineDisruptionsAdapterItem(
    val favoriteLine: Line?,
    val disruptions: List<LinesDisruption>?,
    val isCurrent: Boolean,
    val simpleDisplay: Boolean
) : DisruptionsStatesAdapterInterface
