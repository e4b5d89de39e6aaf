/*
 * Hosts the map and three stacked bottom sheets, and switches between them by HomeViewModel's
 * mode. onViewCreated sets things up in order: the sheets with their child fragments, the map, the
 * search delegate, the buttons, the banners, then the observers. Each mode change arrives as an
 * event carrying the old and new mode and goes through onModeChange. That method sets each sheet's
 * state, updates the search delegate and the map, and launches a delayed block with the sheet that
 * now leads. Map events (marker taps, moves, long presses, a settled position) feed back into the
 * view model or reload around me data. Every view-bound reference lives only as long as the view.
 */
package com.calberio.homearoundme.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.util.Feature
import com.calberio.core.util.behaviors.AnchorBottomSheetBehavior
import com.calberio.core.util.hasFeature
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.core.util.location.RegisterLocationPermission
import com.calberio.core.util.notification.HomeNotificationStartup
import com.calberio.feature.interop.homearoundme.HomeButton
import com.calberio.homearoundme.BuildConfig
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ProximityItem
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.ZoneItem
import com.calberio.homearoundme.databinding.HomeButtonsLayoutBinding
import com.calberio.homearoundme.databinding.HomeFragmentBinding
import com.calberio.homearoundme.databinding.ZoomBebugViewBinding
import com.calberio.homearoundme.ui.aroundme.AroundMeBottomSheetFragment
import com.calberio.homearoundme.ui.aroundme.AroundMeDetailBottomSheetFragment
import com.calberio.homearoundme.ui.home.HomeViewModel.HomeMode
import com.calberio.homearoundme.ui.home.adapter.bannerAdapter
import com.calberio.homearoundme.ui.home.search.DefaultHomeSearchDelegate
import com.calberio.homearoundme.ui.home.search.HomeSearchDelegate
import com.calberio.homearoundme.ui.home.search.ProximityV2SearchDelegate
import com.calberio.homearoundme.ui.widgets.HomeWidgetsFragment
import com.calberio.homearoundme.util.behaviors.ComposeAwareAnchorBottomSheetBehaviour
import com.calberio.maps.SupportMapFragment
import com.calberio.maps.model.LatLng
import com.calberio.model.core.data.layouts.ProximityFilters
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Banner
import com.calberio.repository.proximity.data.model.ProximityContext
import com.calberio.sdk.result.Event
import com.calberio.sdk.result.observeEvent
import com.calberio.sdktagmanager.SDKTagManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView
import com.`is`.android.sharedextensions.dp2px
import com.`is`.android.tools.ISGeocoder
import com.`is`.android.tools.Tools
import com.`is`.android.views.base.fragments.GenericMapTouchableWrapperLayout
import com.ncapdevi.fragnav.NavigationFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

/**
 * Home screen: the map with the search bar, and three sheets over it. The home sheet (legacy cards
 * or home widgets) shows in START mode, the around me list in AROUND_ME mode and the detail of
 * one place in AROUND_ME_DETAIL mode. It is the home listener of the around me feature from its
 * first resume until it is destroyed.
 */
class HomeFragment : NavigationFragment(),
    HomeInterface,
    RegisterLocationPermission,
    Feature.HomeAroundMe.HomeFeatureInterface {

    private var _binding: HomeFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; read outside that window, it throws.
     * Callbacks that may outlive the view use _binding instead.
     */
    val binding: HomeFragmentBinding get() = _binding!!

    val viewModel: HomeViewModel by viewModel()
    /**
     * Scoped to this fragment. It is also the map-ready callback given to getMapAsync in
     * createMap.
     */
    val mapViewModel: HomeMapViewModel by viewModel()
    private val tagManager: SDKTagManager by inject()

    override val locationClient: FusedLocationClient by inject()
    /**
     * Registered in field initialisers, because the Activity Result API allows registration only
     * before the fragment is created.
     */
    override var locationPermissionResultLauncher: ActivityResultLauncher<Array<String>> = registerLocationPermission(this)
    override var settingsPermissionResultLauncher: ActivityResultLauncher<android.content.Intent> = registerSettingsPermission(this)
    override var settingsLocationResultLauncher: ActivityResultLauncher<IntentSenderRequest> = registerSettingsLocation(this)
    /**
     * Starts as an event holding false; the block launched in onCreate collects it while the
     * fragment is at least STARTED.
     */
    override val locationUsability: MutableStateFlow<Event<Boolean>> = MutableStateFlow(Event(false))
    /** Asks for the notifications permission (Android 13 and later); pushes show once it is granted. */
    private val notificationsPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    /**
     * Set in createSearch and cleared in onDestroyView; the mode and padding code reads it with
     * ?., so it may be null.
     */
    var searchDelegate: HomeSearchDelegate? = null
    /**
     * Set in createHomeButtons; the bottom-bar observer hides or shows its root.
     */
    var homeButtonsBinding: HomeButtonsLayoutBinding? = null

    /** Optional button of another feature shown over the home sheet. */
    val homeButton: HomeButton? by lazy { getKoin().getOrNull<HomeButton>() }

    /**
     * The list views the child sheets lend through HomeInterface; they are dropped with the view.
     */
    override var homeRecyclerView: RecyclerView? = null
    override var aroundMeRecyclerView: RecyclerView? = null

    /**
     * Kept after commitNow in createBottomSheets; refreshAroundMe reaches the around me view model
     * through it.
     */
    var aroundMeBottomSheetFragment: AroundMeBottomSheetFragment? = null
    var detailBottomSheetFragment: AroundMeDetailBottomSheetFragment? = null

    /** Bottom padding of the sheet lists. */
    val recyclerPaddingDefault: Int by lazy { requireContext().dp2px(16) }

    /** Below this top edge a sheet pads the map, above it the sheet covers most of the screen. */
    val bottomSheetOffset: Int get() = (view?.height ?: 0) / 3

    var bottomSheetInitFromResume = false
    var bottomSheetModeChanging = false

    /**
     * All null outside the view's life. The home behaviour may be the compose-aware subclass,
     * which is checked with a cast when the widgets sheet is chosen.
     */
    private var homeBehavior: AnchorBottomSheetBehavior<MaterialCardView>? = null
    private var aroundMeBehavior: AnchorBottomSheetBehavior<MaterialCardView>? = null
    private var detailBehavior: BottomSheetBehavior<MaterialCardView>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the launcher from a field initialiser, which is already registered by the time
        // onCreate runs.
        HomeNotificationStartup.requestOnceNotificationPermission(this, notificationsPermissionLauncher)
        // Once the user is located, the map shows their position and moves to it.
        lifecycleScope.launch(
            block = HomeFragmentOnCreateInlinedLaunchAndCollectInClosure(this, Lifecycle.State.STARTED, locationUsability, this)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = HomeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createBottomSheets()
        createMap()
        createSearch()
        createHomeButtons()
        createBanners()
        registerUI()
        if (BuildConfig.DEBUG) registerDebugView()
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the home that resumed last is the listener.
        Feature.HomeAroundMe.homeListener = this
        bottomSheetInitFromResume = true
        searchDelegate?.onResume()
        mapViewModel.resume()
    }

    /**
     * The identity check leaves alone a listener that another home has registered since.
     */
    override fun onDestroy() {
        // the listener stays while the home is covered (its view goes, the rocket hub over it, say):
        // a category chosen there reaches the home as the hub closes, before the home shows again
        if (Feature.HomeAroundMe.homeListener === this) Feature.HomeAroundMe.homeListener = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Every view-bound reference is dropped before super.onDestroyView, so none of them
        // outlives the view it belongs to.
        homeRecyclerView = null
        aroundMeRecyclerView = null
        aroundMeBottomSheetFragment = null
        detailBottomSheetFragment = null
        homeButtonsBinding = null
        searchDelegate = null
        homeBehavior = null
        aroundMeBehavior = null
        detailBehavior = null
        _binding = null
        super.onDestroyView()
    }

    // ---------------------------------------------------------------------------------------------
    // Sheets
    // ---------------------------------------------------------------------------------------------

    private fun createBottomSheets() {
        // The home sheet gets the compose-aware behaviour, so the widgets fragment can be handed
        // to it below as its compose scrollable.
        homeBehavior = ComposeAwareAnchorBottomSheetBehaviour<MaterialCardView>().also { behavior ->
            binding.homeBottomSheet.attachBehavior(behavior)
            HomeFragmentSetAnchoredClosure1x1(behavior).invoke(binding.homeBottomSheet)
            // All three sheets share the same anchor, half-expanded ratio and peek height.
            behavior.anchored()
            // the START mode's sheet: at its anchor, as a return to START puts it
            behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            // Each sheet has its own callback, added only after its first state is set.
            behavior.addBottomSheetCallback(homeCallback())
        }
        aroundMeBehavior = AnchorBottomSheetBehavior<MaterialCardView>().also { behavior ->
            binding.aroundMeBottomSheet.attachBehavior(behavior)
            HomeFragmentSetAnchoredClosure2x1(behavior).invoke(binding.aroundMeBottomSheet)
            behavior.anchored()
            // Hidden until the mode becomes AROUND_ME.
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
            behavior.addBottomSheetCallback(aroundMeCallback())
        }
        detailBehavior = BottomSheetBehavior<MaterialCardView>().also { behavior ->
            binding.detailBottomSheet.attachBehavior(behavior)
            behavior.anchored()
            // Set before the hidden state, because the behaviour accepts STATE_HIDDEN only when
            // the sheet is hideable.
            behavior.isHideable = true
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
            behavior.addBottomSheetCallback(detailCallback())
        }

        // A network whose layout lists home panels keeps the card list; the others get the home
        // widgets.
        val homeSheet: Fragment =
            if (viewModel.appNetworkManager.network.layouts.homePanel.isNotEmpty()) HomeBottomSheetFragment()
            else HomeWidgetsFragment().also { widgets ->
                (homeBehavior as? ComposeAwareAnchorBottomSheetBehaviour<MaterialCardView>)?.composeScrollable = widgets
            }
        val aroundMe = AroundMeBottomSheetFragment()
        val detail = AroundMeDetailBottomSheetFragment()
        // commitNow runs the three replacements at once, so the children exist before their
        // references are kept and before the map, search and buttons are set up.
        childFragmentManager.beginTransaction()
            .replace(R.id.homeBottomSheet, homeSheet)
            .replace(R.id.aroundMeBottomSheet, aroundMe)
            .replace(R.id.detailBottomSheet, detail)
            .commitNow()
        aroundMeBottomSheetFragment = aroundMe
        detailBottomSheetFragment = detail

        // Launched in the view's lifecycle scope, so it is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch(block = HomeFragmentCreateBottomSheetsClosure1x3x1(this))
    }

    /**
     * The modes put a sheet half expanded (its anchor, [HomeViewModel.BOTTOM_SHEET_ANCHOR_OFFSET] of
     * the screen) or collapsed, where its top shows at its peek height.
     */
    private fun BottomSheetBehavior<MaterialCardView>.anchored() {
        // Fit-to-contents is turned off because the half-expanded state and halfExpandedRatio
        // apply only when the sheet does not fit its content.
        isFitToContents = false
        halfExpandedRatio = HomeViewModel.BOTTOM_SHEET_ANCHOR_OFFSET
        peekHeight = resources.getDimensionPixelSize(R.dimen.home_bottom_sheet_peek_height)
    }

    private fun View.attachBehavior(behavior: CoordinatorLayout.Behavior<MaterialCardView>) {
        (layoutParams as CoordinatorLayout.LayoutParams).behavior = behavior
    }

    /**
     * Cornered sheets show their top corners rounded, expanded sheets are square.
     */
    fun MaterialCardView.setRadius(cornered: Boolean) {
        // A radius of 0f gives square corners.
        radius = if (cornered) resources.getDimension(R.dimen.home_bottom_sheet_card_radius) else 0f
    }

    /**
     * Pads the map so its visible part ends at the given top edge of a sheet.
     */
    fun setMapPadding(paddingTop: Int, paddingBottom: Int, animate: Boolean) {
        // Returns when the view is gone. Before layout, the height is 0, which makes the bottom
        // padding 0.
        val coordinatorHeight = _binding?.coordinator?.height ?: return
        // The bottom padding is the space below the sheet's top, capped by paddingBottom, and
        // neither goes below 0. For example, height 2000, paddingTop 1200 and paddingBottom 1000
        // give min(800, 1000) = 800.
        val bottom = minOf((coordinatorHeight - paddingTop).coerceAtLeast(0), paddingBottom.coerceAtLeast(0))
        // The top padding keeps the visible map below the search bar; it is 0 without a delegate.
        val top = searchDelegate?.rootHeight ?: 0
        mapViewModel.setMapPadding(animate, 0, top, 0, bottom)
    }

    /**
     * Keeps a button just above the top edge of a sheet.
     */
    fun anchorViewToBottomSheet(view: View?, bottomSheet: View?) {
        view ?: return
        bottomSheet ?: return
        // Places the view 16 dp above the sheet's top. For example, a sheet top at 1200 px, a view
        // 168 px high and 16 dp = 48 px at density 3 give y = 984.
        view.y = bottomSheet.top - view.height - requireContext().dp2px(16).toFloat()
    }

    /**
     * The same placement under the FAB's name.
     */
    fun anchorFabToBottomSheet(fab: View?, bottomSheet: View?) = anchorViewToBottomSheet(fab, bottomSheet)

    fun setSearchBarBackgroundColor(expanded: Boolean) {
        // White when expanded, transparent otherwise.
        val color = if (expanded) R.color.white else android.R.color.transparent
        _binding?.statusBarBackground?.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
    }

    // ---------------------------------------------------------------------------------------------
    // Map, search, buttons and banners
    // ---------------------------------------------------------------------------------------------

    private fun createMap() {
        // Without play services there is no map; the sheets still work.
        if (!mapViewModel.hasPlayService(requireContext())) return
        // The map fragment comes from Koin under SupportMapFragment's qualifier and is cast back
        // to that type to call getMapAsync.
        val mapFragment: Fragment = getKoin().get(named(SupportMapFragment.QUALIFIER))
        // Committed at once, so the fragment is added before getMapAsync is called on it.
        childFragmentManager.beginTransaction().replace(R.id.map, mapFragment).commitNow()
        (mapFragment as SupportMapFragment).getMapAsync(mapViewModel)
        mapViewModel.listenToMapOptionsChanges(requireContext())
        binding.map.setTouchListener(object : GenericMapTouchableWrapperLayout.OnTouchListener {
            override fun onTouch() = Unit

            override fun onRelease() {
                // A release matters only in START mode; the block runs in the view's scope.
                if (viewModel.currentMode == HomeMode.START) {
                    viewLifecycleOwner.lifecycleScope.launch(block = HomeFragmentOnViewCreatedOnReleaseClosure4x2x1(this@HomeFragment))
                }
            }
        })
    }

    private fun createSearch() {
        // The ProximityV2 feature picks the delegate that also takes a geocoder and the view's
        // lifecycle owner.
        val delegate = if (requireContext().hasFeature(Feature.HomeAroundMe.ProximityV2)) {
            ProximityV2SearchDelegate(this, this, viewModel, mapViewModel, viewLifecycleOwner, ISGeocoder(requireContext()))
        } else {
            DefaultHomeSearchDelegate(this, this, viewModel, mapViewModel)
        }
        searchDelegate = delegate
        val rootView = binding.rootView
        // The order is: the view is added to rootView, constraints are applied, the delegate's
        // onViewCreated runs, then its state is set with a null old mode, because there is no
        // earlier mode yet.
        rootView.addView(delegate.onCreateView(layoutInflater, rootView))
        delegate.applyInitialConstraints(binding)
        delegate.onViewCreated()
        delegate.updateState(null, viewModel.currentMode)
    }

    private fun createHomeButtons() {
        val stub = binding.homeButtonsStub
        // The layout is set before inflate, since a ViewStub inflates the layout it holds and can
        // be inflated only once.
        stub.layoutResource = R.layout.home_buttons_layout
        val buttons = HomeButtonsLayoutBinding.bind(stub.inflate())
        homeButtonsBinding = buttons
        // With fabOptions, the FAB shows with its listener, and with its icon unless that icon is
        // null or 0, in which case the layout's image stays. Without fabOptions, the FAB is gone.
        viewModel.fabOptions?.let { options ->
            options.icon?.takeIf { it != 0 }?.let { buttons.floatingActionButton.setImageResource(it) }
            buttons.floatingActionButton.setOnClickListener(options.clickListener)
            buttons.floatingActionButton.visibility = View.VISIBLE
        } ?: run { buttons.floatingActionButton.visibility = View.GONE }
        // The large button shows only when Koin provides a HomeButton; its click receives this
        // fragment.
        homeButton?.let { button ->
            buttons.largeButton.text = button.provideName()
            button.provideButtonOptions().icon?.let { buttons.largeButton.setIconResource(it) }
            buttons.largeButton.setOnClickListener { button.onClickListener(this) }
        } ?: run { buttons.largeButton.visibility = View.GONE }
    }

    private fun createBanners() {
        val adapter = bannerAdapter(HomeFragmentOnViewCreatedClosure5(this), HomeFragmentOnViewCreatedClosure6(this))
        binding.homeDisruptionNotificationRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.homeDisruptionNotificationRecycler.adapter = adapter
        // Each emission replaces the banner list in full.
        viewModel.banners.observe(viewLifecycleOwner) { banners -> adapter.items = banners }
    }

    fun onBannerClicked(banner: Banner) {
        tagManager.track(HomeFragmentOnBannerClickedClosure)
        // The link is used only when hasLink() is true and link is not null; otherwise the method
        // returns, with the tap already tracked.
        val link = banner.link?.takeIf { banner.hasLink() } ?: return
        // Link types other than internal and web do nothing.
        when (banner.linkType) {
            Banner.BANNER_LINK_TYPE_INTERNAL -> Tools.openInternalViewInBrowser(requireContext(), link, null)
            Banner.BANNER_LINK_TYPE_WEB -> Tools.openExternalViewInBrowser(requireContext(), link)
            else -> Unit
        }
    }

    fun onBannerDismissed(banner: Banner) {
        viewModel.onBannerDismissed(banner)
    }

    // ---------------------------------------------------------------------------------------------
    // Modes
    // ---------------------------------------------------------------------------------------------

    private fun registerUI() {
        // Each event carries the old and new mode as a pair.
        viewModel.modeEvent.observeEvent(viewLifecycleOwner) { (oldMode, newMode) -> onModeChange(oldMode, newMode) }
        viewModel.categoryChanged.observe(viewLifecycleOwner) { category ->
            mapViewModel.filterMapFromCategoryChange(category)
        }
        // ZoneItem is tested first, so a value that matches both types goes to the zone handler.
        viewModel.listItemClicked.observeEvent(viewLifecycleOwner) { item ->
            when (item) {
                is ZoneItem -> mapViewModel.proximityZoneItemClicked(requireContext(), item)
                is ProximityItem -> mapViewModel.proximityListItemClicked(requireContext(), item)
                else -> Unit
            }
        }
        viewModel.showDetailPrimaryButton.observeEvent(viewLifecycleOwner) { primaryAction ->
            HomeFragmentRegisterUIClosure15x1(viewModel, primaryAction, this).invoke(binding.detailPrimaryActionButton)
        }
        // Both the button and its loading view are hidden.
        viewModel.hideDetailPrimaryButton.observeEvent(viewLifecycleOwner) {
            _binding?.detailPrimaryActionButton?.visibility = View.GONE
            _binding?.detailPrimaryActionButtonLoading?.visibility = View.GONE
        }
        // A null value counts as not loading.
        viewModel.primaryActionLoading.observe(viewLifecycleOwner) { loading ->
            binding.detailPrimaryActionButtonLoading.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
        viewModel.hideDetailBottomSheet.observeEvent(viewLifecycleOwner) {
            detailBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
        // Shows or hides the whole button layout, both FAB and large button.
        viewModel.shouldEnableBottomBar.observe(viewLifecycleOwner) { enabled ->
            homeButtonsBinding?.root?.visibility = if (enabled) View.VISIBLE else View.GONE
        }

        mapViewModel.markerClicked.observeEvent(viewLifecycleOwner, HomeFragmentRegisterUIClosure3(mapViewModel, this))
        mapViewModel.mapStartedMoving.observeEvent(viewLifecycleOwner) { viewModel.mapMoved() }
        // A long press drops a custom marker and then opens the detail mode for that position.
        mapViewModel.mapLongClicked.observeEvent(viewLifecycleOwner) { position ->
            mapViewModel.setCustomPositionMarker(position, requireContext())
            viewModel.switchToDetailModeFromPosition(position)
        }
        // Around me data reloads only once the map's position has settled, not on every move.
        mapViewModel.mapPositionStableEvent.observeEvent(viewLifecycleOwner) { position -> refreshAroundMe(position) }
    }

    /**
     * Reloads the around me list and the map items around the given position.
     */
    private fun refreshAroundMe(position: LatLng) {
        // The list reloads whenever the around me sheet exists. The map items reload only when a
        // map and its visible region exist, so without a map only the list updates.
        aroundMeBottomSheetFragment?.viewModel?.setAroundMeListFromPosition(position)
        val bounds = mapViewModel.doNotUseThisMap?.projection?.visibleRegion?.getLatLngBounds() ?: return
        mapViewModel.getDataFromBounds(mapViewModel.viewModelScope, bounds, ProximityContext.HOME)
    }

    private fun onModeChange(oldMode: HomeMode, newMode: HomeMode) {
        // Raised at the start of every mode change.
        bottomSheetModeChanging = true
        // Each branch sets all three sheet states and yields the sheet that leads in the new mode,
        // which the delayed block receives.
        val anchorView: MaterialCardView = when (newMode) {
            HomeMode.START -> {
                aroundMeBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                detailBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                homeBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                binding.scope.visibility = View.GONE
                // Going back to START clears the enlarged marker and the drawn shapes, and hides
                // the scope view.
                mapViewModel.resetBigMarker()
                mapViewModel.removeDrawables()
                binding.homeBottomSheet
            }
            HomeMode.AROUND_ME -> {
                homeBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                detailBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                // The delegate may override the half-expanded state. When it returns null, the
                // sheet collapses only if allowAroundMeSheet is false; with no delegate at all,
                // that check is not false, so the sheet half-expands.
                aroundMeBehavior?.state = searchDelegate?.interceptStateChange(BottomSheetBehavior.STATE_HALF_EXPANDED)
                    ?: if (searchDelegate?.allowAroundMeSheet == false) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_HALF_EXPANDED
                binding.aroundMeBottomSheet
            }
            HomeMode.AROUND_ME_DETAIL -> {
                homeBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                aroundMeBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                detailBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                binding.detailBottomSheet
            }
        }
        // After the sheets move, the delegate and then the map are told; the launched block waits
        // MODE_UPDATE_DELAY.
        searchDelegate?.updateState(oldMode, newMode)
        mapViewModel.onModeChange(mapViewModel.viewModelScope, newMode)
        viewLifecycleOwner.lifecycleScope.launch(
            block = HomeFragmentOnModeChangeInvokeInlinedViewLifecyclePostDelayedClosure1x1(
                HomeViewModel.MODE_UPDATE_DELAY, this, anchorView, this, newMode
            )
        )
    }

    /**
     * START leaves back handling to the base class; the two around me modes step back one level
     * and return false.
     */
    override fun onBackPressed(): Boolean = when (viewModel.currentMode) {
        HomeMode.START -> super.onBackPressed()
        HomeMode.AROUND_ME -> {
            // The event tracked depends on whether the toolbar is hidden.
            tagManager.track(if (viewModel.toolbarHidden) HomeFragmentOnBackPressedClosure1x2 else HomeFragmentOnBackPressedClosure1x1)
            viewModel.updateCurrentMode(HomeMode.START)
            viewLifecycleOwner.lifecycleScope.launch(block = HomeFragmentOnBackPressedClosure1x3(this))
            false
        }
        HomeMode.AROUND_ME_DETAIL -> {
            tagManager.track(HomeFragmentOnBackPressedClosure1x4)
            // Leaving the detail clears the marker and drawings before the mode goes back to
            // AROUND_ME.
            mapViewModel.resetBigMarker()
            mapViewModel.removeDrawables()
            viewModel.updateCurrentMode(HomeMode.AROUND_ME)
            false
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Around me feature entry points
    // ---------------------------------------------------------------------------------------------

    override fun launchAroundMe() {
        // The switch reaches the sheets only through modeEvent and onModeChange.
        viewModel.updateCurrentMode(HomeMode.AROUND_ME)
    }

    override fun onCategorySelected(categoryString: ProximityFilters.Category) {
        // The mode is set before the category changes.
        launchAroundMe()
        viewModel.categoryChanged(categoryString)
        // once the home shows (again, when the category was chosen on a screen over it)
        lifecycleScope.launchWhenResumed {
            // requireView() is safe to call here, because the block runs only once the fragment is
            // resumed.
            HomeFragmentOnCategorySelectedInlinedViewLifecyclePostDelayedClosure(
                HomeViewModel.MODE_UPDATE_DELAY, this@HomeFragment, requireView(), this@HomeFragment, categoryString
            ).invoke(this)
        }
    }

    override fun showDetail(
        latLng: LatLng,
        id: String,
        type: Feature.HomeAroundMe.HomeFeatureInterface.DetailType,
        brand: AppNetwork.Operator
    ) {
        // The item built from the arguments goes to the detail view, and the returned item goes to
        // the map together with the current mode.
        val item = viewModel.showProximityItemInDetailView(viewModel.createMapItem(latLng, id, type, brand))
        mapViewModel.mapItemClicked(requireContext(), viewModel.currentMode, item)
    }

    private fun registerDebugView() {
        // Only in debug builds; the view is attached inside the scope layout.
        ZoomBebugViewBinding.inflate(layoutInflater, binding.scope, true)
        mapViewModel.mapZoomLevelEvent.observeEvent(viewLifecycleOwner, HomeFragmentRegisterDebugViewClosure(this))
    }

    companion object {
        fun newInstance() = HomeFragment()
    }
}
