/*
 * Reacts to navigation bottom-sheet state changes by fading a background view to 0.4 alpha while
 * the sheet is showing. Once the sheet is hidden, it hides the keyboard, clears the sheet's
 * navigation and fades the background out. A collapsed state is turned straight into hidden.
 */
package com.`is`.android.views

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.calberio.log.Timber
import com.calberio.sdk.tools.KeyboardTools

class MainCalbeRioInitBottomSheetBehaviorClosure1x1(
    private val behavior: BottomSheetBehavior<ConstraintLayout>,
    private val mainCalbeRio: MainCalbeRio,
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        Timber.d("Navigation BottomSheet state changed : $newState")
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> {
                KeyboardTools.hideKeyboard(mainCalbeRio)
                mainCalbeRio.bottomSheetNavigation.clear()
                mainCalbeRio.binding.bg.animate().alpha(0f).setDuration(200L).withEndAction {
                    // GONE is set only after the 200 ms fade ends, so the view stays visible while
                    // its alpha drops.
                    mainCalbeRio.binding.bg.visibility = View.GONE
                }
                mainCalbeRio.overridePendingTransition(0, 0)
            }
            // The sheet never stays collapsed: it is hidden instead
            BottomSheetBehavior.STATE_COLLAPSED -> {
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
            else -> {
                // Dragging, settling and expanded states all land here; the view must be VISIBLE
                // first or the alpha animation would not show.
                mainCalbeRio.binding.bg.visibility = View.VISIBLE
                mainCalbeRio.binding.bg.animate().alpha(0.4f).setDuration(200L)
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        /*
        Ignore
         */
    }
}
