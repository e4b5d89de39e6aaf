package com.calberio.model.core.data.journey

/**
 * This class associates all available journeys and couldn't be deserialized
 */
data class JourneyReport(
	/**
	 * Couldn't deserialized paths (errors count)
	 */
	val kpis: List<Kpi>,
	/**
	 * Valid journeys
	 */
	val journeys: List<JourneysContainer>,
)
