/*
 * Narrows which nested scroll can drive a Material bottom sheet. setNestedScrollingChildRef picks
 * one view and resetNestedScrollingChildRef drops it. onStartNestedScroll checks each new scroll
 * against that choice before leaving the rest to BottomSheetBehavior.
 */
package com.`is`.android.views.base.behaviour

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference

/**
 * Bottom sheet behaviour for sheets holding several lists: once a list is set as the nested
 * scrolling child, only that list scrolls the sheet; after a reset any list does again.
 */
class AnchorSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Held weakly so the behaviour does not keep a removed list alive. Once the view is collected,
     * the filter lifts just as after a reset.
     */
    private var nestedScrollingChildRef: WeakReference<View>? = null

    fun setNestedScrollingChildRef(view: View) {
        nestedScrollingChildRef = WeakReference(view)
    }

    fun resetNestedScrollingChildRef() {
        nestedScrollingChildRef = null
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // For example, with list A set, a scroll starting in list B returns false and the sheet
        // stays put while B scrolls. A scroll in A goes on to the normal check.
        val scrollingChild = nestedScrollingChildRef?.get()
        return (scrollingChild == null || scrollingChild == target) &&
            super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)
    }
}
