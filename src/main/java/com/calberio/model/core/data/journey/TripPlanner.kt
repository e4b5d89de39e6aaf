/*
 * Trip search preferences where every field has a default, so TripPlanner() gives normal profiles,
 * no excluded modes and accessibility off.
 */
package com.calberio.model.core.data.journey

import com.calberio.model.core.data.transport.Modes

data class TripPlanner(
	val bikeProfile: Profile = Profile.NORMAL,
	val walkProfile: Profile = Profile.NORMAL,
	val excludedModes: List<Modes> = emptyList(),
	val showAccessibility: Boolean = false,
	val wheelchairAccessible: Boolean = false
)
