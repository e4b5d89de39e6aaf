/*
 * Contract for a primary action view over a rocket coordinator layout: views are handed over
 * through initWithViews, the action view is added or removed, and animations are started, queried
 * and ended.
 */
package com.calberio.instantbase.rocket

import android.content.Context
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleCoroutineScope

interface RocketView {

    var primaryActionViewOpened: Boolean?

    fun addPrimaryActionView(context: Context, rocketLayout: CoordinatorLayout)

    fun removePrimaryActionView(context: Context, withAnimation: Boolean = true)

    fun isAnimationOngoing(): Boolean

    fun endAnimation()

    fun initWithViews(containerRocket: RocketPrimaryContainer)

    fun startAnimation(
        scope: LifecycleCoroutineScope,
        views: List<View>
    )
}
