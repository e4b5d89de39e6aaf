/*
 * Its one method hands back the date pattern as a plain string.
 */
package com.calberio.sdk.tools

/**
 * Implemented by models whose date strings are parsed with their own pattern.
 */
interface DateFormatInterface {
    fun getDateFormat(): String
}
