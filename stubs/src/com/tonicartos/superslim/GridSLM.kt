// Stand-in for com.tonicartos.superslim (SuperSLIM), which is not served here: the layout params
// by which an adapter places each item in a section (its header's position, the section layout,
// the header's display). A SuperSLIM layout manager would read them; a plain LinearLayoutManager
// lays the items out one under the other.
package com.tonicartos.superslim

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The grid section layout. */
class GridSLM {

    class LayoutParams : RecyclerView.LayoutParams {
        constructor(source: ViewGroup.MarginLayoutParams) : super(source)
        constructor(source: ViewGroup.LayoutParams) : super(source)

        /** How a header is shown: inline above its section (the default) or laid over it. */
        var headerDisplay = HEADER_INLINE

        /** The section layout of the item's section, such as [LinearSLM.ID]. */
        var slm: String = LinearSLM.ID

        /** Column width of a grid section, in pixels. */
        var columnWidth = 0

        /** Adapter position of the first item (the header) of the item's section. */
        var firstPosition = 0

        fun isHeaderInline() = headerDisplay and HEADER_INLINE != 0

        fun isHeaderOverlay() = headerDisplay and HEADER_OVERLAY != 0

        companion object {
            const val HEADER_INLINE = 0x01
            const val HEADER_OVERLAY = 0x08

            /** [other] itself when it already is section params, else section params copied from it. */
            @JvmStatic
            fun from(other: ViewGroup.LayoutParams?): LayoutParams = when (other) {
                null -> LayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                is LayoutParams -> other
                is ViewGroup.MarginLayoutParams -> LayoutParams(other)
                else -> LayoutParams(other)
            }
        }
    }
}
