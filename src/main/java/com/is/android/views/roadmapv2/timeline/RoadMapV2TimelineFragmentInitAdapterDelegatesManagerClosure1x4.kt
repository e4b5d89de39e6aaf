/*
 * Zero-argument callback that forwards to the held fragment's onFeedbackNoClicked.
 */
package com.`is`.android.views.roadmapv2.timeline

internal class RoadMapV2TimelineFragmentInitAdapterDelegatesManagerClosure1x4(private val fragment: RoadMapV2TimelineFragment): () -> Unit {
    override fun invoke() {
        fragment.onFeedbackNoClicked()
    }
}
