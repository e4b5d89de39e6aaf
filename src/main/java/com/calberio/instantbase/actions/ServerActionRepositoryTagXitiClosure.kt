/*
 * Sends a xiti event through the track builder and fills chapters 1 to 3 from the given tags.
 */
package com.calberio.instantbase.actions

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.events.XitiChapters
import com.calberio.sdktagmanager.events.XitiEvents
import com.calberio.sdktagmanager.tags.ISTag

internal class ServerActionRepositoryTagXitiClosure(private val event: XitiEvents, private val properties: List<ISTag<*>>) :
	(TrackBuilder) -> Unit {
	override fun invoke(track: TrackBuilder) {
		with(track) {
			// The qualified name makes sure the class's event is used and not a member with the
			// same name on the builder receiver.
			xiti(this@ServerActionRepositoryTagXitiClosure.event.value) {
				// The first tag with a matching key wins, and if no tag matches, the chapter is
				// left null.
				chapter1 = properties.firstOrNull { it.key == XitiChapters.CHAPTER_1.value }?.value?.toString()
				chapter2 = properties.firstOrNull { it.key == XitiChapters.CHAPTER_2.value }?.value?.toString()
				chapter3 = properties.firstOrNull { it.key == XitiChapters.CHAPTER_3.value }?.value?.toString()
			}
		}
	}
}
