/*
 * Computes the usable window size in pixels as a Point, with the path chosen by SDK level. On
 * Android R and later, it subtracts the larger of the navigation bar and display cutout insets on
 * each side from the window bounds. Earlier versions fall back to the default display size.
 */
package com.`is`.android.sharedextensions

import android.graphics.Insets
import android.graphics.Point
import android.os.Build
import android.view.WindowInsets
import android.view.WindowManager

@Suppress("DEPRECATION")
fun WindowManager.currentWindowMetricsPointCompat(): Point {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Window bounds minus the navigation bar and display cutout insets.
        val windowInsets: WindowInsets = this.currentWindowMetrics.windowInsets
        var insets: Insets = windowInsets.getInsets(WindowInsets.Type.navigationBars())
        windowInsets.displayCutout?.let {
            // Takes the larger inset on each side, so a side covered by both the navigation bar
            // and a cutout is subtracted once; for example, a bottom of 48 with a cutout bottom of
            // 30 gives 48.
            insets = Insets.max(
                insets, Insets.of(
                    it.safeInsetLeft,
                    it.safeInsetTop,
                    it.safeInsetRight,
                    it.safeInsetBottom
                )
            )
        }
        val insetsWidth: Int = insets.right + insets.left
        val insetsHeight: Int = insets.top + insets.bottom
        Point(
            this.currentWindowMetrics.bounds.width() - insetsWidth,
            this.currentWindowMetrics.bounds.height() - insetsHeight
        )
    } else {
        // Legacy size that WindowManager#getDefaultDisplay() points out.
        val size = Point()
        // getSize fills the passed Point in place.
        this.defaultDisplay.getSize(size)
        size
    }
}
