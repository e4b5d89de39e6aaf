/*
 * Models a user as a closed set of two variants sharing identity, contact, address and preference
 * fields, so a `when` over UserInfo can cover every case without an else branch. The plain variant
 * adds birthdate, transit-pass itineraries and a display name; the ride-sharing variant adds
 * alias, wallet, vehicles, rating, login and notification settings.
 */
package com.calberio.model.authentication.data.user

/**
 * Represent a User.
 * Can be [Default] or [RideSharing] (for covoiturage community).
 */
sealed class UserInfo {
    /**
     * Every variant must supply these; only id, names and email are non-null.
     */
    abstract val id: Long
    abstract val lastName: String
    abstract val firstName: String
    abstract val email: String
    abstract val phone: String?
    abstract val imageUrl: String?
    abstract val address: UserAdress?
    abstract val preferences: UserPreferences?

    /**
     * Default user.
     */
    data class Default(
            override val id: Long,
            override val lastName: String,
            override val firstName: String,
            override val email: String,
            override val phone: String?,
            override val imageUrl: String?,
            val birthdate: String?,
            override val address: UserAdress? = null,
            override val preferences: UserPreferences?,
            val transitPassesItinerary: Set<TransitPassesItinerary>,
    ) : UserInfo() {
        // Declared in the body, so it is computed at construction and excluded from equals,
        // hashCode and copy; "Ana" and "Lopez" give "Ana Lopez".
        val fullName = "$firstName $lastName"
    }

    /**
     * Represent community's user.
     */
    data class RideSharing(
            override val id: Long,
            override val lastName: String,
            override val firstName: String,
            override val email: String,
            override val phone: String?,
            override val imageUrl: String?,
            override val preferences: UserPreferences?,
            override val address: UserAdress?,
            val alias: String?,
            val hasWallet: Boolean,
            val birthDate: String?,
            val vehicles: List<Vehicle>,
            val rating: UserRating,
            val socialLogin: UserSocialLogin?,
            val acceptSmokers: Boolean,
            val notifications: Notifications?,
            val communityId: String?
    ) : UserInfo() {
        /**
         * Each field may be null on its own, and rate is not derived here from sum and count.
         */
        data class UserRating(
                val sum: Int?, // cumulative value of received ratings
                val count: Int?, // number of ratings received
                val rate: Float? // average of received ratings
        )

        data class UserSocialLogin(
                val provider: String? // user's connection method
        )

        data class Notifications(
                val sms: Boolean,
                val email: Boolean
        )
    }
}
