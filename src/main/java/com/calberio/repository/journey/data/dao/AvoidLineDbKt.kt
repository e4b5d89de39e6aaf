/*
 * Converts avoided lines between the core AvoidLine model and the AvoidLineDb entity by copying
 * all eight fields one to one, so a round trip gives equal values.
 */
package com.calberio.repository.journey.data.dao

import com.calberio.model.core.data.journey.AvoidLine

internal fun AvoidLine.toAvoidLineDb(): AvoidLineDb {
    return AvoidLineDb(
        id = this.id,
        operatorId = this.operatorId,
        name = this.name,
        imageTimestamp = this.imageTimestamp,
        imageName = this.imageName,
        mode = this.mode,
        lineColor = this.lineColor,
        lineTextColor = this.lineTextColor
    )
}

/**
 * Used when reading rows back; nothing is checked, so stored strings reach the core model
 * unchanged.
 */
internal fun AvoidLineDb.toAvoidLineCore(): AvoidLine {
    return AvoidLine(
        id = this.id,
        operatorId = this.operatorId,
        name = this.name,
        imageTimestamp = this.imageTimestamp,
        imageName = this.imageName,
        mode = this.mode,
        lineColor = this.lineColor,
        lineTextColor = this.lineTextColor
    )

}
