/*
 * Drives the home screen's top search bar for the proximity mode: it inflates its own bar layout,
 * wires the bar's buttons to the map and navigation, and mirrors map view model state (loading,
 * geocoded address, bearing, clicks) into the bar. The bar slides in and out by swapping the
 * search container's ConstraintSet constraints under a short transition, while three floating
 * buttons fade and shift in a staggered AnimatorSet. Mode changes from HomeViewModel decide which
 * of these runs. Shared flags (areFabsShown, actionMapCompassShowed, wasPositionSetThroughSearch)
 * carry state between observers and animations. onCreateView must run before the other methods,
 * since they read the binding it creates.
 */
package com.calberio.homearoundme.ui.home.search

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.calberio.core.util.location.RegisterLocationPermission
import com.calberio.homearoundme.R
import com.calberio.homearoundme.databinding.HomeFragmentBinding
import com.calberio.homearoundme.databinding.ProximityV2SearchBarBinding
import com.calberio.homearoundme.ui.aroundme.v2.AroundMeOptionsFragment
import com.calberio.homearoundme.ui.home.HomeFragment
import com.calberio.homearoundme.ui.home.HomeMapViewModel
import com.calberio.homearoundme.ui.home.HomeViewModel
import com.calberio.homearoundme.ui.home.PolygonClickListener
import com.calberio.maps.CameraUpdateFactory
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.place.Poi
import com.calberio.sdk.result.observeEvent
import com.calberio.sdk.tools.AndroidTools
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.sharedextensions.gone
import com.`is`.android.sharedextensions.getAddressLineNullable
import com.`is`.android.sharedextensions.visible
import com.`is`.android.tools.ISGeocoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reverse geocoding for map positions and POIs goes through the injected geocoder; results are
 * handed back to the main thread before touching the bar.
 */
class ProximityV2SearchDelegate(
    private val homeFragment: HomeFragment,
    locationPermission: RegisterLocationPermission,
    private val viewModel: HomeViewModel,
    private val mapViewModel: HomeMapViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val geocoder: ISGeocoder
) : HomeSearchDelegate(homeFragment, locationPermission, viewModel) {
    /**
     * Null until onCreateView runs; later code reaches views through it with safe calls, except
     * where a null check has already returned early.
     */
    internal var binding: ProximityV2SearchBarBinding? = null
    /**
     * animateFabs only reads this flag, to delay a new animation by one duration; this class never
     * writes it.
     */
    internal var isFabsAnimationPlaying = false
    /**
     * Becomes true the first time the map bearing is non-zero and is never reset here; animateFabs
     * fades the compass only when it is true, otherwise it just moves it while it stays
     * transparent.
     */
    internal var actionMapCompassShowed = false
    /**
     * Null means no FAB animation has run yet, so the first animateFabs call runs whatever its
     * argument; later calls asking for the current state return early.
     */
    private var areFabsShown: Boolean? = null
    /**
     * Set when the user opens search so the next geocoded position update is skipped once, which
     * keeps the search result text from being replaced.
     */
    private var wasPositionSetThroughSearch = false

    /**
     * These three buttons are null here; the buttons this bar uses live in its own binding.
     */
    override val back: FloatingActionButton? = null

    override val layersFab: FloatingActionButton? = null

    override val locateMe: FloatingActionButton? = null

    override val allowAroundMeSheet: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflated with attachToRoot false, so the caller attaches the returned root.
        binding = ProximityV2SearchBarBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated() {
        binding?.run {
            // Top padding is 16dp plus the status bar height, so the bar clears the status bar; at
            // density 2 with a 48px status bar this gives 32 + 48 = 80px.
            searchContainer.setPadding(
                searchContainer.paddingLeft,
                root.context.dp2px(16) + AndroidTools.statusBarHeight,
                searchContainer.paddingRight,
                searchContainer.paddingBottom
            )

            // All three buttons start fully transparent; animateFabs brings the first two in, and
            // the compass waits for a non-zero bearing.
            actionCenterPosition.alpha = 0f
            actionMapOptions.alpha = 0f
            actionMapCompass.alpha = 0f

            backButton.setOnClickListener {
                homeFragment.onBackPressed()
            }

            addressInput.setOnClickListener {
                // The flag is set before search opens, so the geocode update that follows a search
                // result is ignored.
                wasPositionSetThroughSearch = true
                homeFragment.activity?.let {
                    it.launchSearch(mapViewModel)
                }
            }

            actionMapCompass.setOnClickListener {
                // Rotates the camera back to north while keeping the current target and zoom;
                // nothing happens if the map reference is null.
                mapViewModel.doNotUseThisMap?.run {
                    val nCP = CameraUpdateFactory.newLatLngBearingZoom(
                        this.cameraPosition.target,
                        0f,
                        this.cameraPosition.zoom
                    )
                    animateCamera(nCP)
                }
            }

            actionCenterPosition.setOnClickListener {
                mapViewModel.animateToUserPosition()
            }

            actionMapOptions.setOnClickListener {
                homeFragment.findNavController().navigate(AroundMeOptionsFragment())
            }
        }
        registerUI()
    }

    override fun onResume() {
        with(homeFragment) { requireActivity().setLightStatusBar() }
    }

    private fun registerUI() {
        with(mapViewModel) {
            loading.observe(lifecycleOwner, {
                // Shows the progress view while loading is true and removes it from layout
                // otherwise.
                binding?.progress?.visibility = if (it) View.VISIBLE else View.GONE
            })

            // A null address sets the input text to null.
            currentGeocodedPosition.asLiveData().observe(lifecycleOwner, { address ->
                if (wasPositionSetThroughSearch) {
                    wasPositionSetThroughSearch = false
                } else {
                    binding?.run {
                        addressInput.text = address?.getAddressLineNullable(0)
                    }
                }
            })

            bearing.observe(lifecycleOwner, { newBearing ->
                binding?.actionMapCompass?.rotation = newBearing
                // A bearing of exactly 0 launches the block in the view lifecycle scope; any other
                // value fades the compass in, but only the first time.
                if (newBearing == 0f) {
                    homeFragment.viewLifecycleOwner.lifecycleScope.launch(
                        block = ProximityV2SearchDelegateRegisterUIClosure3x1(this@ProximityV2SearchDelegate)
                    )
                } else {
                    if (!actionMapCompassShowed) {
                        actionMapCompassShowed = true
                        binding?.actionMapCompass?.animate()?.alpha(1f)?.start()
                    }
                }
            })

            mapClicked.observeEvent(lifecycleOwner) {
                // A map click, a polygon click or a camera move while in AROUND_ME_DETAIL all do
                // the same thing: return to AROUND_ME, then reset the big marker and clear
                // drawables.
                if (viewModel.currentMode == HomeViewModel.HomeMode.AROUND_ME_DETAIL) {
                    viewModel.updateCurrentMode(HomeViewModel.HomeMode.AROUND_ME)
                    mapViewModel.resetBigMarker()
                    mapViewModel.removeDrawables()
                }
            }

            polygonClicked.observeEvent(lifecycleOwner) {
                // Polygons tagged with a PolygonClickListener are skipped, so those clicks keep
                // the detail mode.
                if (it.tag !is PolygonClickListener) {
                    if (viewModel.currentMode == HomeViewModel.HomeMode.AROUND_ME_DETAIL) {
                        viewModel.updateCurrentMode(HomeViewModel.HomeMode.AROUND_ME)
                        mapViewModel.resetBigMarker()
                        mapViewModel.removeDrawables()
                    }
                }
            }

            mapPositionChanged.observeEvent(lifecycleOwner) {
                if (viewModel.currentMode == HomeViewModel.HomeMode.AROUND_ME_DETAIL) {
                    viewModel.updateCurrentMode(HomeViewModel.HomeMode.AROUND_ME)
                    mapViewModel.resetBigMarker()
                    mapViewModel.removeDrawables()
                }
            }
        }
    }

    override fun hideToolbar(animateToStartPositionFromDetails: Boolean) {
        binding?.rootSearchBar?.let { root ->
            ConstraintSet().apply {
                clone(root)
                // Hiding pins the container's bottom to the parent's top, placing it just above
                // the visible area; TOP is cleared so the two constraints do not conflict.
                connect(R.id.searchContainer, BOTTOM, PARENT_ID, TOP)
                clear(R.id.searchContainer, TOP)
                // The 150 ms transition excludes RecyclerView children from the animation.
                TransitionManager.beginDelayedTransition(
                    root,
                    AutoTransition().setDuration(150)
                        .setInterpolator(DecelerateInterpolator()).apply {
                            excludeChildren(RecyclerView::class.java, true)
                        }
                )
                applyTo(root)
            }
        }

        // Coming back from details, the FABs are already hidden, because updateToDetailState
        // called showToolbar(false); so they are left as they are.
        if (!animateToStartPositionFromDetails) {
            // hide FABs
            animateFabs(false)
        }
    }

    override fun showToolbar(showFabs: Boolean) {
        binding?.rootSearchBar?.let { root ->
            ConstraintSet().apply {
                clone(root)
                // Showing pins the container's top to the parent's top and clears BOTTOM, which
                // reverses hideToolbar.
                connect(R.id.searchContainer, TOP, PARENT_ID, TOP)
                clear(R.id.searchContainer, BOTTOM)
                TransitionManager.beginDelayedTransition(
                    root,
                    AutoTransition().setDuration(150)
                        .setInterpolator(DecelerateInterpolator()).apply {
                            excludeChildren(RecyclerView::class.java, true)
                        }
                )
                applyTo(root)
            }
        }
        // showToolbar() with no argument uses the default declared by the overridden method.
        animateFabs(showFabs)
    }

    private fun animateFabs(show: Boolean) {
        binding ?: return
        // Guards repeat calls: a second animateFabs(true) while already shown starts no new
        // animation.
        if (areFabsShown == show) return
        areFabsShown = show

        // Showing takes 200 ms per button and hiding takes 100 ms.
        val duration = if (show) 200L else 100L

        val alphaFrom = 0f
        val alphaTo = 1f

        val translateFrom = 0f
        // Shown buttons end at translationY 50px and hidden ones at 0, so showing moves them down
        // 50px while fading in, and hiding moves them back up while fading out.
        val translateTo = 50f

        // alpha change (0 -> 1 or 1 -> 0)
        val fadeInOutFab1 = if (show) {
            ObjectAnimator.ofFloat(binding!!.actionCenterPosition, "alpha", alphaFrom, alphaTo)
        } else {
            ObjectAnimator.ofFloat(binding!!.actionCenterPosition, "alpha", alphaTo, alphaFrom)
        }
        val fadeInOutFab2 = if (show) {
            ObjectAnimator.ofFloat(binding!!.actionMapOptions, "alpha", alphaFrom, alphaTo)
        } else {
            ObjectAnimator.ofFloat(binding!!.actionMapOptions, "alpha", alphaTo, alphaFrom)
        }
        val fadeInOutFab3 = if (show) {
            ObjectAnimator.ofFloat(binding!!.actionMapCompass, "alpha", alphaFrom, alphaTo)
        } else {
            ObjectAnimator.ofFloat(binding!!.actionMapCompass, "alpha", alphaTo, alphaFrom)
        }

        // translation change (translateFrom -> translateTo or translateTo -> translateFrom)
        val translateInOutFab1 = if (show) {
            ObjectAnimator.ofFloat(
                binding!!.actionCenterPosition,
                "translationY",
                translateFrom,
                translateTo
            )
        } else {
            ObjectAnimator.ofFloat(
                binding!!.actionCenterPosition,
                "translationY",
                translateTo,
                translateFrom
            )
        }
        val translateInOutFab2 = if (show) {
            ObjectAnimator.ofFloat(
                binding!!.actionMapOptions,
                "translationY",
                translateFrom,
                translateTo
            )
        } else {
            ObjectAnimator.ofFloat(
                binding!!.actionMapOptions,
                "translationY",
                translateTo,
                translateFrom
            )
        }
        val translateInOutFab3 = if (show) {
            ObjectAnimator.ofFloat(
                binding!!.actionMapCompass,
                "translationY",
                translateFrom,
                translateTo
            )
        } else {
            ObjectAnimator.ofFloat(
                binding!!.actionMapCompass,
                "translationY",
                translateTo,
                translateFrom
            )
        }

        // On show the sets start at 0, 100 and 200 ms inside a main set delayed by 50 ms, so the
        // buttons begin at 50, 150 and 250 ms and the last one ends at 450 ms; on hide all three
        // start together and end at 100 ms.
        val animatorSet1 = AnimatorSet().apply {
            playTogether(
                fadeInOutFab1,
                translateInOutFab1
            )
            startDelay = 0
            this.duration = duration
        }
        val animatorSet2 = AnimatorSet().apply {
            startDelay = if (show) {
                100
            } else {
                0
            }
            this.duration = duration
            playTogether(
                fadeInOutFab2,
                translateInOutFab2
            )
        }
        val animatorSet3 = AnimatorSet().apply {
            startDelay = if (show) {
                200
            } else {
                0
            }
            this.duration = duration
            // Before the map has ever rotated, the compass only moves and stays invisible.
            if (actionMapCompassShowed)
                playTogether(
                    fadeInOutFab3,
                    translateInOutFab3
                )
            else
                playTogether(
                    translateInOutFab3
                )
        }
        val mainSet = AnimatorSet().apply {
            if (show) startDelay = 50
            playTogether(
                animatorSet1,
                animatorSet2,
                animatorSet3
            )
            // The listener gets the direction, the current binding and this delegate.
            addListener(
                ProximityV2SearchDelegateAnimateFabsMainAnimatorSetClosure1x1x1(
                    show,
                    binding!!,
                    this@ProximityV2SearchDelegate
                )
            )
        }

        // The coroutine runs in lifecycleOwner's scope, so a start still waiting on the delay is
        // cancelled with that lifecycle.
        lifecycleOwner.lifecycleScope.launch {
            if (isFabsAnimationPlaying) {
                // wait for the current animation to end before playing the new one
                delay(duration)
            }
            mainSet.start()
        }
    }

    override fun interceptStateChange(state: Int): Int? {
        // In AROUND_ME every bottom sheet state change is replaced by STATE_COLLAPSED; null leaves
        // the requested state unchanged.
        return when (viewModel.currentMode) {
            HomeViewModel.HomeMode.AROUND_ME -> BottomSheetBehavior.STATE_COLLAPSED
            else -> null // don't intercept in other modes
        }
    }

    override fun retractInAroundMeMode(homeDisruptionNotificationRecycler: View) {
        homeDisruptionNotificationRecycler.gone(true)
    }

    override fun retractInHomeMode(homeDisruptionNotificationRecycler: View) {
        homeDisruptionNotificationRecycler.visible(true)
    }

    override fun updateToAroundMeState(oldMode: HomeViewModel.HomeMode?) {
        // The home buttons are hidden in proximity mode, and the bar and its FABs slide in.
        homeFragment.homeButtonsBinding?.floatingActionButton?.visibility = View.GONE
        homeFragment.homeButtonsBinding?.largeButton?.visibility = View.GONE

        showToolbar()
    }

    override fun updateToDetailState() {
        // Details keep the bar visible but hide the FABs.
        showToolbar(false)

        homeFragment.homeButtonsBinding?.floatingActionButton?.visibility = View.GONE
        homeFragment.homeButtonsBinding?.largeButton?.visibility = View.GONE
    }

    override fun updateToStartState(oldMode: HomeViewModel.HomeMode?) {
        // The floating button shows only when hasFAB returns non-null.
        homeFragment.homeButtonsBinding?.floatingActionButton?.visibility =
            if (homeFragment.hasFAB() != null) View.VISIBLE else View.GONE

        // Passes true only when leaving AROUND_ME_DETAIL, which tells hideToolbar to leave the
        // FABs alone.
        hideToolbar(oldMode == HomeViewModel.HomeMode.AROUND_ME_DETAIL)
    }

    // sets the initial constraints
    override fun applyInitialConstraints(homeFragmentBinding: HomeFragmentBinding) {
        // Same hidden position as hideToolbar, applied at once with no transition.
        with(ConstraintSet()) {
            clone(binding?.rootSearchBar)
            clear(R.id.searchContainer, TOP)
            connect(R.id.searchContainer, BOTTOM, PARENT_ID, TOP)
            applyTo(binding?.rootSearchBar)
        }
    }

    override fun setSearchBarStateBackgroundColors(expanded: Boolean) {
        // Nothing
    }

    /**
     * Reports a height of 0 for this bar.
     */
    override val rootHeight get() = 0

    override fun expandSearch() {
        // nothing to do
    }

    override fun updateSearchWithLatLng(latLng: LatLng) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Geocoding runs on the IO dispatcher in the view model's scope; the first result's
            // first address line is used, or null if there is no result.
            val address = geocoder.getFromLocationSuspending(latLng.latitude, latLng.longitude, 1).firstOrNull()?.getAddressLineNullable(0)
            withContext(
                Dispatchers.Main,
                ProximityV2SearchDelegateUpdateSearchWithLatLngClosure1x1(this@ProximityV2SearchDelegate, address)
            )
        }
    }

    override fun updateSearchWithPoi(poi: Poi) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Falls back to the POI's name when geocoding finds no result or the result has no
            // first address line.
            val text = geocoder.getFromLocationSuspending(poi.latLng.latitude, poi.latLng.longitude, 1).firstOrNull()?.getAddressLineNullable(0) ?: poi.name
            withContext(
                Dispatchers.Main,
                ProximityV2SearchDelegateUpdateSearchWithPoiClosure1x1(this@ProximityV2SearchDelegate, text)
            )
        }
    }
}
