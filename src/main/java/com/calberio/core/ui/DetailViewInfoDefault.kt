/*
 * Contract for detail view data, implemented by DetailViewInfo, whose getter annotations mark
 * iconRes and colorRes as drawable and color resource ids.
 */
package com.calberio.core.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calberio.model.core.data.type.StringResource

interface DetailViewInfoDefault {
    @get:DrawableRes
    val iconRes: Int

    @get:ColorRes
    val colorRes: Int

    val subTitle: StringResource?

    val imageUrl: String?

    val title: String

    val address: String?

    val distance: Int

    val description: String?

    val infoBlocks: List<DetailViewInfo.InfoBlock>
}
