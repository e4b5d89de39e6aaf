/*
 * Linear layout manager whose vertical scrolling can be switched off and back on at runtime
 * through a flag.
 */
package com.calberio.core.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class VerticalScrollDisableLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    private var isScrollVerticalEnabled = true

    fun setScrollVerticalEnabled(flag: Boolean) {
        isScrollVerticalEnabled = flag
    }

    override fun canScrollVertically(): Boolean {
        // The flag can only narrow the parent's answer, so enabling it never makes a horizontal
        // layout scroll vertically.
        return isScrollVerticalEnabled && super.canScrollVertically()
    }
}
