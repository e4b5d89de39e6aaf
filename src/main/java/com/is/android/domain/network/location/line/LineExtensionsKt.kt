/*
 * Line helpers that read app-wide state: disruption status by line id, a timetable file name and
 * parsed colors with fallback values.
 */
@file:JvmName("LineExtensionsKt")

package com.`is`.android.domain.network.location.line

import android.graphics.Color
import com.calberio.instantbase.model.line.Line
import com.`is`.android.Contents
import com.`is`.android.sharedextensions.parseColor

fun Line.hasDisruption(): Boolean = Contents.get().linesDisruptionManager.containsLineId(id)

/**
 * Network name "Metro" and sname "A" give "MetroLigne_A".
 */
fun Line.getFileNameTimeSheet(): String = "${Contents.get().network.name}Ligne_$sname"

/**
 * Light grey #E0E0E0 is passed as the fallback for the background color, and black for the text
 * color below.
 */
fun Line.getLineColor(): Int = coloururl.parseColor(Color.parseColor("#E0E0E0"))

fun Line.getTextLineColor(): Int = textcoloururl.parseColor(Color.BLACK)
