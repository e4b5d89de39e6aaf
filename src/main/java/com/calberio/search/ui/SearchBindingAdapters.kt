/*
 * Data binding adapter for the search_modes attribute that fills a LinearLayout with mode icons,
 * or hides the layout when there are none.
 */
package com.calberio.search.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import com.calberio.core.data.transport.getDrawableCircle
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.sharedextensions.dp2px

object SearchBindingAdapters {

    @BindingAdapter("search_modes")
    @JvmStatic
    fun displayModes(layout: LinearLayout, modes: List<Modes>) {
        // Clearing first keeps a rebind from stacking new icons on top of those from an earlier
        // list.
        layout.removeAllViews()
        if (modes.isNotEmpty()) {
            layout.visibility = View.VISIBLE
            val margin = layout.context.dp2px(2)
            val layoutParams = LinearLayout.LayoutParams(layout.context.dp2px(18), layout.context.dp2px(18))
            // Only the first four modes are shown, so six modes give four icons.
            modes
                .take(4)
                .forEach {
                    val view = ImageView(layout.context)
                    // All icons share one LayoutParams object, and each gets 2dp margins on top,
                    // right and bottom, with none on the left.
                    layoutParams.setMargins(0, margin, margin, margin)
                    view.layoutParams = layoutParams
                    // A mode with no drawable still adds an empty 18dp view.
                    getDrawableCircle(it, view.context)?.let { view.setImageDrawable(it) }
                    layout.addView(view)
                }
        } else {
            layout.visibility = View.GONE
        }
    }
}
