/*
 * Extension helpers that resolve a stop area's lines, transport modes, info-window text and
 * accessibility icon, plus the lines near a park-and-ride. Lines come from the stop area's own
 * line list when it has one, otherwise from its line ids looked up through the shared line manager
 * in Contents. getNearLines builds on getLinesObject and the stop area manager's cached stop
 * areas.
 */
@file:JvmName("StopAreaExtensionsKt")

package com.`is`.android.domain.network.location.stop

import android.text.TextUtils

import com.calberio.instantbase.model.line.Line
import com.calberio.instantbase.model.locations.parks.ParkAndRide
import com.calberio.instantbase.model.stop.StopArea
import com.calberio.log.Timber
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.Contents
import com.`is`.android.ISApp
import com.`is`.android.R
import com.`is`.android.tools.Tools

/**
 * Lines Processing
 */
fun StopArea.getLinesObject(): List<Line> {
	val linesObject = mutableListOf<Line>()
	if (this.hasLines()) {
		// Embedded lines win outright, and lineIds are then ignored.
		return lines!!
	} else {
		lineIds?.let {
			val manager = Contents.get().lineManager
			for (lineId in it) {
				// Unknown ids are dropped silently, so the result can be shorter than lineIds.
				val line = manager.getLineById(lineId) ?: continue
				linesObject.add(line)
			}
		}
	}
	return linesObject
}

/**
 * Calculate modes of a stop
 */
fun StopArea.getModes(): List<Modes> {
	// Calculate lines modes
	val modes = mutableSetOf<Modes>()

	(if (hasLines()) {

		// Has Lines
		for (line in lines!!) {
			modes.add(Modes.fromEnum(line.mode))
		}
	} else {
		// Has LineIds
		for (lineId in lineIds ?: emptyList()) {
			val line = Contents.get().lineManager.getLineById(lineId)
			if (line != null) {
				modes.add(Modes.fromEnum(line.mode))
			} else {
				Timber.d("line unknown %s", lineId)
			}
		}
	})
	// Adding all modes
	for (m in this.modes) {
		modes.add(Modes.fromEnum(m))
	}
	// The set merges line modes with the stop's own modes without duplicates, and the list keeps
	// the set's insertion order.
	return ArrayList(modes)
}

fun StopArea.getInfoWindowText(): String {

	val context = ISApp.getAppContext()
	val text = StringBuilder()
	text.append(context.resources.getString(R.string.lines_available))
	text.append(" : ")
	val scholar = Tools.scholarOption(context)

	// We have ids
	var line: Line?
	for (lineId in lineIds ?: emptyList()) {
		line = Contents.get().lineManager.getLineById(lineId) ?: continue

		// Skip scholar lines unless the scholar option is enabled
		if (line.scholar == 1 && !scholar) {
			continue
		}
		// Train lines are always left out of the text.
		if( line.mode == Modes.TRAIN.mode){
			continue
		}
		text.append(line.sname)
		text.append(" ")
	}
	// Trim drops the trailing space, so with no listed lines the result ends in the label and the
	// colon.
	return text.toString().trim { it <= ' ' }
}


/**
 * Tool for stopArea details
 */
fun StopArea.getAccessibilityInfoResourceId(): Int {
	// -1 means no icon, so callers must check for it before using the result as a resource id.
	return if (TextUtils.isEmpty(wheelchairboarding)) {
		-1
	} else when (wheelchairboarding) {
		"YES" -> R.drawable.ic_route_wheelchair
		"NO" -> -1
		"PARTIAL" -> R.drawable.ic_route_wheelchair_partial
		"WITH_RESERVATION" -> R.drawable.ic_route_wheelchair_assist_2
		"WITH_ASSISTANCE" -> R.drawable.ic_route_wheelchair_assist
		else -> -1
	}

}

fun ParkAndRide.getNearLines(): List<Line> {
	val lines = ArrayList<Line>()
	this.stopareas?.forEach { stop ->
		val stopArea = Contents.get().stopAreaManager.getStopArea(stop.id)
		stopArea?.let { stopAreasCorresponding ->
			stopAreasCorresponding.getLinesObject().forEach { line ->
				if (!lines.contains(line)) {
					lines.add(line)
				}
			}
		}
	}

	return lines
}
