/*
 * Profile card with optional phone, email and address, compared by full data-class equality.
 */
package com.calberio.model.authentication.data.profile

import com.calberio.model.authentication.data.user.UserAdress

data class DefaultProfile(
    override val order: Int = 0,
    val phone: String?,
    val email: String?,
    val address: UserAdress?
) : ProfileCard() {

    /**
     * Identity and content checks both use full equality, so any field change counts as a
     * different item.
     */
    override fun isTheSameAs(newItem: ProfileCard): Boolean =
        newItem is DefaultProfile && this == newItem

    override fun hasTheSameContentAs(newItem: ProfileCard): Boolean =
        newItem is DefaultProfile && this == newItem

    override fun profileCopy(): ProfileCard = copy()
}
