package com.`is`.android.views.schedules.base

/**
 * A row of a schedules list that needs no line, stop or locality: section title (10), loading (12),
 * error (13), search prompt (14) or empty search (15).
 */
open class ScheduleAdapterItem @JvmOverloads constructor(
    override val type: Int,
    open val titleRes: Int? = null,
    open val filterText: String? = null,
    val errorImageRes: Int? = null,
    val errorTextRes: Int? = null
) : IScheduleAdapterItem
