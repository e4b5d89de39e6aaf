/*
 * Small extension helpers for views: rounded clipping, snackbar text styling, click debouncing,
 * animated constraint changes and the top system inset. updateConstraintSet uses
 * TransitionEndListener to report when its animation ends; the other helpers stand alone.
 */
package com.calberio.core.util.views

import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import com.`is`.android.sharedextensions.dp2px

/**
 * clipToOutline makes the view's content clip to the outline from the provider.
 */
fun View.setCorner(radius: Int) {
    clipToOutline = true
    outlineProvider = ViewOutlineProvider.corneredBounds(radius)
}

/**
 * Finds the snackbar's message TextView by the Material id and returns the same Snackbar so calls
 * can be chained.
 */
fun Snackbar.withTextColor(@ColorInt color: Int): Snackbar {
    view.findViewById<TextView>(R.id.snackbar_text).setTextColor(color)
    return this
}

fun Snackbar.setMaxLines(lines: Int): Snackbar {
    view.findViewById<TextView>(R.id.snackbar_text).setMaxLines(lines)
    return this
}

/**
 * Debounce all clicks.
 *
 * eg.
 * ```
 * button.setOnClickListenerDebounced {
 *      // Your onClick code goes here
 * }
 * ```
 *
 */
fun View.setOnClickListenerDebounced(
    waitMillis: Long = 1000L,
    block: (View) -> Unit
) {
    // lastClickTime is captured by this one listener, so each call keeps its own timer, and 0 lets
    // the first click through.
    var lastClickTime = 0L
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        if (currentTime > lastClickTime + waitMillis) {
            block(it)
            // The time is read again after block returns, so the wait counts from the end of the
            // handler. With 1000ms, a handler that finishes at 5000 blocks clicks up to 6000, and
            // a click at 6001 runs.
            lastClickTime = System.currentTimeMillis()
        }
    }
}

/**
 * onTransitionEnded is noinline because it is stored in a listener object; connects is inlined.
 */
inline fun ConstraintLayout.updateConstraintSet(
    duration: Long = 300,
    animationOrderingTogether: Boolean = false,
    noinline onTransitionEnded: () -> Unit = {},
    connects: (ConstraintSet) -> Unit
) {
    val constraints = ConstraintSet()
    constraints.clone(this)
    connects(constraints)

    // The delayed transition must begin before applyTo so the constraint change is captured and
    // animated over duration ms; sequential ordering is the default.
    TransitionManager.beginDelayedTransition(
        this,
        AutoTransition().apply {
            this.duration = duration
            ordering = if (animationOrderingTogether) {
                TransitionSet.ORDERING_TOGETHER
            } else {
                TransitionSet.ORDERING_SEQUENTIAL
            }
            // The callback runs only when the transition ends, not when it is cancelled.
            addListener(TransitionEndListener(onTransitionEnded))
        }
    )
    constraints.applyTo(this)
}

/**
 * On API 30 and up, the system-bar top inset is reduced by dp2px(32) and clamped at 0: with an
 * inset of 80 and 64 for 32dp it returns 16, and with 48 it returns 0. Older versions return the
 * raw top inset.
 */
fun Context.getTopSystemInset(insets: WindowInsets): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val top = insets.getInsets(WindowInsets.Type.systemBars()).top - dp2px(32)
        if (top < 0) 0 else top
    } else {
        @Suppress("DEPRECATION")
        insets.systemWindowInsetTop
    }
