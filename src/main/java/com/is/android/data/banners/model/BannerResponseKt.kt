/*
 * Converts a server BannerResponse into a Banner, copying every field except position.
 */
@file:JvmName("BannerResponseKt")

package com.`is`.android.data.banners.model

fun BannerResponse.toBanner() = Banner(
    id = id,
    title = title,
    description = description,
    color = color,
    linkType = linkType,
    picto = picto,
    link = link,
    buttonText = buttonText
)
