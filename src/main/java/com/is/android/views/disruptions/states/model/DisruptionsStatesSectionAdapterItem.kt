package com.`is`.android.views.disruptions.states.model

import android.graphics.drawable.Drawable

/** A section header of the board: its name and, when given, its icon. */
class DisruptionsStatesSectionAdapterItem(
    val sectionIcon: Drawable?,
    val sectionName: String
) : DisruptionsStatesAdapterInterface
