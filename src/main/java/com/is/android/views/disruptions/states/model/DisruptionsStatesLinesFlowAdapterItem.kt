package com.`is`.android.views.disruptions.states.model

/** The tiles of the lines of one or more modes; [isTimeFilterCurrent] tells current from future. */
class DisruptionsStatesLinesFlowAdapterItem(
    val disruptionsStatesLineDisruptions: List<DisruptionsStatesLineDisruption>,
    val isTimeFilterCurrent: Boolean
) : DisruptionsStatesAdapterInterface
