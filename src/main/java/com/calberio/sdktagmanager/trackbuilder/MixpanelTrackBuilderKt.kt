/*
 * Fills a MixpanelTrackBuilder's extras: the vararg form drops null pairs and replaces the
 * existing list, the lambda form appends to it; both return the updated list.
 */
@file:JvmName("MixpanelTrackBuilderKt")

package com.calberio.sdktagmanager.trackbuilder

import com.calberio.sdktagmanager.tags.ISTag

fun MixpanelTrackBuilder.extras(vararg extras: Pair<String, Any?>?): List<ISTag<*>> {
    val extrasTags = ExtrasBuilder()
    extras.filterNotNull().forEach {
        extrasTags.extra(it)
    }

    this.extras = extrasTags.build()

    return this.extras
}

fun MixpanelTrackBuilder.extras(builder: ExtrasBuilder.() -> Unit): List<ISTag<*>> {
    this.extras += ExtrasBuilder()
        .apply(builder)
        .build()

    return this.extras
}
