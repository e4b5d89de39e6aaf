/*
 * Bundles an optional group label, a display flag, errors and journey results.
 */
package com.calberio.model.core.data.journey

data class JourneyGroup(
	val group: String?,
	val displaySection: Boolean,
	val errors: List<JourneyError>,
	val results: JourneysContainer,
)
