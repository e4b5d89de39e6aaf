/*
 * Fills a Xiti track builder's three chapter fields from a menu target's tag properties.
 */
package com.calberio.menu.menu.domain

import com.calberio.model.menu.MenuTarget
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.trackbuilder.XitiTrackBuilder

fun MenuTarget.guessXitiTags(xiti: XitiTrackBuilder) {
    val chapterTags = this.tagProperties

    // If no key contains "chapter", the builder's chapter fields are left unchanged.
    if (chapterTags.any { it.key.contains("chapter") }) {
        // A missing key sets null, which clears that chapter.
        xiti.chapter1 =
                chapterTags.firstOrNull { it.key == XitiChapters.CHAPTER_1.value }?.value?.toString()
        xiti.chapter2 =
                chapterTags.firstOrNull { it.key == XitiChapters.CHAPTER_2.value }?.value?.toString()
        xiti.chapter3 =
                chapterTags.firstOrNull { it.key == XitiChapters.CHAPTER_3.value }?.value?.toString()
    }
}
