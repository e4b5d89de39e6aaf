/*
 * Immutable data for a detail view, holding its icon, color, texts, distance and a list of info
 * blocks, and implementing DetailViewInfoDefault. The info blocks form a sealed hierarchy, so a
 * `when` over them can be exhaustive.
 */
package com.calberio.core.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calberio.core.R
import com.calberio.model.core.data.type.ColorResource
import com.calberio.model.core.data.type.StringResource

data class DetailViewInfo(
    @DrawableRes override val iconRes: Int,
    @ColorRes override val colorRes: Int,
    override val subTitle: StringResource?,
    override val imageUrl: String?,
    override val title: String,
    override val address: String?,
    override val distance: Int,
    override val description: String?,
    override val infoBlocks: List<InfoBlock>
) : DetailViewInfoDefault {

    /**
     * Every block has a title, and the subclasses add a full-width label, a title-value pair with
     * an optional image, or a list of images with one tint.
     */
    sealed class InfoBlock {
        abstract val title: StringResource

        data class FullWidth(
            override val title: StringResource,
            val color: ColorResource = ColorResource(R.color.black)
        ) : InfoBlock()

        /**
         * value may be null, and image and imageTint default to null to match the nullable
         * parameters of AroundMeDataBindingAdapters.imageInfo.
         */
        data class Default(
            override val title: StringResource,
            val value: StringResource?,
            val color: ColorResource = ColorResource(R.color.black),
            val isHorizontal: Boolean = false,
            @DrawableRes val image: Int? = null,
            @ColorRes val imageTint: Int? = null
        ) : InfoBlock()

        data class Images(
            override val title: StringResource,
            val values: List<Int>,
            @ColorRes val tint: Int = R.color.black,
        ) : InfoBlock()
    }
}
