package com.calberio.sdk.tools

import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import dev.chrisbanes.insetter.Insetter

/**
 * Extension to all ViewGroups allowing to manage insets key cases : Scrolling with Keyboard
 */
@JvmOverloads
fun <T : ViewGroup> T.setBottomScrollingInsets(keepInitialBottomPadding: Boolean = true) {
    val view = this
    Insetter.builder().setOnApplyInsetsListener { _, insets, initialState ->

        val scrolledAtBottomOrJustScrolled = !view.canScrollVertically(0)
        val scrollable = view.canScrollVertically(-1)

        val typeMask = WindowInsetsCompat.Type.ime()
        val sysInsets = insets.getInsets(typeMask)

        view.layoutParams?.let {
            view.setPadding(
                initialState.paddings.left,
                initialState.paddings.top,
                initialState.paddings.right,
                when {
                    // With keepInitialBottomPadding, the IME height is added to the original
                    // bottom padding, which alone stays while the keyboard is hidden; otherwise
                    // the original padding stays while the keyboard is hidden and only the inset
                    // is applied while it is shown.
                    keepInitialBottomPadding -> initialState.paddings.bottom + sysInsets.bottom
                    !keepInitialBottomPadding && sysInsets.bottom == 0 -> initialState.paddings.bottom + sysInsets.bottom
                    else -> sysInsets.bottom
                }
            )
        }

        // A view sitting at the bottom is scrolled by the keyboard height so the bottom content
        // stays visible above the IME.
        if (scrolledAtBottomOrJustScrolled && scrollable) {
            view.scrollBy(0, sysInsets.bottom)
        }
    }.applyToView(view)
}
