/*
 * Maps a parsed banner onto the transport Banner model, copying each field unchanged except
 * description.
 */
@file:JvmName("BannersResponseKt")

package com.calberio.webservice.core.data

import com.calberio.model.core.data.transport.Banner

/**
 * Throws NullPointerException when id is null. CRLF is replaced before LF and CR, so "a\r\nb"
 * becomes "a<br>b" with a single break.
 */
fun BannerResponse.toBanner(): Banner = Banner(
    id = id!!,
    title = title,
    description = description?.replace("\r\n", "<br>")?.replace("\n", "<br>")?.replace("\r", "<br>"),
    color = color,
    linkType = linkType,
    picto = picto,
    link = link,
    buttonText = buttonText,
    titleColor = titleColor,
    position = position
)
