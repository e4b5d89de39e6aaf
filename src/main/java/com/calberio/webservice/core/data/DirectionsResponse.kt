/*
 * Top-level wrapper for the directions list, which is empty by default.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

data class DirectionsResponse(

	@SerializedName("directions")
	val directions: List<DirectionResponse> = emptyList()
)
