/*
 * Fills a BatchTrackBuilder's tags from key/value extras: the vararg form drops null pairs and
 * replaces the existing list, the lambda form appends to it; both return the new list.
 */
@file:JvmName("BatchTrackBuilderKt")

package com.calberio.sdktagmanager.trackbuilder

import com.calberio.sdktagmanager.tags.ISTag

fun BatchTrackBuilder.extras(vararg extras: Pair<String, Any?>?): List<ISTag<*>> {
    val extrasTags = ExtrasBuilder()
    extras.filterNotNull().forEach {
        extrasTags.extra(it)
    }

    this.tags = extrasTags.build()

    return tags
}

fun BatchTrackBuilder.extras(builder: ExtrasBuilder.() -> Unit): List<ISTag<*>> {
    this.tags += ExtrasBuilder()
        .apply(builder)
        .build()

    return this.tags
}
