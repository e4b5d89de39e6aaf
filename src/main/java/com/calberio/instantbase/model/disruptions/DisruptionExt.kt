/*
 * Extension members that derive a disruption's icon and sort priority from its category and
 * criticity, each delegating to DisruptionHelper so both disruption types share one mapping.
 */
package com.calberio.instantbase.model.disruptions

import com.calberio.core.data.view.DisruptionCategory
import com.calberio.core.data.view.DisruptionCriticity
import com.calberio.core.data.view.DisruptionHelper

val Disruption.drawable: Int
    get() = DisruptionHelper.getDrawableRes(category, criticity)

/**
 * Same icon lookup as Disruption.drawable, for DisruptionInfo values.
 */
fun DisruptionInfo.getDrawable(): Int =
    DisruptionHelper.getDrawableRes(category, criticity)

val Disruption.priority: Int
    get() = DisruptionHelper.getPriority(category, criticity)

// Unknown or missing category/criticity values are passed on as null
val Disruption.colorRes
    get() = DisruptionHelper.getColorRes(
        runCatching { DisruptionCategory.valueOf(category!!) }.getOrNull(),
        runCatching { DisruptionCriticity.valueOf(criticity!!) }.getOrNull()
    )
