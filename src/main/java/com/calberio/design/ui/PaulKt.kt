/*
 * Builds themed Lottie views and wraps one in an alert as its header. createLottieAnimation
 * returns a view already playing; paulAlert puts the chosen animation into an inflated header
 * layout and sets that layout as the alert's custom view.
 */
@file:JvmName("PaulKt")

package com.calberio.design.ui

import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.RawRes
import com.airbnb.lottie.LottieAnimationView
import com.calberio.design.databinding.AlertDialogWithAnimHeaderBinding
import com.calberio.design.tools.AlertBuilder
import com.calberio.design.tools.alert

/**
 * Playback starts here, before the view is attached anywhere; loop only changes the repeat count
 * to infinite.
 */
fun createLottieAnimation(context: Context, @RawRes animation: Int, loop: Boolean = false): LottieAnimationView {
    return ISLottieAnimationView(context).apply {
        setAnimation(animation)

        if (loop) {
            repeatCount = ValueAnimator.INFINITE
        }

        playAnimation()
    }
}

/**
 * The caller's binding block runs after the animation is added, and the builder block runs after
 * the custom view is set.
 */
fun Context.paulAlert(paul: Paul.(context: Context) -> View,
                      viewBinding: (AlertDialogWithAnimHeaderBinding.() -> Unit) = {},
                      builder: (AlertBuilder<DialogInterface>.() -> Unit) = {}): AlertBuilder<DialogInterface> {

    return alert {

        AlertDialogWithAnimHeaderBinding.inflate(LayoutInflater.from(this@paulAlert), null, false).apply {
            // The lambda runs with the Paul object as receiver, so a caller can write something
            // like { error(it) }.
            animation.addView(paul.invoke(Paul, this@paulAlert))
            viewBinding.invoke(this)
            setCustomView(root)
        }

        this.builder()

    }
}

/** Static form, as callers written against the PaulKt facade reach it. */
@JvmName("paulAlertOf")
fun paulAlert(
    context: Context,
    paul: Paul.(context: Context) -> View,
    viewBinding: (AlertDialogWithAnimHeaderBinding.() -> Unit) = {},
    builder: (AlertBuilder<DialogInterface>.() -> Unit) = {}
): AlertBuilder<DialogInterface> = context.paulAlert(paul, viewBinding, builder)
