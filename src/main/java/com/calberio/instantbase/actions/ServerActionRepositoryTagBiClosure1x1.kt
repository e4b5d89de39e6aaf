/*
 * A track-builder callback that sets the given tags on the builder and then calls bi with an empty
 * block.
 */
package com.calberio.instantbase.actions

import com.calberio.sdktagmanager.TrackBuilder
import com.calberio.sdktagmanager.tags.BaseTag

internal class ServerActionRepositoryTagBiClosure1x1(private val metadata: List<BaseTag>) :
	(TrackBuilder) -> Unit {
	override fun invoke(track: TrackBuilder) {
		with(track) {
			tags = metadata
			bi {}
		}
	}
}
