package com.`is`.android.views.disruptions.states.model

/** The row shown in place of a mode's lines when the network has none of them. */
class DisruptionsStatesLinesErrorAdapterItem(val errorMessage: String) : DisruptionsStatesAdapterInterface
