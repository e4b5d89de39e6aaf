/*
 * Does day arithmetic through a fresh Calendar in the default zone: adding 1 to 31 December gives
 * 1 January of the next year.
 */
package com.calberio.sdk.tools.date

import java.util.Calendar
import java.util.Date

object ISDateTools {
    /**
     * The date moved by the given number of calendar days (negative goes back).
     */
    @JvmStatic
    fun addDays(date: Date, days: Int): Date =
        Calendar.getInstance().apply {
            time = date
            add(Calendar.DAY_OF_YEAR, days)
        }.time
}
