/*
 * Identity is by type alone, while content compares the user by reference.
 */
package com.`is`.android.views.user.profile

import com.calberio.instantbase.model.user.User
import com.calberio.model.authentication.data.profile.ProfileCard

/** The profile's card of the signed-in user's vehicles. */
data class UserVehiclesProfile(
    override val order: Int = 1,
    val user: User
) : ProfileCard() {

    /**
     * Any two vehicle cards count as the same item, so the list keeps a single row whose content
     * may change.
     */
    override fun isTheSameAs(newItem: ProfileCard): Boolean = newItem is UserVehiclesProfile

    // the legacy user compares by identity: a reload of the cards draws the list again
    override fun hasTheSameContentAs(newItem: ProfileCard): Boolean = newItem is UserVehiclesProfile && user === newItem.user

    /**
     * The copy shares the same `User` reference.
     */
    override fun profileCopy(): ProfileCard = copy()
}
