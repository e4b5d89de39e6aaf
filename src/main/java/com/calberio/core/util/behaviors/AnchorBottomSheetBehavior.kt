/*
 * Bottom sheet behavior with one switch, allowUserDragging, checked before each touch and
 * nested-scroll entry point. While it is false, each override returns false without calling the
 * base class. State changes made in code still work, since they are not overridden.
 */
package com.calberio.core.util.behaviors

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Bottom sheet that rests half expanded (its anchor) and whose dragging by the user can be
 * switched off, e.g. while a detail is shown fully expanded.
 */
open class AnchorBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()
    /**
     * This constructor lets the behavior be declared in a layout through the layout_behavior
     * attribute.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /** When false, touches and nested scrolls no longer move the sheet. */
    var allowUserDragging: Boolean = true

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
        allowUserDragging && super.onInterceptTouchEvent(parent, child, event)

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean =
        allowUserDragging && super.onTouchEvent(parent, child, event)

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean = allowUserDragging && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)

    /** Callbacks of the anchored sheet, added with addBottomSheetCallback. */
    abstract class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback()
}
