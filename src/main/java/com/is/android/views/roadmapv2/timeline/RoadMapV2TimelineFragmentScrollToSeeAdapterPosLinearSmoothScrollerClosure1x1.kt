/*
 * Smooth scroller whose speed is fixed at 200 milliseconds per inch of screen.
 */
package com.`is`.android.views.roadmapv2.timeline

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearSmoothScroller

class RoadMapV2TimelineFragmentScrollToSeeAdapterPosLinearSmoothScrollerClosure1x1 internal constructor(context: Context) : LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Example: at 400 dpi, 200 / 400 gives 0.5 ms per pixel.
        return 200f / displayMetrics.densityDpi
    }
}
