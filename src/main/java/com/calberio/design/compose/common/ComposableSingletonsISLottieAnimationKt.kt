/*
 * Holds one composable that shows ISLottieAnimation with the raw resource anim_account_creation.
 */
package com.calberio.design.compose.common

import androidx.compose.runtime.Composable

object ComposableSingletonsISLottieAnimationKt {

    internal val lambda_1: @Composable () -> Unit = {
        ISLottieAnimation(R.raw.anim_account_creation)
    }
}
