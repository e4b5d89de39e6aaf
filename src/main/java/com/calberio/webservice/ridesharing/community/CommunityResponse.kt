/*
 * Holds community data that Gson reads from JSON by serialized name; every field is nullable and
 * defaults to null.
 */
package com.calberio.webservice.ridesharing.community

import com.google.gson.annotations.SerializedName

data class CommunityResponse(

    @field:SerializedName("id")
    val id: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("imageUrl")
    val imageUrl: String? = null,

    @field:SerializedName("membershipRule")
    val membershipRule: String? = null
)
