/*
 * Mirrors a ViewPager for right-to-left locales: the pager and each added child are rotated 180
 * degrees about the Y axis, so page content flips back upright while the page order runs reversed.
 */
package com.calberio.core.utilities.fragment

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import java.util.Locale

class RtlViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onRtlPropertiesChanged(layoutDirection: Int) {
        super.onRtlPropertiesChanged(layoutDirection)

        val locale = Locale.getDefault()
        // The direction comes from the default locale, not from the layoutDirection argument.
        if (TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL) {
            rotationY = 180f
        }
    }

    override fun onViewAdded(child: View?) {
        val locale = Locale.getDefault()
        if (TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL) {
            child?.rotationY = 180f
        }

        super.onViewAdded(child)
    }
}
