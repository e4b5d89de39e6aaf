/*
 * Converts user data between three forms: web-service responses, the database entities built from
 * them, and the UserInfo domain models read back. Responses go in through toUserEntity or
 * toUserWithRideSharingEntity. Both reuse toUserAddresseEntity, and the ride-sharing path also
 * uses toRideSharingEntity and toVehicleEntity. Entities come out through toUserModel or
 * toUserRideSharingModel, which rebuild addresses with toUserAddress and vehicles with
 * toVehicleModel. Each vehicle is converted inside safeCall, so a vehicle that fails is logged and
 * dropped rather than failing the whole user.
 */
package com.calberio.repository.authentication.extension

import com.calberio.authentication.webservice.data.user.UserResponse
import com.calberio.log.Timber
import com.calberio.model.authentication.data.user.TransitPassesItinerary
import com.calberio.model.authentication.data.user.UserAdress
import com.calberio.model.authentication.data.user.UserInfo
import com.calberio.model.authentication.data.user.UserPreferences
import com.calberio.model.authentication.data.user.Vehicle
import com.calberio.repository.authentication.data.model.RideSharingAndVehicleEntity
import com.calberio.repository.authentication.data.model.RideSharingEntity
import com.calberio.repository.authentication.data.model.RideSharingVehicleEntity
import com.calberio.repository.authentication.data.model.UserAddressEntity
import com.calberio.repository.authentication.data.model.UserAndRideSharingEntity
import com.calberio.repository.authentication.data.model.UserEntity
import com.calberio.webservice.ridesharing.user.UserVehicleResponse
import com.`is`.android.sharedextensions.setNullIfBlank

/**
 * Null names become empty strings, while a null email throws here. Pass itineraries without an id
 * are left out of registeredTransitPassesIds.
 */
internal fun UserResponse.toUserEntity() = UserEntity(
    id = id,
    last_name = lastName ?: "",
    first_name = firstName ?: "",
    email = email!!,
    phone = phone,
    imageUrl = imageUrl,
    birthdate = birthDate,
    registeredTransitPassesIds = transitPassesItineraryPricing.mapNotNull { it.id },
    address = toUserAddresseEntity()
)

/**
 * Each address part goes through setNullIfBlank only when present; a null part stays null.
 */
internal fun UserResponse.toUserAddresseEntity() = UserAddressEntity(
    address = address?.setNullIfBlank(),
    detail = addressDetail?.setNullIfBlank(),
    postalCode = postalCode?.setNullIfBlank(),
    city = city?.setNullIfBlank(),
    country = country?.setNullIfBlank()
)

internal fun UserResponse.toUserWithRideSharingEntity() = UserAndRideSharingEntity(
    userEntity = toUserEntity(),
    rideSharingAndVehicleEntity = RideSharingAndVehicleEntity(
        // The ride-sharing row is keyed by the user's id and owned by it, and the vehicles are
        // owned by that row, so the two @Relation links of UserAndRideSharingEntity find them.
        rideSharingEntity = toRideSharingEntity().copy(database_id = id, user_owner_id = id),
        vehicleEntity = vehicles.mapNotNull {
            // A vehicle whose conversion throws, such as one with a null id in toVehicleEntity, is
            // logged under the response class name and dropped by mapNotNull. The remaining
            // vehicles are still stored.
            it.safeCall({ it.toVehicleEntity() }) { input, cause ->
                Timber.parser(UserVehicleResponse::class.simpleName ?: "Unknown", input, cause)
            }
        }.map { it.copy(ride_sharing_owner_id = id) }
    )
)

/**
 * Only the first community id is kept, and an empty list gives null. A missing preferences object
 * leaves the smoker and notification fields null.
 */
internal fun UserResponse.toRideSharingEntity() = RideSharingEntity(
    alias = alias?.setNullIfBlank(),
    birth_date = birthDate?.setNullIfBlank(),
    has_wallet = hasWallet,
    accept_smokers = preferences?.acceptSmokers,
    sms_notification = preferences?.rideSharing?.smsNotification,
    email_notification = preferences?.rideSharing?.emailNotification,
    rating_count = rating?.count,
    rating_rate = rating?.rate,
    rating_sum = rating?.sum,
    social_login_provider = socialLogin?.provider,
    community_id = communityIds.firstOrNull(),
    address = toUserAddresseEntity()
)

/**
 * The positional 0L fills the second constructor slot; toUserWithRideSharingEntity overwrites
 * ride_sharing_owner_id with the user's id afterwards. A null seat count becomes 0.
 */
internal fun UserVehicleResponse.toVehicleEntity(): RideSharingVehicleEntity =
    RideSharingVehicleEntity(
        database_id = id!!,
        0L,
        brand = brand,
        make = make,
        color = color,
        nb_seats = nbSeats ?: 0,
        image_url = imageUrl
    )

internal fun UserAddressEntity.toUserAddress() = UserAdress(
    address = address,
    detail = detail,
    postalCode = postalCode,
    city = city,
    country = country
)


/**
 * Each stored pass id becomes one TransitPassesItinerary, and toSet drops entries that are equal.
 */
internal fun UserEntity.toUserModel(userPreferences: UserPreferences) =
    UserInfo.Default(
        id = this.id,
        lastName = this.last_name,
        firstName = this.first_name,
        email = this.email,
        phone = this.phone,
        imageUrl = this.imageUrl,
        birthdate = this.birthdate,
        address = this.address?.toUserAddress(),
        preferences = userPreferences,
        transitPassesItinerary = this.registeredTransitPassesIds.map { TransitPassesItinerary(itineraryId = it) }
            .toSet()
    )

/**
 * Address and birth date come from the ride-sharing row, not from userEntity. Without that row,
 * the flags read false, vehicles is empty and rating has all-null fields.
 */
internal fun UserAndRideSharingEntity.toUserRideSharingModel(userPreferences: UserPreferences) =
    UserInfo.RideSharing(
        id = this.userEntity.id,
        lastName = this.userEntity.last_name,
        firstName = this.userEntity.first_name,
        email = this.userEntity.email,
        phone = this.userEntity.phone,
        imageUrl = this.userEntity.imageUrl,
        preferences = userPreferences,
        address = this.rideSharingAndVehicleEntity?.rideSharingEntity?.address?.toUserAddress(),
        birthDate = this.rideSharingAndVehicleEntity?.rideSharingEntity?.birth_date,
        hasWallet = this.rideSharingAndVehicleEntity?.rideSharingEntity?.has_wallet ?: false,
        alias = this.rideSharingAndVehicleEntity?.rideSharingEntity?.alias,
        vehicles = this.rideSharingAndVehicleEntity?.vehicleEntity
            ?.mapNotNull { it.safeCall({ it.toVehicleModel() }) { input, cause -> Timber.parser(RideSharingVehicleEntity::class.simpleName ?: "Unknown", input, cause) } }
            ?: emptyList(),
        rating = this.rideSharingAndVehicleEntity?.rideSharingEntity?.let {
            // A rating object is returned even when no row exists, so callers never get a null
            // rating.
            UserInfo.RideSharing.UserRating(
                sum = it.rating_sum,
                count = it.rating_count,
                rate = it.rating_rate
            )
        } ?: UserInfo.RideSharing.UserRating(
            sum = null,
            count = null,
            rate = null
        ),
        socialLogin = this.rideSharingAndVehicleEntity?.rideSharingEntity?.let {
            // socialLogin is null only when the row is absent; a row without a provider yields an
            // object whose provider is null.
            UserInfo.RideSharing.UserSocialLogin(
                provider = it.social_login_provider,
            )
        },
        acceptSmokers = this.rideSharingAndVehicleEntity?.rideSharingEntity?.accept_smokers ?: false,
        notifications = this.rideSharingAndVehicleEntity?.rideSharingEntity?.let {
            // A missing email or SMS flag counts as false, but the whole object is null without a
            // row.
            UserInfo.RideSharing.Notifications(
                email = it.email_notification ?: false,
                sms = it.sms_notification ?: false
            )
        },
        communityId = this.rideSharingAndVehicleEntity?.rideSharingEntity?.community_id
    )


/**
 * The vehicle id comes from database_id, the same value toVehicleEntity took from the response id.
 */
internal fun RideSharingVehicleEntity.toVehicleModel() = Vehicle(
    id = this.database_id,
    brand = this.brand,
    make = this.make,
    color = this.color,
    nbSeats = this.nb_seats,
    imageUrl = this.image_url
)

/**
 * The result of [block] for this value, or null when it throws; [onError] is told of the value and
 * the failure.
 */
internal inline fun <T, R : Any> T.safeCall(block: (T) -> R, onError: (T, Throwable) -> Unit): R? = try {
    // Only Exception subclasses are caught, so an Error thrown by block still propagates to the
    // caller.
    block(this)
} catch (e: Exception) {
    // The handler runs before null is returned, so the caller can log the failing input.
    onError(this, e)
    null
}
