/*
 * Disruption record for lines; the main line may be null and both dates are plain strings.
 */
package com.calberio.model.core.data.disruptions

import com.calberio.model.core.data.transport.Line

data class LineDisruption(
    val mainLine : Line?,
    val lines : List<Line>,
    val updateDate: String,
    val startValidity: String
)
