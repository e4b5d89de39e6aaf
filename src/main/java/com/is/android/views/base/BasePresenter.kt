/*
 * V has no bound, so a presenter's view type does not have to extend BaseView.
 */
package com.`is`.android.views.base

/**
 * The presenter side of a screen contract: it is given its view, then follows the screen's
 * start, pause and stop.
 */
interface BasePresenter<V> {
    fun attachView(view: V)

    fun onStart()

    fun onPause()

    fun onStop()
}
