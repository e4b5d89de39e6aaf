/*
 * Describes a primary action by id, with an optional packed color-int background tint.
 */
package com.calberio.homearoundme.data.model.aroundme

import androidx.annotation.ColorInt
import com.calberio.model.core.data.action.Action

data class PrimaryActionInfo(
        val id: String,
        val action: Action,
        @ColorInt val backgroundTint: Int?
)
