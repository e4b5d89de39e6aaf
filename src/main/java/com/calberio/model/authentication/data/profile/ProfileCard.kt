/*
 * Base for diff-comparable profile cards that expose an order and copy themselves.
 */
package com.calberio.model.authentication.data.profile

import com.calberio.model.core.util.adapters.DiffComparator

abstract class ProfileCard : DiffComparator<ProfileCard> {
    abstract val order : Int
    abstract fun profileCopy() : ProfileCard
}
