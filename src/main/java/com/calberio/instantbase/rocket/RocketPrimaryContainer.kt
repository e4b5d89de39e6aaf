/*
 * Groups the bottom-bar button, its icon and the coordinator layout that initWithViews receives.
 */
package com.calberio.instantbase.rocket

import android.view.View
import android.widget.ImageView

import androidx.coordinatorlayout.widget.CoordinatorLayout

data class RocketPrimaryContainer(
    val primaryBottomBarButton: View,
    val primaryBottomBarIcon: ImageView,
    val frameContainer: CoordinatorLayout
)
