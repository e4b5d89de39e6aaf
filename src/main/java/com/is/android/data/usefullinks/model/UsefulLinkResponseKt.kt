package com.`is`.android.data.usefullinks.model

/**
 * Maps a UsefulLinkResponse to a UsefulLink; the label becomes the title.
 *
 * @throws [NullPointerException] if [UsefulLinkResponse.url] or [UsefulLinkResponse.label] is null
 */
fun UsefulLinkResponse.toUsefulLink() = UsefulLink(
    url = this.url!!,
    title = this.label!!,
    description = this.description,
    openMethod = this.openMethod,
)
