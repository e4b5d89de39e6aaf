/*
 * Holds name and email fields read by Gson; each stays null when its JSON key is absent.
 */
package com.calberio.authentication.webservice.data.user

import com.google.gson.annotations.SerializedName

data class Attributes(

	@SerializedName("firstName")
	val firstName: String? = null,

	@SerializedName("lastName")
	val lastName: String? = null,

	@SerializedName("email")
	val email: String? = null
)
