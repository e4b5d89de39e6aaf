/*
 * Extension functions convert the core AvoidLine and AvoidStop models into the matching AvoidItem
 * cases, copying fields one to one.
 */
@file:JvmName("AvoidItemKt")

package com.calberio.route.data.journey.model

import com.calberio.model.core.data.journey.AvoidLine
import com.calberio.model.core.data.journey.AvoidStop
import com.calberio.model.core.data.transport.Modes

/**
 * The !! throws whenever fromEnumNullable returns null for this mode.
 */
internal fun AvoidLine.toAvoidLineItem() = Modes.fromEnumNullable(mode)!!.let { modes ->
    AvoidItem.AvoidLine(
        id = id,
        operatorId = operatorId,
        name = name,
        imageTimestamp = imageTimestamp,
        imageName = imageName,
        mode = modes,
        lineColor = lineColor,
        lineTextColor = lineTextColor,
    )
}

internal fun AvoidStop.toAvoidStopItem() = AvoidItem.AvoidStop(
    id = id,
    name = name,
)
