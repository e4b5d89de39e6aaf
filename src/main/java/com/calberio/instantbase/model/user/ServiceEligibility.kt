/*
 * A Gson-mapped eligibility record with a nullable end date string and a type that defaults to an
 * empty string.
 */
package com.calberio.instantbase.model.user

import com.google.gson.annotations.SerializedName

data class ServiceEligibility (

	@SerializedName("endDate") var endDate : String? = null,
	@SerializedName("type") 	var type    : String = "",

)
