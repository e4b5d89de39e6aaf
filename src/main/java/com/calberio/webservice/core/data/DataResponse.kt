/*
 * Holds one JSON record that Gson maps through the SerializedName keys: a type and id, an optional
 * name and coordinates, three Boolean flags, and a second set of new-prefixed id, type, name and
 * coordinate values.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

/**
 * Code that builds this directly must pass lat, lon, newlat and newlon even when they are null,
 * because they have no defaults.
 */
data class DataResponse(
    @SerializedName("type")
    var type: String,

    @SerializedName("id")
    var id: String,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("lat")
    var lat: Double?,

    @SerializedName("lon")
    var lon: Double?,

	@SerializedName("hasChanged")
	var hasChanged: Boolean,

	@SerializedName("isDeprecated")
	var isDeprecated: Boolean,

	@SerializedName("newid")
	val newid: String? = null,

	@SerializedName("extid")
	val extid: String? = null,

	@SerializedName("newetype")
	val newtype: String? = null,

	@SerializedName("newextid")
	val newextid: String? = null,

	@SerializedName("newname")
	val newname: String? = null,

	@SerializedName("newlat")
	val newlat: Double?,

	@SerializedName("newlon")
	val newlon: Double?,

	@SerializedName("lName")
	val lName: String? = null,

	@SerializedName("operatorId")
	val operatorId: String? = null,

	@SerializedName("toDelete")
var toDelete: Boolean
)
