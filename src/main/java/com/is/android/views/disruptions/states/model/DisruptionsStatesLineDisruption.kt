package com.`is`.android.views.disruptions.states.model

import com.calberio.instantbase.model.disruptions.Disruption
import com.calberio.instantbase.model.line.Line

/** A line of the board with its highest-priority disruption, or null when nothing disrupts it. */
class DisruptionsStatesLineDisruption(val line: Line, val disruption: Disruption?)
