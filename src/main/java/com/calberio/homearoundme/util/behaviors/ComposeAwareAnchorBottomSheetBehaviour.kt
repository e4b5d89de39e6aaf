package com.calberio.homearoundme.util.behaviors

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.card.MaterialCardView
import com.calberio.core.util.behaviors.AnchorBottomSheetBehavior

class ComposeAwareAnchorBottomSheetBehaviour<V : MaterialCardView> : AnchorBottomSheetBehavior<V> {

    constructor() : super()
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    var composeScrollable: ComposeScrollable? = null

    interface ComposeScrollable {
        fun canScroll(): Boolean
    }

    /**
     * Returns false so the sheet leaves a touch inside a ComposeView to the Compose content when
     * that content can scroll.
     */
    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        // Bail if a ComposeView is associated with the touch event
        val childCount = child.childCount
        for (index in 0 until childCount) {
            val element = child.getChildAt(index)

            if (element is ComposeView) {
                val x = event.rawX
                val y = event.rawY

                val composeViewLocation = IntArray(2)
                // Screen coordinates, matching the event's raw x and y.
                element.getLocationOnScreen(composeViewLocation) // x, y
                val composeViewLeft = composeViewLocation[0] // x
                val composeViewTop = composeViewLocation[1] // y
                val composeViewRight = composeViewLeft + element.width // x
                val composeViewBottom = composeViewTop + element.height // y

                // Strict comparisons exclude touches on the exact edges; ACTION_CANCEL passes
                // regardless of its position.
                if (x > composeViewLeft && x < composeViewRight && y > composeViewTop && y < composeViewBottom || event.action == MotionEvent.ACTION_CANCEL) {
                    // With no ComposeScrollable set this is false, so the sheet always falls back
                    // to the default interception.
                    val visible = composeScrollable?.canScroll() ?: false
                    // For better usability, we need the bottom sheet to be fully expanded when the user wants to scroll the list.
                    if (visible && state == 3) {
                        return false
                    }
                }
            }
        }

        // If we didn't give an early exit above, proceed with normal handling of touch events
        return super.onInterceptTouchEvent(parent, child, event)
    }
}
