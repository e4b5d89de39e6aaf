/*
 * Zero-argument callback that forwards to the held fragment's onAccessibilityPhoneNumberClicked.
 */
package com.`is`.android.views.roadmapv2.timeline

internal class RoadMapV2TimelineFragmentInitAdapterDelegatesManagerClosure1x1(private val fragment: RoadMapV2TimelineFragment): () -> Unit {
    override fun invoke() {
        fragment.onAccessibilityPhoneNumberClicked()
    }
}
