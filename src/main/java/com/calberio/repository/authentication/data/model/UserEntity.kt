package com.calberio.repository.authentication.data.model

/**
 * Defaults of 0 for databaseId and id let an entity be built before either identifier is known.
 */
data class UserEntity(
    val databaseId: Long = 0,
    val id: Long = 0,
    val last_name: String,
    val first_name: String,
    val email: String,
    val phone: String?,
    val imageUrl: String?,
    val birthdate: String?,
    val registeredTransitPassesIds: List<String>,
    val address: UserAddressEntity?
)
