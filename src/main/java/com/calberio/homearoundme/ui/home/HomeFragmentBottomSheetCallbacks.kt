/*
 * Builds three bottom-sheet callbacks as extensions on HomeFragment. Each one reacts to its sheet
 * being dragged or changing state by updating map padding, list padding and scroll, card corners,
 * the drag indicator and search bar styling. Each callback keeps its own latched flags, so a
 * visual switch fires once per threshold crossing and not on every slide frame. They share the
 * fragment's bottomSheetInitFromResume flag, which forces the expanded look once. Every method
 * returns early when the fragment view is gone, because all of them touch binding.
 */
package com.calberio.homearoundme.ui.home

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView
import com.calberio.core.util.behaviors.AnchorBottomSheetBehavior
import com.calberio.log.Timber
import com.`is`.android.sharedextensions.invisible
import com.`is`.android.sharedextensions.visible
import com.`is`.android.sharedextensions.visibleOrGone
import kotlinx.coroutines.launch

/**
 * Callback for the sheet whose mode handling targets HomeMode.START; it also animates the
 * disruption notifications away as the sheet rises.
 */
fun HomeFragment.homeCallback() = object : AnchorBottomSheetBehavior.BottomSheetCallback() {
    private val TOP = 1
    private val BOTTOM = -1

    // Stays null until the first slide, which only records a baseline and sets no direction.
    private var lastSlideOffset: Float? = null
    private var scrollDirection = 0
    // Lets the relative translationYBy animation run once per crossing of 0.75; repeating it would
    // keep shifting the list.
    private var areNotificationsShown = true

    // Armed below 0.75 and fired at 0.85 or above; the gap between the two keeps small drags from
    // toggling the styling back and forth.
    private var sheetCanBeExpanded = false

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // return if fragment view was destroyed
        if (view == null) return
        if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            homeRecyclerView?.scrollToPosition(0)
        }
    }

    // Starts false, so the first frame below 0.6 rounds the corners.
    private var cardCornered = false

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // return if fragment view was destroyed
        if (view == null) return

        if (lastSlideOffset == null) {
            lastSlideOffset = slideOffset
        } else if (lastSlideOffset == slideOffset) {
            // A repeated offset skips every update below, including the map padding.
            return
        } else {
            scrollDirection = when {
                slideOffset > (lastSlideOffset ?: 0f) -> TOP
                slideOffset < (lastSlideOffset ?: 0f) -> BOTTOM
                else -> scrollDirection
            }
            lastSlideOffset = slideOffset

            // Padding is set absolutely from recyclerPaddingDefault each frame, so it does not
            // accumulate.
            if (slideOffset > 0.5) {
                val oldPadding: Int = recyclerPaddingDefault
                homeRecyclerView?.setPadding(0, 0, 0, oldPadding + botPaddingHeight)
                // While moving up and not yet fully expanded, the list is kept pinned at its first
                // item.
                if (slideOffset < 1f && scrollDirection == TOP)
                    homeRecyclerView?.scrollToPosition(0)
            }
        }
        if (bottomSheet.top > bottomSheetOffset && viewModel.currentMode == HomeViewModel.HomeMode.START) {
            setMapPadding((bottomSheet as MaterialCardView).top, bottomSheet.height, false)
        }

        if (viewModel.currentMode == HomeViewModel.HomeMode.START) {
            // The FAB shows only when fabOptions is non-null and is re-anchored to the sheet on
            // every frame.
            homeButtonsBinding?.floatingActionButton?.visibleOrGone(viewModel.fabOptions != null, true)
            anchorFabToBottomSheet(homeButtonsBinding?.floatingActionButton, binding.homeBottomSheet)
            // Launched in the view lifecycle scope, so it is cancelled with the fragment view.
            viewLifecycleOwner.lifecycleScope.launch(
                block = HomeFragmentBottomSheetCallbacksHomeCallbackOnSlideClosure1x1(this@homeCallback)
            )
            anchorFabToBottomSheet(homeButtonsBinding?.largeButton, binding.homeBottomSheet)
        } else {
            // Outside START both buttons are hidden.
            homeButtonsBinding?.largeButton?.visibility = View.GONE
            homeButtonsBinding?.floatingActionButton?.visibleOrGone(false, true)
        }

        // setup bottomSheetState
        if (slideOffset < 0.85) {
            // Cleared before the checks below, so the resume flag only forces the expanded look on
            // frames at 0.85 or above.
            bottomSheetInitFromResume = false
        }
        // Parsed as (offset >= 0.6 && cardCornered) || resume. Example: after rounding at 0.4, a
        // frame at 0.7 squares the corners once.
        if (slideOffset >= 0.6 && cardCornered || bottomSheetInitFromResume) {
            cardCornered = false
            (bottomSheet as MaterialCardView).setRadius(false)
            binding.homeIndicator.invisible(true)
            searchDelegate?.expandSearch()
        } else if (slideOffset < 0.6 && !cardCornered) {
            cardCornered = true
            (bottomSheet as MaterialCardView).setRadius(true)
            binding.homeIndicator.visible(true)

            // Notifications are hidden only after an earlier frame passed 0.75, which is the case
            // this handles when the sheet drops back below 0.6.
            if (!areNotificationsShown && viewModel.currentMode == HomeViewModel.HomeMode.START) {
                searchDelegate?.retractInHomeMode(binding.homeDisruptionNotificationRecycler)
            }
        }

        // Example: armed at 0.7, a frame at 0.9 applies the expanded colours and disarms; it
        // re-arms only after dropping below 0.75.
        if (slideOffset >= 0.85 && sheetCanBeExpanded || bottomSheetInitFromResume) {
            searchDelegate?.setSearchBarStateBackgroundColors(true)
            // On the resume path the fragment background colour is left unchanged.
            if (!bottomSheetInitFromResume) {
                setSearchBarBackgroundColor(true)
            }
            bottomSheetInitFromResume = false
            sheetCanBeExpanded = false
        } else if (slideOffset < 0.75 && !sheetCanBeExpanded) {
            sheetCanBeExpanded = true
            searchDelegate?.setSearchBarStateBackgroundColors(false)
            setSearchBarBackgroundColor(false)
        }

        hideNotificationsWhenScrolledUpEnough(slideOffset)
    }

    private val MOVE_DISRUPTIONS_BY: Float = 100f

    private fun hideNotificationsWhenScrolledUpEnough(slideOffset: Float) {
        when {
            slideOffset > 0.75 && areNotificationsShown -> {
                with(binding.homeDisruptionNotificationRecycler) {
                    animate()
                        .translationYBy(-MOVE_DISRUPTIONS_BY)
                        .alpha(0f)
                        .start()
                }

                areNotificationsShown = false
            }
            slideOffset <= 0.75 && !areNotificationsShown -> {
                with(binding.homeDisruptionNotificationRecycler) {
                    animate()
                        .translationYBy(MOVE_DISRUPTIONS_BY)
                        .alpha(1f)
                        .start()
                }
                areNotificationsShown = true
            }
        }
    }
}

/**
 * Same drag logic for the AROUND_ME and AROUND_ME_DETAIL modes. It grows the list's top padding
 * instead of the bottom padding and has no notification animation.
 */
fun HomeFragment.aroundMeCallback() = object : AnchorBottomSheetBehavior.BottomSheetCallback() {
    private val TOP = 1
    private val BOTTOM = -1

    // Computed on the first access above 0.5 and reused after that.
    private val topPadding: Int by lazy(HomeFragmentBottomSheetCallbacksAroundMeCallbackTopPaddingClosure1x2(this@aroundMeCallback))

    private var lastSlideOffset: Float? = null
    private var scrollDirection = 0

    private var sheetCanBeExpanded = false

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        Timber.d("aroundMeCallback : newState : $newState")
        // return if fragment view was destroyed
        if (view == null) return
        if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            aroundMeRecyclerView?.scrollToPosition(0)
        }
    }

    private var cardCornered = false

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // return if fragment view was destroyed
        if (view == null) return
        if (lastSlideOffset == null) {
            lastSlideOffset = slideOffset
        } else if (lastSlideOffset == slideOffset) {
            return
        } else {
            scrollDirection = when {
                slideOffset > (lastSlideOffset ?: 0f) -> TOP
                slideOffset < (lastSlideOffset ?: 0f) -> BOTTOM
                else -> scrollDirection
            }
            lastSlideOffset = slideOffset

            if (slideOffset > 0.5) {
                // Maps 0.5 to 1.0 onto 0 to 1. For example, 0.75 gives 0.5, so half of topPadding
                // is applied.
                val percentage = (slideOffset - 0.5) * 2
                aroundMeRecyclerView?.setPadding(0, (topPadding * percentage).toInt(), 0, recyclerPaddingDefault)
                if (slideOffset < 1f && scrollDirection == TOP)
                    aroundMeRecyclerView?.scrollToPosition(0)
            }
        }
        if (bottomSheet.top > bottomSheetOffset && (viewModel.currentMode == HomeViewModel.HomeMode.AROUND_ME
                        || viewModel.currentMode == HomeViewModel.HomeMode.AROUND_ME_DETAIL)) {
            // The third argument is false while bottomSheetModeChanging is set.
            setMapPadding((bottomSheet as MaterialCardView).top, bottomSheet.height, !bottomSheetModeChanging)
        }

        // setup bottomSheetState
        if (slideOffset < 0.85) {
            bottomSheetInitFromResume = false
        }

        if (slideOffset >= 0.6 && cardCornered || bottomSheetInitFromResume) {
            cardCornered = false
            (bottomSheet as MaterialCardView).setRadius(false)
            binding.aroundMeIndicator.invisible(true)
        } else if (slideOffset < 0.6 && !cardCornered) {
            cardCornered = true
            (bottomSheet as MaterialCardView).setRadius(true)
            binding.aroundMeIndicator.visible(true)
        }

        // Unlike the home callback, the search is expanded here, on the 0.85 crossing, rather than
        // on the 0.6 corner change.
        if (slideOffset >= 0.85 && sheetCanBeExpanded || bottomSheetInitFromResume) {
            searchDelegate?.expandSearch()
            searchDelegate?.setSearchBarStateBackgroundColors(true)
            if (!bottomSheetInitFromResume) {
                setSearchBarBackgroundColor(true)
            }
            bottomSheetInitFromResume = false
            sheetCanBeExpanded = false
        } else if (slideOffset < 0.75 && !sheetCanBeExpanded) {
            sheetCanBeExpanded = true
            // Retracts the search once, when the flag re-arms below 0.75.
            searchDelegate?.retractInAroundMeMode(binding.homeDisruptionNotificationRecycler)
            searchDelegate?.setSearchBarStateBackgroundColors(false)
            setSearchBarBackgroundColor(false)
        }
    }
}

/**
 * The detail sheet uses the plain BottomSheetBehavior. Corner changes are driven by final states
 * rather than slide offsets.
 */
fun HomeFragment.detailCallback() = object : BottomSheetBehavior.BottomSheetCallback() {
    private var cardCornered = false
    // Starts armed, so the first rise to 0.85 expands the search.
    private var sheetCanBeExpanded = true

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // return if fragment view was destroyed
        if (view == null) return
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                cardCornered = false
                (bottomSheet as MaterialCardView).setRadius(false)
                binding.detailIndicator.invisible(true)
            }
            BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                // When the sheet settles low, the map padding follows the sheet and the primary
                // action button is anchored to it.
                setMapPadding((bottomSheet as MaterialCardView).top, bottomSheet.height, false)
                val stopViewRef = binding.detailPrimaryActionButton
                anchorViewToBottomSheet(stopViewRef, binding.detailBottomSheet)

                // Corner the cards
                cardCornered = true
                // The cast on the setMapPadding line already smart-casts bottomSheet to
                // MaterialCardView.
                bottomSheet.setRadius(true)
                binding.detailIndicator.visible(true)
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // return if fragment view was destroyed
        if (view == null) return

        // Computes the offset from the sheet's top relative to the coordinator height, ignoring
        // the behaviour's own offset. Example: top 600 in a 1000 high coordinator gives 0.4.
        val slideOffsetRemapped = 1 - bottomSheet.top.toFloat() / binding.coordinator.height

        // Update map padding while the sheet covers less than half of the screen
        if (slideOffsetRemapped < 0.5f && viewModel.currentMode == HomeViewModel.HomeMode.AROUND_ME_DETAIL) {
            setMapPadding((bottomSheet as MaterialCardView).top, bottomSheet.height, false)
        }

        // Below 0.85 the action button is re-anchored on every frame so it tracks the sheet.
        if (slideOffsetRemapped < 0.85) {
            bottomSheetInitFromResume = false
            binding.detailPrimaryActionButton.let {
                anchorViewToBottomSheet(it, binding.detailBottomSheet)
            }
        }

        // Uses the same 0.75/0.85 latch as the other callbacks, applied to the remapped offset.
        if (slideOffsetRemapped >= 0.85 && sheetCanBeExpanded || bottomSheetInitFromResume) {
            searchDelegate?.expandSearch()
            if (!bottomSheetInitFromResume) {
                setSearchBarBackgroundColor(true)
            }
            bottomSheetInitFromResume = false
            sheetCanBeExpanded = false
        } else if (slideOffsetRemapped < 0.75 && !sheetCanBeExpanded) {
            sheetCanBeExpanded = true
            searchDelegate?.retractInAroundMeMode(binding.homeDisruptionNotificationRecycler)
            setSearchBarBackgroundColor(false)
        }
    }
}
