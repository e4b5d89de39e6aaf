/*
 * Mutable layout options for a home button; icon and text style stay null unless set.
 */
package com.calberio.feature.interop.homearoundme

import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

data class HomeButtonOptions(
    var icon: Int? = null,
    var textStyle: Int? = null,
    var lines: Int = 1,
    var gravity: Int = Gravity.CENTER,
    var height: Int = WRAP_CONTENT,
    var iconSize: Int = 24,
)
