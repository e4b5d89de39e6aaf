/*
 * Reports touch-down and touch-up on the map container to a single registered listener, then
 * passes every event on to the children unchanged.
 */
package com.is.android.views.base.fragments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class GenericMapTouchableWrapperLayout extends FrameLayout {

    private OnTouchListener onTouchListener;

    public interface OnTouchListener {
        void onTouch();
        void onRelease();
    }

    public GenericMapTouchableWrapperLayout(Context context) {
        super(context);
    }

    public GenericMapTouchableWrapperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GenericMapTouchableWrapperLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTouchListener(OnTouchListener listener) {
        this.onTouchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only ACTION_DOWN and ACTION_UP are reported; moves, cancels and extra pointers are not.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if(onTouchListener != null) { onTouchListener.onTouch(); }
                break;
            case MotionEvent.ACTION_UP:
                if(onTouchListener != null) { onTouchListener.onRelease(); }
                break;
        }

        // An IllegalArgumentException thrown while dispatching to a child is swallowed, and the
        // event is reported as unhandled.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
