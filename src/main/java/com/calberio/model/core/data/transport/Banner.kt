/*
 * Holds one banner's content as a data class whose optional text, colour, link and position fields
 * default to null. The link type is an Int restricted to three constants, and two helpers report
 * whether button text and a link are present.
 */
package com.calberio.model.core.data.transport

import androidx.annotation.IntDef

data class Banner(
    val id: String,
    val title: String? = null,
    val description: String? = null,
    @Deprecated(message = "deprecated server side")
    var color: String? = null,
    @BannerLinkType val linkType: Int = BANNER_LINK_TYPE_NONE,
    var picto: String? = null,

    // how this is opened depends on linkType
    val link: String? = null,
    val buttonText: String? = null,

    val titleColor: String? = null,

    val position: Int? = null,

    ) {
    companion object {
        const val BANNER_LINK_TYPE_NONE = 0
        const val BANNER_LINK_TYPE_WEB = 1
        const val BANNER_LINK_TYPE_INTERNAL = 2
    }

    /**
     * Source retention means the IntDef check applies only to lint on the source, so any Int still
     * compiles at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
        value = [
            BANNER_LINK_TYPE_NONE,
            BANNER_LINK_TYPE_WEB,
            BANNER_LINK_TYPE_INTERNAL
        ]
    )
    annotation class BannerLinkType

    /**
     * Null and an empty string both count as absent.
     */
    fun hasButtonText() = !buttonText.isNullOrEmpty()
    fun hasLink() = !link.isNullOrEmpty()
}
