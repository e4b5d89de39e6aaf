package com.`is`.android.views.schedules.base

import android.os.Handler
import com.`is`.android.views.base.BasePresenter
import com.`is`.android.views.base.BaseView

interface ISchedulesPresenter<T :  BaseView?, O> : BasePresenter<T> {

    /**
     * The api last query sent, used to see if a request has been canceled
     */
    var lastApiQuerySent: String?

    /**
     * Run each time the api returns
     *
     * @param resultItems       Instance of the elements
     * @param searchConstraint  The term looked for
     */
    fun onAPISuccess(resultItems : List<O>?, searchConstraint : String?)

    /**
     * Run each time the api fails
     *
     * @param errorImageRes     Icon to use
     * @param errorTextRes      Text to display
     * @param searchConstraint  The term looked for
     */
    fun onAPIError(errorImageRes : Int? = null, errorTextRes : Int? = null, searchConstraint : String?)

    /**
     * Run each time a live search is triggered
     * @param search the term to filter
     */
    fun filter(search : String? = null)

    /**
     * Cancel the process of asking the api and send results,
     * add this to the main init to cancel request on pause mode
     */
    fun cancelAPIRequest() {
        // Clearing the last query makes any pending response differ from it, so that response gets
        // treated as outdated.
        lastApiQuerySent = null
    }

    fun init()

    /**
     * Returns true when the given search differs from the last query sent
     * @param searchConstraint  The term looked for
     */
    fun doesLastSearchIsCurrentOne(searchConstraint : String?) : Boolean {
        // True means the answer belongs to an older query, so a late response can be told apart
        // from the latest search.
        return lastApiQuerySent != searchConstraint
    }

    /**
     * Optional handler used to delay live searches so fast typing does not send one request per
     * keystroke.
     */
    val debouncer: Handler?
}
