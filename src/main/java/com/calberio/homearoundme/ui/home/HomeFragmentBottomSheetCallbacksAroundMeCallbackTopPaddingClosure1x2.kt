/*
 * Supplies the search delegate's root height as a top padding, or 0 when none is available.
 */
package com.calberio.homearoundme.ui.home

internal class HomeFragmentBottomSheetCallbacksAroundMeCallbackTopPaddingClosure1x2(private val homeFragment: HomeFragment) : () -> Int {

    override fun invoke(): Int {


        return homeFragment.searchDelegate?.rootHeight ?: 0
    }
}
