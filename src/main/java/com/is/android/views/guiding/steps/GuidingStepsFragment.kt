/*
 * Shows the journey's guiding steps as a horizontally snapping card list with a dot indicator and
 * previous/next buttons, driven by the parent fragment's shared GuidingViewModel. Step lists from
 * that view model, or from the bike view model's status updates, pass through setAdapterItems,
 * which stamps a navigation status on each step before handing them to the delegate-based adapter.
 * The published step index scrolls the list and enables the buttons. Swipes report the snapped
 * position and visible card height back to the view model. Tapping a step's action either toggles
 * bike navigation or opens an external maps app with directions between the step's endpoints.
 * initAdapter must run before initStepperView and before the list is bound, because both use the
 * adapter it creates.
 */
package com.`is`.android.views.guiding.steps

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.calberio.feature.interop.attendance.AttendanceInterop
import com.calberio.instantbase.model.trip.results.step.Step
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.`is`.android.databinding.GuidingStepsFragmentBinding
import com.`is`.android.views.guiding.BikeGuidingViewModel
import com.`is`.android.views.guiding.GuidingJourney
import com.`is`.android.views.guiding.GuidingViewModel
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.guiding.model.NavigationStatus
import com.`is`.android.views.guiding.model.getGuidingSteps
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingBasicStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingBikeParkStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingBikeStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingBikesharingStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingCarRentalStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingCarStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingFreeFloatingStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingPublicTransportStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingTODArrivalStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingTODDepartureStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingVehicleParkingStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingViaStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingWaitingStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.adapterdelegates.GuidingWalkStepAdapterDelegate
import com.`is`.android.views.guiding.steps.view.pager.GuidingStepsRecyclerView
import com.`is`.android.views.guiding.steps.view.pager.GuidingStepsRecyclerViewAdapter
import com.`is`.android.views.roadmapv2.timeline.TimelineStates
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.ToolbarOptions

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * This fragment is visually featuring a stepItem list of itinerary.
 */
class GuidingStepsFragment : NavigationFragment(),
    GuidingStepsRecyclerView.OnGuidingStepChangedListener,
    GuidingBasicStepAdapterDelegate.ItineraryClickListener {

    /**
     * Assigned in onCreateView; every later access happens from onViewCreated onward or from
     * listeners and observers tied to this view.
     */
    private var binding: GuidingStepsFragmentBinding by autoClearedValue()

    /**
     * Both view models are requested with the parent fragment as owner, so this fragment shares
     * instances with anything else scoped to that parent; lazy defers requireParentFragment until
     * first use, after attachment.
     */
    private val sharedViewModel by lazy { requireParentFragment().getViewModel<GuidingViewModel>() }
    private val bikeGuidingViewModel by lazy { requireParentFragment().getViewModel<BikeGuidingViewModel>() }

    /**
     * Null when Koin has no definition for it; it is passed to the public transport delegate
     * unchanged.
     */
    private val attendanceInterop: AttendanceInterop? by getKoin().injectOrNull()

    /**
     * Created in initAdapter; callers use safe calls, so before that point item updates are
     * silently dropped.
     */
    private var adapter: GuidingStepsRecyclerViewAdapter? = null
    /**
     * One instance shared by every delegate that takes timelineStates, so they all read and write
     * the same timeline state.
     */
    private val timelineStates = TimelineStates()

    /**
     * attachToParent is false because the fragment manager adds the returned root to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = GuidingStepsFragmentBinding.inflate(inflater, container, false).apply {
        binding = this
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: initStepperView registers the indicator's observer through adapter?., so
        // with a null adapter the indicator would never learn about item changes.
        initAdapter()
        initStepperView()

        binding.guidingStepsRecyclerView.adapter = adapter
        binding.guidingStepsRecyclerView.guidingStepListener = this

        // Null emissions are ignored, so the current items stay on screen.
        sharedViewModel.journeySteps.observe(
            viewLifecycleOwner,
        ) { steps ->
            steps?.let { list -> setAdapterItems(list) }
        }

        // The buttons never scroll the list themselves; they only call the view model, so
        // scrolling and button state follow from the index observed here.
        sharedViewModel.currentStepIndex.observe(
            viewLifecycleOwner,
        ) { index ->
            index?.let { i ->
                automaticScrollToStepPosition(i)
                updateStepperState(i)
            }
        }

        // This path passes no navigation status, so the statuses come entirely from
        // setAdapterItems.
        sharedViewModel.updateStepsAdapter.observe(viewLifecycleOwner) { guiding ->
            guiding?.let { refreshAdapter(guiding = guiding) }
        }

        bikeGuidingViewModel.guidingStatus.observe(viewLifecycleOwner) { statusPair ->
            statusPair?.let {
                // The emitted value is a pair of bike navigation status and journey; the journey
                // may be null, in which case refreshAdapter does nothing.
                val (bikeNavigationStatus, guiding) = statusPair
                refreshAdapter(bikeNavigationStatus = bikeNavigationStatus, guiding = guiding)
            }
        }

        // Skipped when restoring state, so the fade-in plays only on first creation and not after
        // a configuration change.
        if (savedInstanceState == null) {
            setInitialAppearAnimation()
        }
    }

    // region Adapters
    private fun refreshAdapter(bikeNavigationStatus: NavigationStatus? = null, guiding: GuidingJourney?) {
        // Steps are rebuilt from the journey; a null journey or a null step list leaves the
        // adapter untouched.
        guiding?.journey?.let { journey ->
            val guidingSteps = journey.getGuidingSteps()
            guidingSteps?.also {
                // Every step gets the bike status here, not only bike steps; setAdapterItems then
                // assigns each step's status again by step type.
                if (bikeNavigationStatus != null) {
                    it.forEach { step ->
                        step.guidingStatus = bikeNavigationStatus
                    }
                }
                setAdapterItems(it)
            }
        }
    }
    // endregion

    // region Initial views visibility

    private fun setInitialAppearAnimation() {
        // Hidden until the pre-draw callback below, so the cards never flash before the fade
        // starts.
        binding.guidingStepsRecyclerView.alpha = 0f

        val recyclerView = binding.guidingStepsRecyclerView
        val observer = recyclerView.viewTreeObserver
        // Fade the steps in once, right before the first draw
        observer.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The captured observer can die when the view's tree observer is replaced, and
                // removing from a dead one throws IllegalStateException; in that case the listener
                // is removed from the view's current observer instead.
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(this)
                } else {
                    recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
                }
                recyclerView.animate().alpha(1f).start()
                // Returning true lets this first frame draw, at alpha 0, as the fade begins.
                return true
            }
        })
    }
    // endregion

    // region Step manager implementation
    private fun automaticScrollToStepPosition(index: Int) {
        binding.guidingStepsRecyclerView.automaticScrollToPosition(index)
    }

    private fun initStepperView() {
        // Uses the list's own snap helper, so the highlighted dot follows the card that snaps into
        // place.
        binding.stepperIndicator.attachToRecyclerView(
            binding.guidingStepsRecyclerView,
            binding.guidingStepsRecyclerView.pagerSnapHelper
        )

        // Register adapter to update stepper indicator circles
        adapter?.registerAdapterDataObserver(binding.stepperIndicator.adapterDataObserver)

        // Automatically manage buttons clicks to direct scrolling steps
        binding.previousStepButton.setOnClickListener {
            sharedViewModel.decrementStepIndex()
        }

        binding.nextStepButton.setOnClickListener {
            sharedViewModel.incrementStepIndex()
        }
    }

    private fun updateStepperState(index: Int) {
        // The count comes from guidingRoadMapArgs, not from the adapter's items, and falls back to
        // 0. With 5 steps: index 0 disables previous (alpha 0.3) and enables next; index 4
        // disables next because 4 < 4 is false. With a count of 0, next is disabled at every
        // index.
        val itemCount = sharedViewModel.guidingRoadMapArgs.value?.journey?.getGuidingSteps()?.size ?: 0
        binding.previousStepButton.isEnabled = index > 0
        binding.previousStepButton.alpha = if (binding.previousStepButton.isEnabled) 1f else .3f
        binding.nextStepButton.isEnabled = index < itemCount - 1
        binding.nextStepButton.alpha = if (binding.nextStepButton.isEnabled) 1f else .3f
    }
    // endregion

    // region OnGuidingStepChangedListener
    override fun onGuidingStepChanged(
        currentPosition: Int,
        step: Step?,
        currentCardHeightVisible: Int
    ) {
        // A null step skips both updates, so neither the index nor the card height changes.
        step?.let {
            sharedViewModel.selectCurrentStepIndex(currentPosition)
            sharedViewModel.setCurrentCardHeightVisible(currentCardHeightVisible)
        }
    }

    override fun onCurrentGuidingStepScrolled(currentPosition: Int, currentCardHeightVisible: Int) {
        // Only the height is forwarded while scrolling; the index changes only in
        // onGuidingStepChanged when a step is reported.
        sharedViewModel.setCurrentCardHeightVisible(currentCardHeightVisible)
    }
    // endregion

    // region ItineraryClickListener implementation
    override fun onStepActionClicked(step: GuidingStep) {
        // Step types not matched here fall to else, so their action taps do nothing.
        when (step) {
            is GuidingStep.Walk -> {
                // trimMargin strips the leading pipes, and removing the newlines joins the parts
                // into one query, giving saddr=lat,lng&daddr=lat,lng&mode=walking&dirflg=w.
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        """
                        |http://maps.google.com/maps?
                        |saddr=${step.from.location.latitude},${step.from.location.longitude}
                        |&daddr=${step.to.location.latitude},${step.to.location.longitude}
                        |&mode=walking
                        |&dirflg=w
                    """.trimMargin().replace("\n", "")
                    )
                )
                // Nothing happens when the fragment is detached or when no installed app can
                // handle the URL, so startActivity never throws ActivityNotFoundException here.
                activity?.let { activity ->
                    if (intent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(intent)
                    }
                }
            }
            is GuidingStep.ExtendedInfo.Bike, is GuidingStep.FreeFloatingStep, is GuidingStep.VehicleParking.BikeSharingStation -> {
                // The same action acts as a toggle: idle states start bike navigation, active
                // states stop it, and UNAVAILABLE (which setAdapterItems assigns when the bike
                // view model has no status yet) opens external cycling directions instead.
                when (step.guidingStatus) {
                    NavigationStatus.READY, NavigationStatus.STOPPED, NavigationStatus.FINISHED, NavigationStatus.PAUSED -> bikeGuidingViewModel.startNavigation()
                    NavigationStatus.OFF_TRACK, NavigationStatus.STARTED, NavigationStatus.IN_PROGRESS -> bikeGuidingViewModel.stopNavigation()
                    NavigationStatus.UNAVAILABLE -> {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                """
                                |http://maps.google.com/maps?
                                |saddr=${step.from.location.latitude},${step.from.location.longitude}
                                |&daddr=${step.to.location.latitude},${step.to.location.longitude}
                                |&mode=bicycling
                                |&dirflg=b
                            """.trimMargin().replace("\n", "")
                            )
                        )
                        activity?.let { activity ->
                            if (intent.resolveActivity(activity.packageManager) != null) {
                                activity.startActivity(intent)
                            }
                        }
                    }
                }
            }
            is GuidingStep.ExtendedInfo.Car -> {
                // Same URL scheme as walking, with driving mode and dirflg=d.
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        """
                        |http://maps.google.com/maps?
                        |saddr=${step.from.location.latitude},${step.from.location.longitude}
                        |&daddr=${step.to.location.latitude},${step.to.location.longitude}
                        |&mode=driving
                        |&dirflg=d
                    """.trimMargin().replace("\n", "")
                    )
                )
                activity?.let { activity ->
                    if (intent.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(intent)
                    }
                }
            }
            else -> Unit
        }
    }
    // endregion

    // region AdapterDelegate setup
    private fun initAdapter() {
        // AdapterDelegatesManager checks delegates in the order they were added, so if two
        // delegates accept the same step, the one registered earlier renders it.
        val delegatesManager = AdapterDelegatesManager<List<GuidingStep>>()

        // No timeline listener is supplied here, unlike the delegates that receive this fragment
        // as their click listener.
        delegatesManager.addDelegate(
            GuidingPublicTransportStepAdapterDelegate(
                fragment = this,
                timelineStates = timelineStates,
                timelineListener = null,
                appNetworkManager = sharedViewModel.appNetworkManager,
                sdkTagManager = sharedViewModel.sdkTagManager,
                attendanceInterop = attendanceInterop
            )
        )

        delegatesManager.addDelegate(
            GuidingVehicleParkingStepAdapterDelegate(
                itineraryClickListener = this,
                appNetworkManager = sharedViewModel.appNetworkManager
            )
        )

        delegatesManager.addDelegate(
            GuidingBikesharingStepAdapterDelegate(
                appNetworkManager = sharedViewModel.appNetworkManager,
                lineMarginStart = null,
                fragment = this
            )
        )

        delegatesManager.addDelegate(
            GuidingBikeParkStepAdapterDelegate(
                appNetworkManager = sharedViewModel.appNetworkManager,
                fragment = this
            )
        )

        delegatesManager.addDelegate(
            GuidingFreeFloatingStepAdapterDelegate(
                this,
                sharedViewModel.appNetworkManager,
                timelineStates,
                this
            )
        )

        delegatesManager.addDelegate(
            GuidingBikeStepAdapterDelegate(
                timelineStates = timelineStates,
                itineraryClickListener = this,
                appNetworkManager = sharedViewModel.appNetworkManager
            )
        )

        delegatesManager.addDelegate(
            GuidingCarStepAdapterDelegate(
                timelineStates = timelineStates,
                itineraryClickListener = this,
                appNetworkManager = sharedViewModel.appNetworkManager
            )
        )

        delegatesManager.addDelegate(
            GuidingCarRentalStepAdapterDelegate(
                fragment = this,
                appNetworkManager = sharedViewModel.appNetworkManager,
                timelineStates = timelineStates
            )
        )

        delegatesManager.addDelegate(
            GuidingWalkStepAdapterDelegate(
                timelineStates = timelineStates,
                itineraryClickListener = this,
                appNetworkManager = sharedViewModel.appNetworkManager
            )
        )

        // The waiting and via delegates take no dependencies.
        delegatesManager.addDelegate(GuidingWaitingStepAdapterDelegate())

        delegatesManager.addDelegate(GuidingViaStepAdapterDelegate())

        // The on-demand departure and arrival delegates are registered only when the Route feature
        // is on; otherwise their steps go to another matching delegate or to the fallback.
        if (requireContext().hasFeature(Feature.Route)) {
            delegatesManager.addDelegate(
                GuidingTODDepartureStepAdapterDelegate(
                    appNetworkManager = sharedViewModel.appNetworkManager,
                    fragment = this
                )
            )
            delegatesManager.addDelegate(
                GuidingTODArrivalStepAdapterDelegate()
            )
        }

        // Renders any step that no registered delegate accepts.
        delegatesManager.setFallbackDelegate(GuidingBasicStepAdapterDelegate(timelineStates))

        // Rebuilt on every onViewCreated, so a recreated view gets a fresh adapter bound to the
        // new view.
        adapter = GuidingStepsRecyclerViewAdapter(delegatesManager)
    }

    /**
     * Mutates the given step objects in place. Bike, free-floating and bike-sharing-station steps
     * take the first element of the bike view model's latest status pair, or UNAVAILABLE if it has
     * emitted nothing. All other steps become UNAVAILABLE. This is the same set of types that
     * onStepActionClicked routes to the bike navigation toggle.
     */
    private fun setAdapterItems(journeySteps: List<GuidingStep>) {
        adapter?.let { localAdapter ->
            journeySteps.forEach { step ->
                when (step) {
                    is GuidingStep.ExtendedInfo.Bike, is GuidingStep.FreeFloatingStep, is GuidingStep.VehicleParking.BikeSharingStation -> step.guidingStatus = bikeGuidingViewModel.guidingStatus.value?.first ?: NavigationStatus.UNAVAILABLE
                    else -> step.guidingStatus = NavigationStatus.UNAVAILABLE
                }
            }

            localAdapter.setItems(journeySteps)
        }

        // A full rebind with no item diffing; it also notifies the stepper indicator's registered
        // observer.
        adapter?.notifyDataSetChanged()
    }
    // endregion

    companion object {
        /**
         * Takes no arguments; all of its data comes from the parent-scoped view models.
         */
        fun newInstance(): GuidingStepsFragment {
            return GuidingStepsFragment()
        }
    }

    /**
     * Supplies no toolbar options for this fragment.
     */
    override fun hasToolbar(): ToolbarOptions? {
        return null
    }
}
