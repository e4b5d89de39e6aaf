/*
 * Loads stop areas for a schedules screen and moves an IStopsView between empty-search, loading,
 * results and error states. Every load goes through getStopsFromAPI, which stores the query in
 * lastApiQuerySent and posts apiCallRunnable on the debouncer after 300 ms. The runnable asks the
 * stop area manager for that query with a limit read from resources. Its callbacks lead to
 * onAPISuccess or onAPIError, which both drop the outcome when doesLastSearchIsCurrentOne returns
 * true for the query it was made with. attachView must run before init or filter, because
 * stopsView is lateinit.
 */
package com.`is`.android.views.schedules.stops.v2

import android.os.Handler
import com.calberio.instantbase.model.stop.StopArea
import com.`is`.android.Contents
import com.`is`.android.ISApp
import com.`is`.android.R
import com.`is`.android.data.local.ManagerInterface
import com.`is`.android.views.schedules.base.ISchedulesPresenter
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class StopsPresenter(
    private val contextType: String,
    private val searchEnabled: Boolean? = false
) : ISchedulesPresenter<IStopsView, StopArea> {

    /**
     * Written by getStopsFromAPI before each load and read by the runnable only when it fires, so
     * a delayed call uses the newest query.
     */
    override var lastApiQuerySent: String? = null

    private lateinit var stopsView: IStopsView

    /**
     * Created on first use; a no-argument Handler binds to the looper of the calling thread, so
     * that first use must happen on a thread that has one.
     */
    override val debouncer: Handler by lazy {
        Handler()
    }

    /**
     * Fallback error icon and text, used both when the manager has no data for contextType and for
     * failures that are not network related.
     */
    var errorImage: Int = R.drawable.ic_mode_train
    var errorText: Int = R.string.schedules_train_error_text

    override fun attachView(view: IStopsView) {
        stopsView = view

        if (searchEnabled == true) {
            stopsView.showEmptySearch()
        }
    }

    override fun init() {
        getStopsFromAPI()
        if (contextType == "TER_SCHEDULES_STOPAREAS_V1") {
            errorImage = R.drawable.ic_mode_train
            errorText = R.string.schedules_train_error_text
        }
    }

    override fun onStart() {

    }

    override fun onStop() {

    }

    override fun onPause() {

    }

    override fun filter(search: String?) {
        if (searchEnabled == true) {
            getStopsFromAPI(search)
        }
    }

    // Fetches the stop areas for the last query sent.
    private val apiCallRunnable = {
        val stopAreaManager = Contents.get().stopAreaManager
        val filteredText = lastApiQuerySent
        val limit = ISApp.appContext.resources.getInteger(R.integer.schedules_number_of_items)

        stopAreaManager.callStopAreas(ISApp.appContext, contextType, filteredText, limit, object: ManagerInterface {

            override fun onDataReady() {
                // Get stops from manager to show in view.
                if (stopAreaManager.hasStopAreasWithContext(contextType)) {
                    val stopAreas = stopAreaManager.getStopAreasWithContext(contextType)
                    onAPISuccess(stopAreas, filteredText)
                } else {
                    onAPIError(errorImage, errorText, filteredText)
                }
            }

            override fun onDataEmpty() {
                // Notify view.
                onAPISuccess(null, filteredText)
            }

            override fun onDataError(e: Exception) {
                // Error with the API.
                val cause = e.cause
                // The check is on e.cause rather than e itself, and only these three causes show
                // the no-connection message.
                if (cause is UnknownHostException || cause is SocketTimeoutException || cause is SocketException) {
                    onAPIError(R.drawable.ic_no_connection, R.string.error_network_not_connected, filteredText)
                } else {
                    onAPIError(errorImage, errorText, filteredText)
                }
            }
        })
    }

    private fun getStopsFromAPI(searchConstraint: String? = null) {
        lastApiQuerySent = searchConstraint

        // A null constraint means a load with no filter, while a blank one such as "  " never
        // reaches the API.
        if (searchConstraint != null && searchConstraint.isBlank()) {
            stopsView.showEmptySearch()
            return
        }

        // Notify view that repo is making a search.
        stopsView.showLoading()

        // Debounce: drop any pending call and schedule a new one.
        debouncer.removeCallbacksAndMessages(null)
        // Two calls within 300 ms, for example typing "a" then "ab", run a single API call with
        // the query "ab".
        debouncer.postDelayed({ apiCallRunnable() }, 300)
    }

    override fun onAPISuccess(resultItems: List<StopArea>?, searchConstraint: String?) {
        if (doesLastSearchIsCurrentOne(searchConstraint)) {
            return
        }

        // Both the null sent by onDataEmpty and an empty list show the empty-results state.
        if (resultItems.isNullOrEmpty()) {
            stopsView.showEmptySearchResults()
        }
        else {
            stopsView.showStopAreas(resultItems)
        }
    }

    override fun onAPIError(errorImageRes: Int?, errorTextRes: Int?, searchConstraint: String?) {
        if (doesLastSearchIsCurrentOne(searchConstraint)) {
            return
        }

        stopsView.showError(errorImageRes, errorTextRes)
    }
}
