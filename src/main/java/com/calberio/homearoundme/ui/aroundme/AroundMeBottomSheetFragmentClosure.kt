package com.calberio.homearoundme.ui.aroundme

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AroundMeBottomSheetFragmentClosure(
    private val durationMilli: Long,
    private val fragment: NavigationFragment,
    private val lifecycleView: View,
    private val recyclerView: RecyclerView,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits the full delay before checking the view, so a fragment whose view was destroyed
        // meanwhile is skipped rather than scrolled.
        delay(durationMilli)
        // Only scroll while the fragment still has a view
        if (fragment.view != null) {
            // The cast throws ClassCastException when lifecycleView is not a RecyclerView, even
            // though recyclerView is what gets scrolled.
            lifecycleView as RecyclerView
            recyclerView.smoothScrollToPosition(position)
        }
    }
}
