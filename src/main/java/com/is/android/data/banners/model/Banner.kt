package com.`is`.android.data.banners.model

import androidx.annotation.IntDef

/**
 * Banner data class
 *
 * @property id                   banner identifier
 * @property title                 banner title
 * @property description          banner description
 * @property color               banner color
 * @property linkType             one of [BannerLinkType]
 * @property picto               picto url
 * @property link                link of the banner
 * @property buttonText           button label, if any
 */
data class Banner(
    val id: String? = null,
    val title: String? = null,
    val description: String? = null,
    @Deprecated(message = "deprecated server side")
    var color: String? = null,
    val linkType: Int = BANNER_LINK_TYPE_NONE,
    var picto: String? = null,
    val link: String? = null,
    val buttonText: String? = null
) {
    /**
     * SOURCE retention makes this a lint-only check, so a linkType read from JSON can still hold
     * any Int outside these three values.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(BANNER_LINK_TYPE_NONE, BANNER_LINK_TYPE_WEB, BANNER_LINK_TYPE_INTERNAL)
    annotation class BannerLinkType

    companion object {
        const val BANNER_LINK_TYPE_NONE = 0
        const val BANNER_LINK_TYPE_WEB = 1
        const val BANNER_LINK_TYPE_INTERNAL = 2
    }

    /**
     * Null and "" both give false, but a whitespace-only label gives true.
     */
    fun hasButtonText() = buttonText?.isNotEmpty() == true
    /**
     * Same rule as hasButtonText: only a non-empty link counts.
     */
    fun hasLink() = link?.isNotEmpty() == true
}
