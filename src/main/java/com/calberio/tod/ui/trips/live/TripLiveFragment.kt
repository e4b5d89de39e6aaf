/*
 * Inflates the live trip layout, then asks the injected use case for the trip's live data, passing
 * it the context and the view's lifecycle scope. On success it observes the returned value with
 * the view's lifecycle owner, so delivery follows the view rather than the fragment. Each non-null
 * value rewrites the four text fields.
 */
package com.calberio.tod.ui.trips.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.calberio.core.util.Feature
import com.calberio.core.utilities.result.Result
import com.`is`.android.R
import com.`is`.android.domain.usecases.GetTodLiveUserJourneysUseCase
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The live state of one on-demand (TOD) trip, opened from the live part of its home card with the
 * trip's id under [Feature.Tod.INTENT_USER_JOURNEY_ID]: the vehicle, its status, what it is doing
 * and when, refreshed while the screen is shown. A trip that is not among the user's journeys, or a
 * live request that fails, shows the error text.
 */
class TripLiveFragment : NavigationFragment() {

    private val getLiveUserJourney: GetTodLiveUserJourneysUseCase by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.tod_trip_live_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A bundle without the id yields an empty string, and requireArguments throws only when
        // there is no bundle.
        val id = requireArguments().getString(Feature.Tod.INTENT_USER_JOURNEY_ID).orEmpty()
        // Looked up once and shared by the observer and the error branch.
        val error = view.findViewById<TextView>(R.id.error_message)
        viewLifecycleOwner.lifecycleScope.launch {
            when (val result = getLiveUserJourney(requireContext(), viewLifecycleOwner.lifecycleScope, id)) {
                is Result.Success -> result.data.observe(viewLifecycleOwner) { live ->
                    error.visibility = if (live == null) View.VISIBLE else View.GONE
                    // A null value shows the error and returns early, leaving the last values in
                    // the fields. A later non-null value hides the error again.
                    live ?: return@observe
                    view.findViewById<TextView>(R.id.vehicleType).text = live.vehicleType
                    // The status is turned into text with the view's context.
                    view.findViewById<TextView>(R.id.vehicleStatus).text = live.vehicleStatus.getString(view.context)
                    view.findViewById<TextView>(R.id.liveInformation).text = live.liveInformation
                    view.findViewById<TextView>(R.id.timeInformation).text = live.timeInformation
                }
                is Result.Error -> error.visibility = View.VISIBLE
            }
        }
    }
}
