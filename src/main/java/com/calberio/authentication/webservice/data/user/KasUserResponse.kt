/*
 * Gson reads a network id, external user id, nested Attributes and a date pattern into it; missing
 * keys stay null.
 */
package com.calberio.authentication.webservice.data.user

import com.google.gson.annotations.SerializedName

data class KasUserResponse(

	@SerializedName("networkId")
	val networkId: Int? = null,

	@SerializedName("externalUserId")
	val externalUserId: String? = null,

	@SerializedName("attributes")
	val attributes: Attributes? = null,

	@SerializedName("defaultDatePattern")
	val defaultDatePattern: String? = null
)
