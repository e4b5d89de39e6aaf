package com.`is`.android.sharedextensions

/**
 * Human readable names for calendar fields
 */
enum class CalendarType {

    /**
     * Shorthand for [Calendar.MILLISECOND]
     */
    MILLISECOND,

    /**
     * Shorthand for [Calendar.SECOND]
     */
    SECOND,

    /**
     * Shorthand for [Calendar.MINUTE]
     */
    MINUTE,

    /**
     * Shorthand for [Calendar.HOUR_OF_DAY]
     */
    HOUR_OF_DAY,

    /**
     * Shorthand for [Calendar.DATE]
     */
    DATE,

    /**
     * Shorthand for [Calendar.MONTH]
     */
    MONTH
}
