/*
 * Runs a guidance screen that hosts a map child fragment and a steps child fragment, and starts
 * guidance only after location access is confirmed. onViewCreated subscribes to both view models
 * and then calls initViewModelIfPossible. That method checks the location permissions and the
 * device location settings, and only then initialises the view model, loads bike or kickscooter
 * itineraries and binds GuidingService, whose position updates move the map. Each permission or
 * settings result launcher re-enters initViewModelIfPossible on success, or shows the geofence
 * error alert on refusal. The service stays bound until onStop.
 */
package com.`is`.android.views.guiding

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.calberio.commonservices.ApiException
import com.calberio.core.domain.NavigateToTripSearchFragmentUseCase
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.util.location.PermissionBehavior
import com.calberio.core.util.location.RequestLocation
import com.calberio.core.util.location.checkLocationPermission
import com.calberio.core.util.location.explainBackgroundPermission
import com.calberio.core.util.location.explainRationale
import com.calberio.design.tools.alert
import com.calberio.instantbase.rocket.ui.RocketHubFragment
import com.calberio.sdk.result.observeEvent
import com.`is`.android.R
import com.`is`.android.databinding.GuidingFragmentBinding
import com.`is`.android.sharedextensions.hasNotPermission
import com.`is`.android.sharedextensions.hasPermission
import com.`is`.android.views.guiding.geofencing.GuidingGeofencingHelper
import com.`is`.android.views.guiding.geofencing.GuidingManager.GeofenceException
import com.`is`.android.views.guiding.geofencing.GuidingService
import com.`is`.android.views.guiding.geofencing.GuidingService.LocalBinder
import com.`is`.android.views.guiding.map.GuidingMapFragment
import com.`is`.android.views.guiding.model.GuidingStep
import com.`is`.android.views.guiding.model.NavigationStatus
import com.`is`.android.views.guiding.model.getGuidingSteps
import com.`is`.android.views.guiding.model.hasBikeGuiding
import com.`is`.android.views.guiding.model.hasKickscooterGuiding
import com.`is`.android.views.guiding.steps.GuidingStepsFragment
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.NavigationFragment.OnFragmentViewChange
import com.ncapdevi.fragnav.tools.NestedFragmentBuilder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.atomic.AtomicReference

class GuidingFragment : NavigationFragment(false), OnFragmentViewChange {
    companion object {
        const val RESET_TAG = "reset_tags"
        const val INTENT_OPTIONS_DEBUG_HIGHLIGHT = "intent_options_debug_highlight"

        /**
         * Builds an Intent aimed at GuidingFragment carrying the highlight flag; a null flag is
         * stored as false.
         */
        fun getIntent(
            context: Context,
            highlightGeofences: Boolean? = false,
        ): Intent = Intent(context, GuidingFragment::class.java).apply {
            putExtra(INTENT_OPTIONS_DEBUG_HIGHLIGHT, highlightGeofences ?: false)
        }
    }

    private lateinit var binding: GuidingFragmentBinding
    private var mapFragment: GuidingMapFragment? = null
    private var stepsFragment: GuidingStepsFragment? = null
    private var endingStepDialog: AlertDialog? = null

    private val locationClient: FusedLocationClient by inject()
    private val navigateToJourney: NavigateToTripSearchFragmentUseCase by inject()
    private val viewModel: GuidingViewModel by viewModel()
    private val bikeGuidingViewModel by viewModel<BikeGuidingViewModel>()
    private var guidingService: GuidingService? = null
    /**
     * Counts how many times the location settings resolution was launched, so
     * checkPermissionsAndLocSettings can give up on the third failure.
     */
    private var settingsLaunchedCounter: Int = 0

    /**
     * Lazy, because the request references locationPermissionResultLauncher, a property declared
     * further down; it is built on first use in checkLocPermission, by which time the launcher is
     * registered.
     */
    private val request: RequestLocation by lazy {
        RequestLocation(
            permissionList = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                listOf(ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION)
            } else {
                listOf(ACCESS_FINE_LOCATION)
            },
            rationalTitle = R.string.guiding_location_permission_title,
            rationalMessage = R.string.guiding_location_foreground_permission_message,
            resultLauncher = locationPermissionResultLauncher,
            behaviour = PermissionBehavior.DEFAULT,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GuidingFragmentBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModelIfPossible()
        viewModel.alertStepEnding.observe(viewLifecycleOwner) {
            it?.let {
                onAlertStepEnding()
            }
        }
        viewModel.notifyGeofenceException.observe(viewLifecycleOwner) {
            it?.let {
                alertGeofenceException(it)
            }
        }
        bikeGuidingViewModel.guidingStatus.observe(viewLifecycleOwner) { guidingStatus ->
            onBikeGuidingStatus(guidingStatus.first, guidingStatus.second)
        }
        viewModel.launchNewJourney.observeEvent(viewLifecycleOwner) { (origin, destination) ->
            navigateToJourney(findNavController(), origin, destination)
        }
        viewModel.errorNewJourney.observeEvent(viewLifecycleOwner) {
            context?.let {
                Toast.makeText(it, R.string.error_generic, Toast.LENGTH_SHORT).show()
            }
        }

        initViews()
    }

    override fun onStatusBarPaddingSet(padding: Int) {
        setStatusBarPadding(padding)
    }

    /**
     * Only ConstraintLayout params are resized to the padding height; any other layout params
     * leave the view untouched.
     */
    private fun setStatusBarPadding(padding: Int) {
        binding.statusBarBackground.apply {
            val layoutParams = layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.height = padding
                requestLayout()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Unbinds only when a connection was established, since binding happens only after the
        // permission and settings checks pass.
        if (serviceBound) {
            activity?.unbindService(serviceConnection)
            serviceBound = false
        }
    }

    private var serviceBound = false
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(p0: ComponentName?) {
            guidingService = null
            serviceBound = false
        }

        override fun onServiceConnected(p0: ComponentName?, service: IBinder?) {
            // A binder that is not a LocalBinder yields a null service, yet serviceBound still
            // becomes true, so onStop still unbinds.
            guidingService = (service as? LocalBinder)?.service
            serviceBound = true
            // Observed with the fragment itself as lifecycle owner, not the view lifecycle, so
            // updates follow the fragment lifecycle.
            guidingService?.currentPosition?.observe(this@GuidingFragment) { lng ->
                mapFragment?.goToPosition(lng)
            }
        }
    }

    private fun initViewModelIfPossible() {
        // Everything in this block runs only from the settings success callback. The method is
        // re-entered from each result launcher, so the observer and the bind call run again on
        // every successful retry.
        checkPermissionsAndLocSettings {
            viewModel.init()
            viewModel.guidingRoadMapArgs.observe(viewLifecycleOwner) {
                it?.let {
                    // Only journeys with bike or kickscooter guiding load a bike guidance
                    // itinerary; others are ignored.
                    if (!it.journey.hasBikeGuiding(requireContext()) && !it.journey.hasKickscooterGuiding(requireContext())) {
                        return@observe
                    }
                    bikeGuidingViewModel.loadBikeGuidanceItinerary(it)
                }
            }
            val intent = Intent(requireContext(), GuidingService::class.java)
            activity?.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    private fun checkPermissionsAndLocSettings(successCallback: (() -> Unit)? = null) {
        // Settings are checked only when permissions are already in place; otherwise the
        // permission flow runs and later calls back into initViewModelIfPossible.
        if (checkLocPermission()) {
            locationClient.checkLocationSettings(
                requireActivity(),
                successCallback,
            ) { errorIntentSender ->
                settingsLaunchedCounter++
                if (settingsLaunchedCounter >= 3) {
                    // We displayed the location activation pop-up 3 times. The user does not want to turn on location. Display the geofencing error and exit the guiding.
                    alertGeofenceException()
                } else {
                    // Before the third failure, the system resolution dialog is shown again; its
                    // outcome arrives in settingsLocationResultLauncher.
                    settingsLocationResultLauncher.launch(
                        IntentSenderRequest.Builder(errorIntentSender)
                            .build()
                    )
                }
            }
        }
    }

    private fun checkLocPermission(): Boolean {
        // Without an attached activity nothing can be requested, so guidance does not start.
        if (activity == null) return false

        val hasLocPermission = checkLocationPermission(requireActivity(), request) {
            alertGeofenceException()
        }

        // From Q upward, fine permission alone is not enough: missing background access opens an
        // explanation and returns false, so the success chain stops until the permission or
        // settings launcher reports back.
        if (hasLocPermission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && requireContext().hasNotPermission(ACCESS_BACKGROUND_LOCATION)) {
            requireActivity().explainBackgroundPermission(
                permissionResultLauncher = locationPermissionResultLauncher,
                settingsResultLauncher = settingsResultLauncher,
                alertTitle = R.string.guiding_location_background_permission_title,
                alertMessage = R.string.guiding_location_background_permission_message,
                onCancel = { alertGeofenceException() },
            )
            return false
        }
        return hasLocPermission
    }

    override fun onResume() {
        super.onResume()
        // Resume and pause are forwarded so both view models know whether the screen is in the
        // foreground.
        viewModel.onMainScreenResumed()
        bikeGuidingViewModel.onBroughtToForeground()
    }

    override fun onPause() {
        super.onPause()
        bikeGuidingViewModel.onSentToBackground()
    }

    private fun initViews() {
        // Stopping asks for confirmation, then stops both the guiding view model and bike
        // navigation before leaving the screen.
        binding.stopGuidance.setOnClickListener {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.guided_roadmap_close_prompt_title)
                .setPositiveButton(
                    R.string.guiding_roadmap_close_prompt_stop
                ) { _, _ ->
                    viewModel.onStopGuiding()
                    bikeGuidingViewModel.stopNavigation()
                    onBackPressed()
                }
                .setNegativeButton(R.string.KEY_CANCEL, null)
                .show()
        }

        binding.back.setOnClickListener {
            onBackPressed()
        }

        binding.newJourney.setOnClickListener {
            viewModel.onNewJourney(requireActivity())
        }

        // The shortcut is shown only when the boolean resource is true; a missing context also
        // leaves it hidden.
        context?.resources?.getBoolean(R.bool.has_guiding_rocket_shortcut)?.takeIf {
            it
        }?.let {

            binding.rocketShortcut.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    viewModel.sdkTagManager.track(GuidingFragmentInitViewsClosure4x1)
                    findNavController().navigate(RocketHubFragment())
                }
            }
        }

        initMapFragment()
        initStepsFragment()
    }

    /**
     * Returns early when the child fragment already exists, so a recreated view does not add a
     * second map fragment.
     */
    private fun initMapFragment() {
        mapFragment?.let {
            return
        }

        val builder = NestedFragmentBuilder(childFragmentManager, useCache = false)
        mapFragment = builder.fragment(GuidingMapFragment::class, R.id.map_fragment_container)
        builder.build()
    }

    /**
     * Same guard as the map fragment, for the steps container.
     */
    private fun initStepsFragment() {
        stepsFragment?.let {
            return
        }

        val builder = NestedFragmentBuilder(childFragmentManager, useCache = false)
        stepsFragment = builder.fragment(GuidingStepsFragment::class, R.id.steps_fragment_container)
        builder.build()
    }

    /**
     * Registered in a property initializer so registration happens at construction, before the
     * fragment is created, as the Activity Result API requires.
     */
    private val locationPermissionResultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        // Every requested permission must be granted to retry. An empty result map also counts as
        // granted, because all() is true on an empty collection.
        if (it.values.all { isGranted -> isGranted }) {
            initViewModelIfPossible()
        } else {
            explainLocation()
        }
    }

    // Back from the settings screen: without background location permission, show the geofencing error
    private val settingsResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (context?.hasPermission(ACCESS_BACKGROUND_LOCATION) == false) {
            alertGeofenceException()
        } else {
            initViewModelIfPossible()
        }
    }

    /**
     * Receives the result of the location settings resolution dialog launched from
     * checkPermissionsAndLocSettings.
     */
    private val settingsLocationResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                initViewModelIfPossible()
            } else {
                alertGeofenceException()
            }
        }

    private fun explainLocation() {
        if (activity == null) return
        // The copied request routes the rationale's settings action to settingsResultLauncher,
        // whose result re-checks background permission.
        requireActivity().explainRationale(
            request.copy(settingsLauncher = settingsResultLauncher)
        ) {
            alertGeofenceException()
        }
    }

    private fun alertGeofenceException(geofenceErrorException: GeofenceException? = null) {
        // The AtomicReference serves as a mutable holder for the chosen message, which is then
        // handed to the alert closure.
        val messageRes = AtomicReference<Int?>(R.string.guiding_geofence_error_unavailable_text)

        (geofenceErrorException?.exception as? ApiException)?.statusCode?.let {
            // Example: statusCode 1001 selects the too-many-geofences text, and 1000 selects the
            // unavailable text. Any other code selects the permission text when the helper reports
            // missing permissions, and the unavailable text otherwise. A null exception or a
            // non-ApiException keeps the default unavailable text.
            messageRes.set(
                when (it) {
                    1000 -> R.string.guiding_geofence_error_unavailable_text
                    1001 -> R.string.guiding_geofence_error_too_many_geofences_text
                    else -> if (!GuidingGeofencingHelper.checkPermissions(requireContext())) {
                        R.string.guiding_geofence_permission_text
                    } else {
                        R.string.guiding_geofence_error_unavailable_text
                    }
                }
            )
        }

        // Without an attached activity no alert is shown.
        activity?.alert(null, GuidingFragmentAlertGeofenceExceptionClosure(messageRes, this))?.show()
    }

    override fun onBackPressed(): Boolean {
        // Pops the navigation stack and returns false.
        findNavController().popBack()
        return false
    }

    private fun onAlertStepEnding() {
        // An existing dialog that is still showing is reused, so repeated step-ending events do
        // not stack dialogs. A dismissed or absent one is replaced by a new dialog.
        endingStepDialog
            ?.takeIf { it.isShowing }
            ?: run {
                endingStepDialog = MaterialAlertDialogBuilder(requireContext())
                    .setMessage(R.string.guiding_ending_step_notif_text)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        // The text-to-speech notification is sent on every event, even when the dialog was already
        // showing.
        viewModel.notifyStepEndingTTS()
    }

    private fun onBikeGuidingStatus(navigationStatus: NavigationStatus, guidingJourney: GuidingJourney?) {
        // Every non-null journey is posted to the steps adapter, whatever the navigation status.
        guidingJourney?.let { viewModel.updateStepsAdapter.postValue(it) }
        val journey = guidingJourney?.journey ?: return
        // The shared-bike step is selected only when journeyType is 2, navigation is in progress
        // and guidance is in a bike section.
        if (
            journey.journeyType == 2 &&
            navigationStatus == NavigationStatus.IN_PROGRESS &&
            bikeGuidingViewModel.isGuidanceInBikeSection()
        ) {
            // Picks the first SharedBike step. For example, steps [walk, SharedBike, bike] give
            // index 1, while no match gives -1 and returns without selecting.
            val vlsSelectionIndex = journey.getGuidingSteps().indexOfFirst {
                it is GuidingStep.ExtendedInfo.Bike.SharedBike
            }.takeIf {
                it > -1
            } ?: return
            viewModel.selectCurrentStepIndex(vlsSelectionIndex)
        }
    }
}
