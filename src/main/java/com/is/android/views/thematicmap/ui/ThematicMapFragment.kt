/*
 * Shows a thematic traffic map whose layout is data-bound to two view models, and passes
 * view-model events on to the map and to navigation. The map fragment comes from Koin, is nested
 * into R.id.map, and receives mapViewModel as its map-ready callback. A layer event from
 * ThematicMapViewModel becomes a ground overlay update on ThematicGoogleMapViewModel. A
 * subscription event either opens the road-alert subscription screen or offers a login prompt.
 */
package com.`is`.android.views.thematicmap.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calberio.core.util.Feature
import com.calberio.design.tools.alert
import com.calberio.feature.transport.roadalerts.RoadAlertSubscriptionFragment
import com.calberio.maps.SupportMapFragment
import com.calberio.sdk.result.observeEvent
import com.`is`.android.R
import com.`is`.android.databinding.ThematicMapFragmentBinding
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.tools.NestedFragmentBuilder
import org.koin.android.ext.android.defaultScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

class ThematicMapFragment : NavigationFragment() {
    init {
        navigationEventsEnabled = false
    }

    private val viewModel: ThematicMapViewModel by viewModel()
    private val mapViewModel: ThematicGoogleMapViewModel by viewModel()

    private lateinit var binding: ThematicMapFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Setting lifecycleOwner lets the layout's bound LiveData and observables refresh while
        // this fragment is alive.
        binding = ThematicMapFragmentBinding.inflate(inflater, container, false).apply {
            this.viewModel = this@ThematicMapFragment.viewModel
            this.mapViewModel = this@ThematicMapFragment.mapViewModel
            this.lifecycleOwner = this@ThematicMapFragment
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Configure map
        val mapFragment: Fragment = defaultScope.get<Fragment>(named("SupportMapFragmentStringQualifier"))
        // The cast assumes the Koin-provided fragment is a SupportMapFragment; any other type
        // throws here.
        NestedFragmentBuilder(childFragmentManager, false).apply {
            (fragment(mapFragment, R.id.map) as SupportMapFragment).getMapAsync(mapViewModel)
        }.build()

        // Observe viewModel events
        viewModel.layerChangedAction.observeEvent(viewLifecycleOwner) { layer ->
            mapViewModel.updateMapGroundOverlay(layer)
        }

        // The Boolean comes from TokenRepository.hasConnectedUser, so true means a user is
        // connected.
        viewModel.navigateToSubscriptionsAllowed.observeEvent(viewLifecycleOwner) { allowed ->
            if (allowed) {
                findNavController().navigate(RoadAlertSubscriptionFragment::class)
            } else {
                // The safe call skips the dialog entirely when the fragment has no activity.
                activity?.alert {
                    titleResource = R.string.roadalerts_title
                    messageResource = R.string.roadalerts_login_redirect_message
                    positiveButton(R.string.roadalerts_login_action) {
                        // The login screen class is resolved at runtime from the Authentication
                        // feature.
                        findNavController().navigate(Feature.Authentication.getMainClass(requireContext()))
                    }
                    negativeButton(R.string.close) {}
                }?.show()
            }
        }

        // The resource flag only hides the button; the click listener below is still attached in
        // both cases.
        binding.mapTrafficAlerts.visibility = if (resources.getBoolean(R.bool.enable_road_alerts_subscriptions)) View.VISIBLE else View.GONE
        binding.mapTrafficAlerts.setOnClickListener {viewModel.onNavigateToSubscriptions()}
    }
}
