/*
 * One profile card: any CommunityProfile counts as the same item, and data-class equality on order
 * and name decides whether its content changed.
 */
package com.`is`.android.views.communities

import com.calberio.model.authentication.data.profile.ProfileCard

/** The profile's card of the community the signed-in user belongs to; no name without one. */
data class CommunityProfile(
    override val order: Int = 2,
    val name: String?
) : ProfileCard() {

    override fun isTheSameAs(newItem: ProfileCard): Boolean = newItem is CommunityProfile

    override fun hasTheSameContentAs(newItem: ProfileCard): Boolean = newItem == this

    override fun profileCopy(): ProfileCard = copy()
}
