/*
 * Builds the looping inline loader animation through createLottieAnimation.
 */
package com.calberio.design.ui

import android.content.Context
import android.view.View
import com.calberio.design.R

object Animations {

    fun inlineLoader(context: Context): View = createLottieAnimation(context, R.raw.anim_loader_inline_with_pill, true)

}
