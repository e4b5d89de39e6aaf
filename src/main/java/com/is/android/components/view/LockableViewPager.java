/*
 * Passes both constructors straight to ViewPager, so paging behaves exactly as in ViewPager; one
 * constructor serves code, the other layout inflation.
 */
package com.is.android.components.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the other users' cards on the navigation map.
 */
public class LockableViewPager extends ViewPager {

    public LockableViewPager(Context context) {
        super(context);
    }

    public LockableViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
