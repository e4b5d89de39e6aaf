package com.calberio.core.util

/**
 * Extension shorthands that forward the receiver as the icon name to BucketHelper, which builds
 * the full SVG URL.
 */
fun String.getModeIconUrl() = BucketHelper.getModeIconUrl(this)
fun String.getLineIconUrl() = BucketHelper.getLineIconUrl(this)

/* Static forms, as callers written against the BucketHelperKt facade reach them. */
@JvmName("modeIconUrlOf")
fun getModeIconUrl(iconName: String) = iconName.getModeIconUrl()
