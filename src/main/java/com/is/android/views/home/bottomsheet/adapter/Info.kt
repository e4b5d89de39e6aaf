/*
 * Holds an info card for the home sheet, usually built from a Banner through the secondary
 * constructor. That constructor rejects a banner that has no id or title, maps the picto code to a
 * Type and turns the link type code into a boolean. Cards match as items by id and as content by
 * full data-class equality.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import com.calberio.core.feature.home.HomeItem
import com.`is`.android.data.banners.model.Banner
import com.`is`.android.sharedextensions.setNullIfBlank

data class Info(
    val id: String,
    val title: String,
    val description: String?,
    val buttonText: String?,
    val type: Type?,
    val isLinkInternal: Boolean,
    val link: String?,
    override val cardOptions: CardOptions? = null
) : HomeItem(), HomeItem.Card {

    /**
     * Throws NullPointerException when the banner id or title is null. For example, picto
     * "circle_warning" gives IMPORTANT, while an unlisted or null picto gives a null type. Only
     * linkType 2 marks the link as internal.
     */
    @Throws(NullPointerException::class)
    constructor(banner: Banner) : this(
        id = banner.id ?: throw NullPointerException("Home Info Card is missing an ID"),
        title = banner.title ?: throw NullPointerException("Home Info Card is missing a Title"),
        description = banner.description.setNullIfBlank(),
        buttonText = banner.buttonText.setNullIfBlank(),
        type = when (banner.picto) {
            "circle_check" -> Type.CHECK
            "circle_question" -> Type.QUESTION
            "circle_warning" -> Type.IMPORTANT
            "circle_cone" -> Type.CONE
            "circle_info" -> Type.INFO
            else -> null
        },
        isLinkInternal = banner.linkType == 2,
        link = banner.link.setNullIfBlank(),
    )

    enum class Type {
        INFO,
        IMPORTANT,
        QUESTION,
        CHECK,
        CONE
    }

    override fun isTheSameAs(newItem: HomeItem): Boolean {
        return newItem is Info && id == newItem.id
    }

    override fun hasTheSameContentAs(newItem: HomeItem): Boolean {
        return newItem is Info && this == newItem && cardOptions == newItem.cardOptions
    }
}
