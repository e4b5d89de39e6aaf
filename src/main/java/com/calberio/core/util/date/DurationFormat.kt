/*
 * Int wrappers around the Long duration formatter, one as an extension and one as a plain
 * function. The extension needs its own JVM name because both compile to a static method taking
 * int and Resources.
 */
package com.calberio.core.util.date

import android.content.res.Resources

/**
 * This duration in seconds, as [CoreFormatTools.formatDurationToDisplay] writes it.
 */
@JvmName("formatSecondsToDisplay")
fun Int.formatDurationToDisplay(resources: Resources): CharSequence =
    CoreFormatTools.formatDurationToDisplay(toLong(), resources)

fun formatDurationToDisplay(timeInSec: Int, resources: Resources): CharSequence =
    CoreFormatTools.formatDurationToDisplay(timeInSec.toLong(), resources)
