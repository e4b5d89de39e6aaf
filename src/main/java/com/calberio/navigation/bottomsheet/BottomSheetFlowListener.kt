/*
 * Lets a host expose bottom-sheet flow control to fragments: start, extend or replace the flow,
 * step forward or back, close it, and reach the underlying BottomSheetNavigation.
 */
package com.calberio.navigation.bottomsheet

import androidx.fragment.app.Fragment

interface BottomSheetFlowListener {

    fun addToCurrentFlow(fragment: Fragment)
    fun addListToCurrentFlow(fragments: List<Fragment>)
    fun replaceListToCurrentFlow(fragments: List<Fragment>)
    fun startFlow(nextList: List<Fragment>)
    fun isLast(): Boolean
    fun goForward()
    fun goBack()

    fun close()
    fun displayInBottomSheet(fragment: Fragment)

    val bottomSheetNavigation: BottomSheetNavigation
}
