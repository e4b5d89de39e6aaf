/*
 * Gathers top-level journey errors alongside the list of journey groups.
 */
package com.calberio.model.core.data.journey

data class JourneyGroupsContainer(
	val errors: List<JourneyError>,
	val groups: List<JourneyGroup>,
)
