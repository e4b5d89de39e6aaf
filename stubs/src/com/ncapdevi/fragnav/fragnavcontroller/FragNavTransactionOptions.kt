// Stand-in for FragNav (com.ncapdevi:frag-nav), which is not served here: how a fragment
// transaction of FragNavController is animated.
package com.ncapdevi.fragnav.fragnavcontroller

import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes

/**
 * Animations of a transaction: [enterAnimation] and [exitAnimation] for the fragments that come
 * and go on a push, replace or tab switch, [popEnterAnimation] and [popExitAnimation] on a pop
 * (0 is none). [unset] marks options that carry no choice of their own, for callers to replace.
 */
class FragNavTransactionOptions(
    val unset: Boolean = false,
    val enterAnimation: Int = 0,
    val exitAnimation: Int = 0,
    val popEnterAnimation: Int = 0,
    val popExitAnimation: Int = 0
) {
    class Builder {
        private var enter = 0
        private var exit = 0
        private var popEnter = 0
        private var popExit = 0

        fun customAnimations(
            @AnimatorRes @AnimRes enter: Int,
            @AnimatorRes @AnimRes exit: Int,
            @AnimatorRes @AnimRes popEnter: Int,
            @AnimatorRes @AnimRes popExit: Int
        ) = apply {
            this.enter = enter
            this.exit = exit
            this.popEnter = popEnter
            this.popExit = popExit
        }

        fun build() = FragNavTransactionOptions(false, enter, exit, popEnter, popExit)
    }
}
