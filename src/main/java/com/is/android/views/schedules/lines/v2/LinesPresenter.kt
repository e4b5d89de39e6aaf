/*
 * Loads transit lines for a schedules view and pushes the outcome to an ILinesView as lines, an
 * empty state or an error. Mode and text filters go through getLinesFromAPI, which records the
 * query and posts one debounced runnable; that runnable picks one of three line-manager calls.
 * Locality lookups go straight to the line manager without debouncing. Every callback carries the
 * query captured at send time, and onAPISuccess and onAPIError drop a result when
 * doesLastSearchIsCurrentOne returns true. attachView must run before any other call because
 * linesView is lateinit.
 */
package com.`is`.android.views.schedules.lines.v2

import android.os.Handler
import com.calberio.instantbase.model.line.Line
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.Contents
import com.`is`.android.ISApp
import com.`is`.android.R
import com.`is`.android.domain.LinesResponse
import com.`is`.android.domain.LinesWithDisruptionsResponse
import com.`is`.android.domain.network.NetworkIds
import com.`is`.android.tools.Tools
import com.`is`.android.views.schedules.base.ISchedulesPresenter
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * contextType and searchEnabled only shape the non-Stif requests; a null searchEnabled counts as
 * false.
 */
class LinesPresenter(private val contextType: String?, private val searchEnabled: Boolean? = false) : ISchedulesPresenter<ILinesView, Line> {

    /**
     * Accessing this before attachView throws UninitializedPropertyAccessException, so init,
     * filter and filterLinesByMode all need a view attached first.
     */
    private lateinit var linesView: ILinesView
    override var lastApiQuerySent: String? = null
    private var currentModes: String? = null
    /**
     * The no-argument Handler binds to the Looper of the thread that first touches it, which is
     * the thread that first runs getLinesFromAPI.
     */
    override val debouncer: Handler by lazy { Handler() }

    override fun attachView(view: ILinesView) {
        linesView = view
        // With search enabled, the view starts in its empty-search state before any request is
        // made.
        if (searchEnabled == true) {
            linesView.showEmptySearch()
        }
    }

    override fun init() {
        getLinesFromAPI(linesView.getSelectedModes())
    }

    fun filterLinesByMode(modes: List<Modes>) {
        getLinesFromAPI(modes)
    }

    override fun filter(search: String?) {
        getLinesFromAPI(linesView.getSelectedModes(), search)
    }

    override fun onStart() {}

    override fun onStop() {}

    override fun onPause() {}

    /**
     * Under isStif, bus lines are only fetched with a non-blank query; getLinesFromAPI checks only
     * the first selected mode.
     */
    private fun isLineModeSearchableOnly(mode: Modes?) = NetworkIds.isStif() && mode == Modes.BUS

    private fun getLinesFromAPI(
            modes: List<Modes> = emptyList(),
            query: String? = null) {

        // This is set before the empty-search shortcut, so a skipped request still replaces the
        // previous query.
        lastApiQuerySent = query
        linesView.showLoading()
        // Example: under isStif, with BUS selected first and a query of "  ", the view shows
        // loading and then empty search, and no request is queued.
        if (query.isNullOrBlank() && isLineModeSearchableOnly(modes.firstOrNull())) {
            linesView.showEmptySearch()
        } else {
            // Mode codes are joined with "|"; two modes with codes "a" and "b" give "a|b", and an
            // empty list gives "".
            currentModes = modes.joinToString("|") { it.mode }
            // Passing null clears every pending runnable on this handler, so within a 300 ms burst
            // of calls only the last one reaches the network.
            debouncer.removeCallbacksAndMessages(null)
            debouncer.postDelayed(apiCallRunnable, 300L)
        }
    }

    private val apiCallRunnable = Runnable {
        // The query is captured when the call starts so responses can be matched against it
        val searchConstraint = lastApiQuerySent
        val linesCallback = object : Callback<LinesResponse> {
            override fun onFailure(call: Call<LinesResponse>, t: Throwable) {
                when (t) {
                    is UnknownHostException, is SocketTimeoutException, is SocketException -> onAPIError(R.drawable.ic_no_connection, R.string.error_network_not_connected, searchConstraint)
                    else -> onAPIError(R.drawable.ic_directions_bus_black_24dp, R.string.schedules_line_error_text, searchConstraint)
                }
            }

            override fun onResponse(call: Call<LinesResponse>, response: Response<LinesResponse>) {
                val data = response.body()
                if (response.isSuccessful && data != null) {
                    onAPISuccess(data.lines, searchConstraint)
                } else {
                    onAPIError(R.drawable.ic_directions_bus_black_24dp, R.string.schedules_line_error_text, searchConstraint)
                }
            }
        }
        // The Stif request has no result limit, contextType or Tools.scholar argument, unlike the
        // two other branches.
        if (NetworkIds.isStif()) {
            Contents.get().getLineManager().getLinesAndDisruptionsWithMode(
                    currentModes ?: "",
                    searchConstraint,
                    object : Callback<LinesWithDisruptionsResponse> {
                override fun onFailure(call: Call<LinesWithDisruptionsResponse>, t: Throwable) {
                    when (t) {
                        is UnknownHostException, is SocketTimeoutException, is SocketException -> onAPIError(R.drawable.ic_no_connection, R.string.error_network_not_connected, searchConstraint)
                        else -> onAPIError(R.drawable.ic_directions_bus_black_24dp, R.string.schedules_line_error_text, searchConstraint)
                    }
                }

                override fun onResponse(
                        call: Call<LinesWithDisruptionsResponse>,
                        response: Response<LinesWithDisruptionsResponse>) {
                    // A successful response with a null body reaches onAPISuccess as null and
                    // shows empty results. The linesCallback path treats a null body as an error
                    // instead.
                    if (response.isSuccessful) {
                        onAPISuccess(response.body()?.lines, searchConstraint)
                    } else {
                        onAPIError(R.drawable.ic_directions_bus_black_24dp, R.string.schedules_line_error_text, searchConstraint)
                    }
                }
            })
        } else {
            // The search-enabled variant also sends the item limit from the
            // schedules_number_of_items integer resource.
            if (searchEnabled == true) {
                Contents.get().getLineManager().callLinesWithModeAndLimit(
                        currentModes ?: "",
                        ISApp.getAppContext().getResources().getInteger(R.integer.schedules_number_of_items),
                        contextType,
                        searchConstraint,
                        Tools.scholar(ISApp.getAppContext()),
                        linesCallback)
            } else {
                Contents.get().getLineManager().callLinesWithMode(
                        currentModes ?: "",
                        contextType,
                        searchConstraint,
                        Tools.scholar(ISApp.getAppContext()),
                        linesCallback)
            }
        }
    }

    /**
     * Sends the request immediately with no debounce. Its results use a null constraint, matching
     * the null this method stores in lastApiQuerySent.
     */
    fun getLinesFromLocalityAPI(localityId: String) {
        linesView.showLoading()
        lastApiQuerySent = null
        val linesCallback = object : Callback<LinesWithDisruptionsResponse> {
            override fun onFailure(call: Call<LinesWithDisruptionsResponse>, t: Throwable) {
                when (t) {
                    is UnknownHostException, is SocketTimeoutException, is SocketException -> onAPIError(R.drawable.ic_no_connection, R.string.error_network_not_connected, null)
                    else -> onAPIError(R.drawable.ic_directions_bus_black_24dp, R.string.schedules_line_error_text, null)
                }
            }

            override fun onResponse(call: Call<LinesWithDisruptionsResponse>, response: Response<LinesWithDisruptionsResponse>) {
                if (response.isSuccessful) {
                    onAPISuccess(response.body()?.lines, null)
                } else {
                    onAPIError(R.drawable.ic_directions_bus_black_24dp, R.string.schedules_line_error_text, null)
                }
            }
        }
        Contents.get().getLineManager().getLinesAndDisruptionsFromLocality(localityId, linesCallback)
    }

    override fun onAPISuccess(resultItems: List<Line>?, searchConstraint: String?) {
        if (doesLastSearchIsCurrentOne(searchConstraint)) {
            return
        } else {
            // Null and empty lists both lead to showEmptySearchResults rather than an error.
            if (resultItems != null && resultItems.isNotEmpty()) {
                linesView.showLines(resultItems)
            } else {
                linesView.showEmptySearchResults()
            }
        }
    }

    override fun onAPIError(errorImageRes: Int?, errorTextRes: Int?, searchConstraint: String?) {
        if (doesLastSearchIsCurrentOne(searchConstraint)) {
            return
        } else {
            // The image and text resources come from the callback: a connection icon and message
            // for UnknownHost, SocketTimeout or Socket exceptions, and the bus icon with the line
            // error text for all other failures.
            linesView.showError(errorImageRes, errorTextRes)
        }
    }
}
