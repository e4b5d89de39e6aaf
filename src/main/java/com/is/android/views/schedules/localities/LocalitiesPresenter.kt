/*
 * Loads localities from the network service and drives an ILocalitiesView through its loading,
 * results, empty and error states. attachView must run before init, and before filter when search
 * is enabled, because both then write to the lateinit view. Each request is debounced on a
 * Handler: the query is stored in lastApiQuerySent, any pending run is cancelled, and the API call
 * fires 300 ms later. Each response is passed, with the query it was sent for, to
 * doesLastSearchIsCurrentOne, which decides whether it is dropped.
 */
package com.`is`.android.views.schedules.localities

import android.os.Handler
import com.`is`.android.Contents
import com.`is`.android.ISApp
import com.`is`.android.R
import com.`is`.android.domain.LocalitiesResponse
import com.`is`.android.domain.network.location.Locality
import com.`is`.android.views.base.BaseView
import com.`is`.android.views.schedules.base.ISchedulesPresenter
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Only an exact true enables search; null behaves like false.
 */
class LocalitiesPresenter(private val searchEnabled: Boolean? = false) : ISchedulesPresenter<BaseView, Locality> {
    private lateinit var localityView: ILocalitiesView

    override fun attachView(view: BaseView) {
        // Throws ClassCastException when the view is not an ILocalitiesView.
        attachView(view as ILocalitiesView)
    }

    override var lastApiQuerySent: String? = null

    override val debouncer by lazy { Handler() }

    /**
     * The query is read when the runnable runs, not when it is posted, so the latest stored query
     * is sent. Keeping it in currentQuery lets both callbacks report the query they answer, even
     * if a newer one has been stored since.
     */
    private val apiCallRunnable: () -> Unit = {
        val currentQuery = lastApiQuerySent
        val networkLocation = Contents.get().location
        val jsonCall = Contents.get().instantServicev3.getLocalities(Contents.get().network.id, ISApp.appContext.resources.getInteger(R.integer.schedules_number_of_items), currentQuery, networkLocation?.latitude, networkLocation?.longitude)

        jsonCall.enqueue(object : Callback<LocalitiesResponse> {
            override fun onFailure(call: Call<LocalitiesResponse>, t: Throwable) {
                // Connection failures show the no-connection error; any other throwable shows a
                // generic error.
                if (t is UnknownHostException || t is SocketTimeoutException || t is SocketException) {
                    onAPIError(R.drawable.ic_no_connection, R.string.error_network_not_connected, currentQuery)
                } else {
                    onAPIError(null, null, currentQuery)
                }
            }

            override fun onResponse(call: Call<LocalitiesResponse>, response: Response<LocalitiesResponse>) {
                // A non-2xx status or a missing body both fall to the generic error, with no image
                // or text.
                response.body().let {
                    if (response.isSuccessful && it != null) {
                        onAPISuccess(it.localities, currentQuery)
                    } else {
                        onAPIError(null, null, currentQuery)
                    }
                }
            }
        })
    }

    fun attachView(view: ILocalitiesView) {
        this.localityView = view
        if (searchEnabled == true) {
            // With search on, the view starts in the empty-search state until a query arrives.
            localityView.showEmptySearch()
        }
    }

    override fun onStart() {
    }

    override fun init() {
        // A null query is not blank, so this shows loading and fetches without a search
        // constraint.
        getLocalitiesFromAPI()
    }

    override fun filter(search: String?) {
        if (searchEnabled == true) {
            getLocalitiesFromAPI(search)
        }
    }

    private fun getLocalitiesFromAPI(searchConstraint: String? = null) {
        lastApiQuerySent = searchConstraint
        // A blank or whitespace-only query, such as "  ", shows the empty state and sends no
        // request.
        if (searchConstraint?.isBlank() == true) {
            localityView.showEmptySearch()
            return
        }
        localityView.showLoading()

        // Cancelling first keeps only the last call: filter("pa") at 0 ms, then filter("par") at
        // 100 ms, gives one request for "par" at 400 ms.
        debouncer.removeCallbacksAndMessages(null)
        debouncer.postDelayed(apiCallRunnable, 300)
    }

    override fun onAPISuccess(resultItems: List<Locality>?, searchConstraint: String?) {
        // When this returns true the result is dropped and the view is left unchanged.
        if (doesLastSearchIsCurrentOne(searchConstraint)) return

        // A null list and an empty list both show the empty-results state.
        if (resultItems == null || resultItems.isEmpty()) {
            localityView.showEmptySearchResults()
        } else {
            localityView.showLocalities(resultItems)
        }
    }

    override fun onAPIError(errorImageRes: Int?, errorTextRes: Int?, searchConstraint: String?) {
        if (doesLastSearchIsCurrentOne(searchConstraint)) return
        localityView.showError(errorImageRes, errorTextRes)
    }

    override fun cancelAPIRequest() {
        super.cancelAPIRequest()
    }

    override fun onStop() {
    }

    override fun onPause() {
    }

    override fun doesLastSearchIsCurrentOne(searchConstraint: String?): Boolean {
        return super.doesLastSearchIsCurrentOne(searchConstraint)
    }
}
