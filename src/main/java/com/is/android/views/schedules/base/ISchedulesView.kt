package com.`is`.android.views.schedules.base

import com.`is`.android.views.base.BaseView

/**
 * Each method shows one screen state: loading, filtered empty, unexpectedly empty, or server
 * error.
 */
interface ISchedulesView :  BaseView {

    /**
     * Load or refresh view with available options
     */
    fun showLoading()

    /**
     * When applying filter and it result in an empty list
     */
    fun showEmptySearchResults()

    /**
     * When the list is empty and it should not
     */
    fun showEmptySearch()
    /**
     * Shows an error message if a problem occurs on server
     *
     * @param errorImageRes  Illustration to show
     * @param errorTextRes   Message to show
     */
    fun showError(errorImageRes : Int? = null, errorTextRes : Int? = null)
}
