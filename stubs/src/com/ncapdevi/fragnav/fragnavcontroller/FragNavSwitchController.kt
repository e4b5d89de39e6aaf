// Stand-in for FragNav (com.ncapdevi:frag-nav), which is not served here.
package com.ncapdevi.fragnav.fragnavcontroller

/**
 * Switches to another tab for a tab history strategy, when a pop at the root of a tab goes back
 * to the tab shown before it.
 */
interface FragNavSwitchController {
    fun switchTab(index: Int, transactionOptions: FragNavTransactionOptions?)
}
