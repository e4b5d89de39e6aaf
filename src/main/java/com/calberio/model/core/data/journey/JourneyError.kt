/*
 * Carries one journey error as its type, code and message strings.
 */
package com.calberio.model.core.data.journey

data class JourneyError(
	val type: String,
	val code: String,
	val message: String,
)
