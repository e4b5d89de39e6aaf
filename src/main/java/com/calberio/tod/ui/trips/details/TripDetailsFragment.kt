/*
 * Inflates the trip details layout and, once the view exists, reads the trip id from the
 * arguments. It then fetches that journey through the injected repository and fills the text views
 * with the HomeDataBindingAdapters formatters. The fetch runs in the view's lifecycle scope, which
 * is cancelled when the view is destroyed, so the work is bound to the view rather than to the
 * fragment.
 */
package com.calberio.tod.ui.trips.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.calberio.core.util.Feature
import com.calberio.core.utilities.result.Result
import com.`is`.android.R
import com.`is`.android.data.userjourney.UserJourneyRepository
import com.`is`.android.data.userjourney.model.toUserJourneyTod
import com.`is`.android.views.home.bottomsheet.adapter.HomeDataBindingAdapters
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * One on-demand (TOD) trip of the user, opened from its home card with the trip's id under
 * [Feature.Tod.INTENT_USER_JOURNEY_ID]: its kind, date, addresses, departure and arrival windows and
 * status, read from the user's journeys. A trip that is not among them, or a failed request, shows
 * the error text.
 */
class TripDetailsFragment : NavigationFragment() {

    /**
     * Koin resolves this lazily, on first use in onViewCreated.
     */
    private val repository: UserJourneyRepository by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.tod_trip_details_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when the fragment has no arguments at all. A bundle without the
        // id gives an empty string, which is still passed to the repository.
        val id = requireArguments().getString(Feature.Tod.INTENT_USER_JOURNEY_ID).orEmpty()
        viewLifecycleOwner.lifecycleScope.launch {
            when (val result = repository.getUserJourney(id)) {
                is Result.Success -> with(HomeDataBindingAdapters) {
                    // Converted once, so every field below reads from the same trip.
                    val trip = result.data.toUserJourneyTod()
                    view.text(R.id.trip_kind).userJourneyType(trip.tripKind)
                    view.text(R.id.trip_date).userJourneyTodDate(trip.date)
                    view.text(R.id.from_address).text = trip.fromAddress
                    view.text(R.id.to_address).text = trip.toAddress
                    view.text(R.id.departure_time).userJourneyTime(trip.earliestDeparture, trip.latestDeparture)
                    view.text(R.id.arrival_time).userJourneyTime(trip.earliestArrival, trip.latestArrival)
                    view.text(R.id.trip_status).tripStatus(trip.status)
                }
                is Result.Error -> view.text(R.id.error_message).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Looks the id up inside the inflated root, so each id passed here has to name a TextView in
     * this layout.
     */
    private fun View.text(id: Int): TextView = findViewById(id)
}
