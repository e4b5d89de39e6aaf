/*
 * A ListView that takes every touch for itself. When its rows can scroll, it asks its parent not
 * to intercept, so the list scrolls rather than the parent.
 */
package com.is.android.components.view.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

public class BottomSheetListView extends ListView {

    public BottomSheetListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends every event, including those over rows, to this view's onTouchEvent
        // instead of to the row views.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canScrollVertically(this)) {
            // Checked on each event, so a list that fits fully leaves the parent free to
            // intercept.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }


    public boolean canScrollVertically(AbsListView view) {
        if (view == null || view.getChildCount() <= 0) {
            return false;
        }

        // the list is scrollable unless its first item sits exactly at the top and its last item is fully shown
        boolean canScrollUp = !(view.getFirstVisiblePosition() == 0 && view.getChildAt(0).getTop() == 0);
        // With 10 items, the last visible at position 9, the last row's bottom at 500, height 510
        // and bottom padding 10, 500 > 500 is false, so the list cannot scroll down.
        boolean canScrollDown = view.getLastVisiblePosition() < view.getCount() - 1
                || view.getChildAt(view.getChildCount() - 1).getBottom() > view.getHeight() - view.getPaddingBottom();

        return canScrollUp || canScrollDown;
    }
}
