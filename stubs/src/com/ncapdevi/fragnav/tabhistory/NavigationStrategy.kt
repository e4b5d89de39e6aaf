// Stand-in for FragNav (com.ncapdevi:frag-nav), which is not served here: what a pop at the root
// of a tab does in FragNavController.
package com.ncapdevi.fragnav.tabhistory

import com.ncapdevi.fragnav.fragnavcontroller.FragNavSwitchController

sealed class NavigationStrategy

/** A pop at the root of a tab goes nowhere: each tab has its own history. */
class CurrentTabStrategy : NavigationStrategy()

/**
 * A pop at the root of a tab goes back to the tab shown before it, through [fragNavSwitchController].
 */
sealed class TabHistoryStrategy(val fragNavSwitchController: FragNavSwitchController) : NavigationStrategy() {
    /** Records a switch to [index] in [history], most recent last. */
    internal abstract fun record(history: MutableList<Int>, index: Int)
}

/** The tab history holds each tab once, at its latest visit. */
class UniqueTabHistoryStrategy(fragNavSwitchController: FragNavSwitchController) : TabHistoryStrategy(fragNavSwitchController) {
    override fun record(history: MutableList<Int>, index: Int) {
        history.remove(index)
        history.add(index)
    }
}

/** The tab history holds every switch. */
class UnlimitedTabHistoryStrategy(fragNavSwitchController: FragNavSwitchController) : TabHistoryStrategy(fragNavSwitchController) {
    override fun record(history: MutableList<Int>, index: Int) {
        if (history.lastOrNull() != index) history.add(index)
    }
}
