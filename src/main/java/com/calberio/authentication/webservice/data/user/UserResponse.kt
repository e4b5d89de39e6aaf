/*
 * Describes a user record as Gson maps it from JSON: identity and contact strings, address parts,
 * authorities and community ids, plus nested objects for rating, preferences, social login,
 * vehicles and transit-pass pricing. Each property is tied to its JSON key by @SerializedName, so
 * Kotlin names can differ from the keys; for example, "lastname" fills lastName. The nested rating
 * reuses UserRatingResponse from this package.
 */
package com.calberio.authentication.webservice.data.user

import com.google.gson.annotations.SerializedName
import com.calberio.webservice.ridesharing.user.UserVehicleResponse

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use.
 * Keys missing from the JSON then keep their defaults: id 0, null for scalars and empty lists. An
 * explicit JSON null still replaces a list default. transitPasses elements are untyped, so Gson
 * fills them with generic maps, lists, strings, numbers or booleans.
 */
data class UserResponse(
    @SerializedName("id")
    val id: Long = 0L,
    @SerializedName("lastname")
    val lastName: String? = null,
    @SerializedName("username")
    val username: String? = null,
    @SerializedName("alias")
    val alias: String? = null,
    @SerializedName("firstname")
    val firstName: String? = null,
    @SerializedName("birthdate")
    val birthDate: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("internationalPhone")
    val internationalPhone: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("gender")
    val gender: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("addressDetail")
    val addressDetail: String? = null,
    @SerializedName("postalCode")
    val postalCode: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("nationality")
    val nationality: String? = null,
    @SerializedName("authorities")
    val authorities: List<String> = emptyList(),
    @SerializedName("vehicles")
    val vehicles: List<UserVehicleResponse> = emptyList(),
    @SerializedName("preferences")
    val preferences: UserPreferencesResponse? = null,
    @SerializedName("transitPasses")
    val transitPasses: List<Any> = emptyList(),
    @SerializedName("rating")
    val rating: UserRatingResponse? = null,
    @SerializedName("communityIds")
    val communityIds: List<String> = emptyList(),
    @SerializedName("hasWallet")
    val hasWallet: Boolean? = null,
    @SerializedName("socialLogin")
    val socialLogin: UserSocialLoginResponse? = null,
    @SerializedName("transitPassesItineraryPricing")
    val transitPassesItineraryPricing: List<UserTransitPassesItineraryPricingResponse> = emptyList()
)
