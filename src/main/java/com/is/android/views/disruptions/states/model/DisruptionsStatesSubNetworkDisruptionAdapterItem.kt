package com.`is`.android.views.disruptions.states.model

import com.`is`.android.domain.disruptions.SubNetworkTimeSortedLinesDisruptionsRaw

/** One disrupted sub-network of the board. */
class DisruptionsStatesSubNetworkDisruptionAdapterItem(
    val subNetworkTimeSortedLinesDisruptionsRaw: SubNetworkTimeSortedLinesDisruptionsRaw
) : DisruptionsStatesAdapterInterface
