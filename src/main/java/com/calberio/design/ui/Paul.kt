/*
 * Groups one factory per state, each returning a Lottie view that starts playing at once from a
 * raw animation. Only loadingLocation repeats endlessly; the rest play once. paulAlert receives
 * these as extension lambdas on this object.
 */
package com.calberio.design.ui

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import com.calberio.design.R

object Paul {

    fun notLogged(context: Context): View = createLottieAnimation(context, R.raw.anim_account_creation)

    fun notLinked(context: Context): View = createLottieAnimation(context, R.raw.anim_link_account)

    fun missingPhone(context: Context): View = createLottieAnimation(context, R.raw.anim_add_phone)

    fun error(context: Context): View = createLottieAnimation(context, R.raw.anim_failure)

    fun success(context: Context): View = createLottieAnimation(context, R.raw.anim_success)

    fun alert(context: Context): View = createLottieAnimation(context, R.raw.anim_alert)

    fun features(context: Context): View = createLottieAnimation(context, R.raw.anim_features)

    /**
     * The loop flag stays false and the repeat count is set on the returned view instead.
     */
    fun loadingLocation(context: Context): View = createLottieAnimation(context,
        R.raw.anim_loading_location).apply {
        repeatCount = ValueAnimator.INFINITE
    }

    fun waiting(context: Context): View = createLottieAnimation(context, R.raw.anim_waiting)
}
