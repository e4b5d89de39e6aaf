package com.`is`.android.views.disruptions.states.model

/** Header of the sub-networks: how many of them are disrupted out of all. */
class DisruptionsStatesSubNetworkSectionAdapterItem(
    val displayedElementCount: Int,
    val totalElementCount: Int
) : DisruptionsStatesAdapterInterface
