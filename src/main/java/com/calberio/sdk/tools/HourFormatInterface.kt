/*
 * Its one method hands back the hour pattern as a plain string.
 */
package com.calberio.sdk.tools

/**
 * Implemented by models whose hours are shown with their own pattern.
 */
interface HourFormatInterface {
    fun getHourFormat(): String
}
