/*
 * Bottom-sheet callback that does nothing while the sheet slides and requests a fresh layout
 * whenever the sheet settles into a new state.
 */
package com.`is`.android.views.home.mapline

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class HomeMapLineFragmentBuildTimeTableListClosure internal constructor() : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        bottomSheet.requestLayout()
    }

}
