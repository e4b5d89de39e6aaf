/*
 * The app's host screen, built in onCreate: NavController drives the toolbar, tabs and bottom bar
 * from the bottom menu view model, and a hidden bottom sheet runs its own flow through
 * BottomSheetNavigation. On a fresh start it asks MainActivityViewModel for the start flow and
 * pushes those screens. Only after startFlowDone does it handle the launch intent (shortcut, MaaS
 * redirect, password reset link), remote config, launch news and walkthrough, while later intents
 * are handled at once in onNewIntent. The ridesharing receiver and NFC discovery follow onResume
 * and onPause.
 */
package com.`is`.android.views

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.calberio.authentication.ui.password.ResetPasswordViewModel
import com.calberio.commonservices.ConnectionResult
import com.calberio.core.util.Feature
import com.calberio.core.util.dialog.PaulAlerts
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.core.util.hasFeature
import com.calberio.core.data.preferences.PreferenceKeys
import com.`is`.android.sharedextensions.getSharedBool
import com.calberio.design.tools.alert
import com.calberio.design.ui.paulAlert
import com.calberio.feature.interop.batch.BatchSDK
import com.calberio.feature.interop.islogger.IScheduleLoggerUseCase
import com.calberio.feature.interop.maas.RedirectToMaas
import com.calberio.feature.interop.nfc.NfcFeature
import com.calberio.instantbase.rocket.RocketPrimaryContainer
import com.calberio.log.Timber
import com.calberio.menu.bottommenu.data.model.BottomMenuItem
import com.calberio.model.menu.MenuIdentifier
import com.calberio.navigation.bottomsheet.BottomSheetFlowListener
import com.calberio.navigation.bottomsheet.BottomSheetNavigation
import com.calberio.sdk.result.observeEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.`is`.android.R
import com.`is`.android.data.launchnews.LaunchNewsRepository
import com.`is`.android.databinding.MainCalbeRioActivityBinding
import com.`is`.android.domain.shortcuts.AppShortcutUpdater
import com.`is`.android.events.MainMenuEvent
import com.`is`.android.infrastructure.fcm.FcmMessageType
import com.`is`.android.views.base.BaseActivity
import com.`is`.android.views.launchnews.LaunchNewsFragment
import com.`is`.android.views.tutorials.Features
import com.`is`.android.views.tutorials.IWalkThrough
import com.`is`.android.views.tutorials.WalkThroughActivity
import com.`is`.android.views.userjourneys.navigation.DynamicRideShareReceiver
import com.ncapdevi.fragnav.BottomBarOptions
import com.ncapdevi.fragnav.NavComponentOptions
import com.ncapdevi.fragnav.NavController
import com.ncapdevi.fragnav.NavListener
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.NavigationInteractions
import com.ncapdevi.fragnav.NotificationState
import com.ncapdevi.fragnav.TabLayoutOptions
import com.ncapdevi.fragnav.ToolbarOptions
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.getDefaultScope
import org.koin.android.ext.android.getKoin

/**
 * The launcher activity: the toolbar, the bottom bar with its tabs (read from
 * assets/json/bottom_menu.json) and the central rocket button, the bottom sheet flows, and the
 * start flow shown over the first tab until it is done.
 */
class MainCalbeRio : BaseActivity(), NavListener, BottomSheetFlowListener, NavigationFragment.RemoteConfigCallback {

    /**
     * Set in onCreate; like the other lateinit fields, reading it before then throws.
     */
    lateinit var binding: MainCalbeRioActivityBinding
        private set

    override lateinit var navController: NavController
        private set

    /**
     * Created on first use, once the fragment manager exists.
     */
    override val bottomSheetNavigation: BottomSheetNavigation by lazy {
        BottomSheetNavigation(supportFragmentManager, R.id.fragmentBottomSheetContainer)
    }

    /**
     * Set in initBottomSheetBehavior and read by onBackPressed and the sheet methods below.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    private val apiAvailability by lazy(MainCalbeRioSpecialInlinedInjectDefaultClosure(this, null, null))
    private val rocketView by lazy(MainCalbeRioSpecialInlinedInjectDefaultClosure3(this, null, null))
    private val dispatchers by lazy(MainCalbeRioSpecialInlinedInjectDefaultClosure4(this, null, null))
    private val fcmConfig by lazy(MainCalbeRioSpecialInlinedInjectDefaultClosure5(this, null, null))
    private val appShortcutIntentHandler by lazy(MainCalbeRioSpecialInlinedInjectDefaultClosure6(this, null, null))

    /**
     * Nullable: each use goes through a safe call, so a step whose object is not provided is
     * skipped.
     */
    private val redirectToMaas: RedirectToMaas? by lazy(MainCalbeRioSpecialInlinedInjectOrNullDefaultClosure(getDefaultScope(), null, null))
    private val scheduleLogger: IScheduleLoggerUseCase? by lazy(MainCalbeRioSpecialInlinedInjectOrNullDefaultClosure2(getDefaultScope(), null, null))
    private val batchSDK: BatchSDK? by lazy(MainCalbeRioSpecialInlinedInjectOrNullDefaultClosure3(getDefaultScope(), null, null))
    private val nfcFeature: NfcFeature? by lazy(MainCalbeRioSpecialInlinedInjectOrNullDefaultClosure4(getDefaultScope(), null, null))

    private val rocketHubViewModel by lazy(MainCalbeRioSpecialInlinedViewModelDefaultClosure(this, null, null))
    private val bottomMenuViewModel by lazy(MainCalbeRioSpecialInlinedViewModelDefaultClosure2(this, null, null))
    private val mainActivityViewModel by lazy(MainCalbeRioSpecialInlinedViewModelDefaultClosure3(this, null, null))
    private val userViewModel by lazy(MainCalbeRioSpecialInlinedViewModelDefaultClosure4(this, null, null))

    /** Ridesharing pushes (a new request, an accepted one, a new journey) pop up over the app. */
    private val rideShareReceiver by lazy { DynamicRideShareReceiver(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainCalbeRioActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Observes the device check before startFlow can emit it.
        registerPreStartUI()

        navController = NavController(
            activity = this,
            fragmentContainerId = R.id.main_fragment_container,
            appBarLayout = binding.mainInstantAppBarLayout,
            collapsingToolbarLayout = binding.mainInstantCollapsingToolbarLayout,
            toolbar = binding.mainInstantToolbar,
            tabLayout = binding.tabLayout,
            bottomActionViews = listOf(binding.primaryBottomBarButton, binding.primaryBottomBarIcon),
            bottomView = binding.bottomNavigation,
            remoteConfigCallback = this,
        )
        navController.setDefaultOptions(
            listOf<NavComponentOptions>(
                ToolbarOptions(
                    colorAttr = R.attr.toolbarForegroundColor,
                    iconColorResource = R.color.toolbarForegroundColor,
                    defaultBackIcon = R.drawable.abc_ic_ab_back_material,
                ),
                TabLayoutOptions(),
                BottomBarOptions(),
            )
        )
        binding.primaryBottomBarButton.setOnClickListener { onPrimaryActionClick() }
        // Tab index from the launching intent, 0 (the first tab) when absent; savedInstanceState
        // lets the controller restore its stacks.
        setupBottomBar(savedInstanceState, intent.getIntExtra(EXTRA_FRAGMENT_TYPE, 0))
        initBottomSheetBehavior()
        rocketView.initWithViews(
            RocketPrimaryContainer(binding.primaryBottomBarButton, binding.primaryBottomBarIcon, binding.frameContainer)
        )
        fcmConfig.attachLifecycle(this)
        nfcFeature?.initAdapter(this)
        // Reading the lazy property creates the view model now rather than on first use.
        userViewModel

        registerUI()
        // Only on a fresh start: after a recreation the view model survives and the controller
        // restores its stacks from the saved state.
        if (savedInstanceState == null) {
            mainActivityViewModel.startFlow()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces getIntent, so later reads such as the startFlowDone observer see this intent.
        setIntent(intent)
        batchSDK?.onNewIntent(this, intent)
        // Setting selectedItemId goes through the item listener, as a tap would.
        if (intent.hasExtra(EXTRA_FRAGMENT_TYPE)) {
            binding.bottomNavigation.menu.getItem(intent.getIntExtra(EXTRA_FRAGMENT_TYPE, 0))?.let {
                binding.bottomNavigation.selectedItemId = it.itemId
            }
        }
        // Unlike the launching intent, later intents are handled at once, without waiting for
        // startFlowDone.
        checkShortcutsIntent(intent)
        redirectToMaas?.invoke(intent, this, navController)
        checkPasswordResetLink(intent)
    }

    override fun onResume() {
        super.onResume()
        nfcFeature?.enableTagDiscover(this)
        // Only the three ridesharing push actions reach the receiver.
        val rideSharePushes = IntentFilter().apply {
            listOf(FcmMessageType.NEWREQUEST, FcmMessageType.USERACCEPTED, FcmMessageType.NEWJOURNEY).forEach { addAction(it.type) }
        }
        // RECEIVER_NOT_EXPORTED accepts broadcasts from this app only; registering here and
        // unregistering in onPause keeps exactly one registration while the screen is in front.
        ContextCompat.registerReceiver(this, rideShareReceiver, rideSharePushes, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onPause() {
        // Mirrors onResume in reverse order, before super.onPause.
        unregisterReceiver(rideShareReceiver)
        nfcFeature?.disableTagDiscover(this)
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the tab stacks next to the activity's own state, read back by initialize in
        // setupBottomBar.
        navController.onSaveInstanceState(outState)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // An open bottom sheet takes back first: goBack steps back in its flow and hides it when
        // there is no previous screen.
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
            goBack()
            return
        }
        // The system back, which can finish the activity, runs only when
        // navController.onBackPressed returns true and popBack has nothing to pop.
        if (navController.onBackPressed() && !navController.popBack()) {
            super.onBackPressed()
        }
    }

    /** The community was joined or left, or the network was fetched again: the tabs are rebuilt. */
    fun onEventMainThread(event: MainMenuEvent) {
        // Index of the checked tab, or 0 when none is checked, so the rebuilt bar reopens on the
        // same tab.
        val selected = binding.bottomNavigation.menu.let { menu ->
            (0 until menu.size()).firstOrNull { menu.getItem(it).isChecked } ?: 0
        }
        // With a null state the stacks are built fresh rather than restored.
        setupBottomBar(null, selected)
    }

    /** The tabs of the bottom bar, their root screens, and the tab shown first. */
    private fun setupBottomBar(savedInstanceState: Bundle?, selectedIndex: Int) {
        val menu = binding.bottomNavigation.menu
        // Pairs of menu item and root fragment, in tab order.
        val rootFragments = bottomMenuViewModel.getBottomBarFragments(getKoin(), menu, this)
        navController.setRootFragments(rootFragments, true)
        // The index is clamped to the tabs: 5 with 4 tabs gives 3. With no tabs the upper bound is
        // held at 0, as coerceIn throws when its maximum is below its minimum.
        navController.initialize(selectedIndex.coerceIn(0, (rootFragments.size - 1).coerceAtLeast(0)), savedInstanceState)
        // The tapped item is turned back into its tab index; an item not in the list gives -1.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            bottomMenuViewModel.onItemClicked(rootFragments.indexOfFirst { it.first == item }, navController, menu)
        }
    }

    /** The device check comes first: a device that may not run the app gets an alert that ends it. */
    private fun registerPreStartUI() {
        mainActivityViewModel.deviceNotAllowed.observeEvent(this) {
            alert(builder = MainCalbeRioRegisterPreStartUIClosure1x1(this)).show()
        }
    }

    private fun registerUI() {
        // The first screen of the flow goes on top: each one leaves for the next, and the last marks
        // the flow done and leaves for the tab below.
        mainActivityViewModel.startFlow.observeEvent(this) { screens ->
            navController.pushFragments(screens.reversed())
        }
        // The launching intent's shortcut, MaaS redirect and reset link are handled here, once the
        // start flow is over, rather than in onCreate.
        mainActivityViewModel.startFlowDone.observeEvent(this) {
            checkPlayServices()
            showAccessibleAroundMeOnLaunch()
            checkShortcutsIntent(intent)
            redirectToMaas?.invoke(intent, this, navController)
            checkPasswordResetLink(intent)
            fcmConfig.fetchRemoteConfigOnce(this)
            fcmConfig.fetchRemoteConfigLoop(this)
            // Errors from the updater's flow are logged instead of thrown; launchIn ties the
            // collection to lifecycleScope, which cancels it when the activity is destroyed.
            getKoin().get<AppShortcutUpdater>()(this).catch { exception -> Timber.e(exception) }.launchIn(lifecycleScope)
            showLaunchNews()
            showWalkThrough()
            scheduleLogger?.invoke()
        }
        mainActivityViewModel.layoutsChanged.observeEvent(this) {
            paulAlert(
                MainCalbeRioRegisterUIClosure5x1,
                MainCalbeRioRegisterUIClosure5x2,
                MainCalbeRioRegisterUIClosure5x3(this),
            ).show()
        }
        // Plain LiveData rather than an Event: every new state, and the last one again after a
        // recreation, updates the badge.
        mainActivityViewModel.disruptionsNotification.observe(this) { state ->
            showDisruptionsBadge(state)
        }
        bottomMenuViewModel.showLoginDialog.observeEvent(this) {
            // A fresh instance of the authentication screen's class, made through its no-argument
            // constructor, is handed to the login alert.
            val loginFragment = Feature.Authentication.getMainClass(this).java.newInstance()
            getKoin().get<PaulAlerts>().showLoginNeededAlert(this, MainCalbeRioRegisterUIClosure13x1(this, loginFragment))
        }
        rocketHubViewModel.goToAroundMeEvent.observeEvent(this) { category ->
            lifecycleScope.launch { MainCalbeRioRegisterUIClosure9x1(this@MainCalbeRio, category).invoke(this) }
        }
        rocketHubViewModel.openPrimaryActionViewEvent.observeEvent(this) {
            onPrimaryActionClick()
        }
        // Ignored while an animation runs, so one never restarts over another.
        rocketHubViewModel.animatePrimaryAction.observeEvent(this) {
            if (!rocketView.isAnimationOngoing()) {
                rocketView.startAnimation(lifecycleScope, listOf(binding.animateItemFirst, binding.animateItemSecond))
            }
        }
    }

    /** The disruptions on the favourite lines, on the tab of the disruptions (or traffic info). */
    private fun showDisruptionsBadge(state: NotificationState) {
        // First Default item for disruptions or traffic info; -1, and no badge change, when the
        // bar has neither.
        val index = bottomMenuViewModel.bottomMenuItems.indexOfFirst {
            it is BottomMenuItem.Default &&
                (it.menuIdentifier == MenuIdentifier.DISRUPTIONS || it.menuIdentifier == MenuIdentifier.TRAFFIC_INFO)
        }
        if (index < 0) return
        val item = bottomMenuViewModel.bottomMenuItems[index] as BottomMenuItem.Default
        // The item's navigation id, or its index when it has none: a Default item at index 2
        // without an id uses 2.
        val itemId = item.target.navigationId ?: index
        // Number shows the count, Dot a plain mark, and Hidden removes the badge.
        when (state) {
            is NotificationState.Number -> navController.setBottomBarNotification(itemId, state.value)
            NotificationState.Dot -> navController.setBottomBarNotification(itemId)
            NotificationState.Hidden -> navController.removeBottomBarNotification(itemId)
        }
    }

    /** The network's launch news that was not shown yet opens over the tab. */
    private fun showLaunchNews() = lifecycleScope.launch {
        // The repository call runs on the computation dispatcher; the navigation after it is back
        // on lifecycleScope's main thread.
        val picture = withContext(dispatchers.computation) { getKoin().get<LaunchNewsRepository>().hasNewsImage() }
        // Navigates only when the repository returned an image.
        if (picture != null) navController.navigate(LaunchNewsFragment())
    }

    /** On the first launch since an update, the walkthrough of this version opens when its showcase image can be had. */
    private fun showWalkThrough() {
        if (!Features.isFirstLaunch(this)) return
        // versionName can be null, so orEmpty passes an empty name instead.
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
        WalkThroughActivity.presentFeature(this, versionName, object : IWalkThrough {
            override fun onSuccess(url: String) {
                startActivity(Intent(this@MainCalbeRio, WalkThroughActivity::class.java).putExtra(WalkThroughActivity.TUTOURL, url))
            }

            // Nothing is shown when the walkthrough cannot be had.
            override fun onFailed(reason: String) = Unit
        })
    }

    /** Google Play services are needed by maps and location: a fixable problem gets its dialog. */
    private fun checkPlayServices() {
        val result = apiAvailability.areServicesAvailable(this)
        // Only errors the user can resolve get the dialog; any other result is left as it is.
        if (result != ConnectionResult.SUCCESS && apiAvailability.isUserResolvableError(result)) {
            // runCatching drops any failure in building or showing the dialog;
            // REQUEST_PLAY_SERVICES is its request code.
            runCatching { apiAvailability.getErrorDialog(this, result, REQUEST_PLAY_SERVICES).show() }
        }
    }

    /** An app shortcut carries a server action: it runs, then the home shows around me. */
    private fun checkShortcutsIntent(intent: Intent) {
        val handled = appShortcutIntentHandler.attemptHandle(
            intent, lifecycleScope, lifecycleScope, navController, this, this, null, null, null,
        )
        if (handled) {
            lifecycleScope.launch(dispatchers.computation) { MainCalbeRioCheckShortcutsIntentClosure().invoke(this) }
        }
    }

    /** Accessible around me opens at the start for the users who asked for it in the accessibility settings. */
    private fun showAccessibleAroundMeOnLaunch() {
        // Both the feature and the user's preference must be on.
        if (hasFeature(Feature.AroundMeAccessible) && getSharedBool(PreferenceKeys.PREF_KEY_DISPLAY_AROUNDME_DISABLED_PEOPLE_ON_LAUNCH)) {
            navController.navigateToFeatureFragment(Feature.AroundMeAccessible.AROUND_ME_ACCESSIBLE_FRAGMENT)
        }
    }

    /**
     * The password reset link the backend mails (the manifest gives it to this activity:
     * `<package>://password_reset?email=…&token=…`) opens the screen where the account's new
     * password is chosen, with the link's address and token.
     */
    private fun checkPasswordResetLink(intent: Intent) {
        // Only a link whose scheme is the package name and whose host is password_reset goes on;
        // any other intent returns here.
        val link = intent.data?.takeIf { it.scheme == packageName && it.host == PASSWORD_RESET_LINK } ?: return
        val screen = Feature.Authentication.getResetPasswordClass(this).newInstance()
        // A parameter absent from the link goes into the bundle as null.
        screen.arguments = bundleOf(
            ResetPasswordViewModel.EMAIL_ARGS to link.getQueryParameter(ResetPasswordViewModel.EMAIL_ARGS),
            ResetPasswordViewModel.TOKEN_ARGS to link.getQueryParameter(ResetPasswordViewModel.TOKEN_ARGS),
        )
        navController.navigate(screen)
    }

    /** The central button opens the services hub (the rocket). */
    private fun onPrimaryActionClick() {
        // The tap is tracked before navigating.
        mainActivityViewModel.sdkTagManager.track(MainCalbeRioOnPrimaryActionClickClosure)
        navController.navigateToFeatureFragment(Feature.Rocket.RocketHubRedirector)
    }

    private fun initBottomSheetBehavior() {
        // Starts hidden, which onBackPressed reads as no sheet being open.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetContainer).apply {
            state = BottomSheetBehavior.STATE_HIDDEN
            addBottomSheetCallback(MainCalbeRioInitBottomSheetBehaviorClosure1x1(this, this@MainCalbeRio))
        }
        // The sheet's back button steps back in its flow, while a tap on the backdrop hides the
        // sheet at once.
        binding.bottomSheetBack.setOnClickListener { goBack() }
        binding.bg.setOnClickListener { close() }
    }

    private fun showBottomSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    // region NavListener
    override fun fragmentResumed(interactions: NavigationInteractions, animation: Boolean?) {
        navController.setInteractions(interactions, animation)
    }

    override fun updateNavComponent(option: NavComponentOptions, clazz: KClass<out NavComponentOptions>?, animation: Boolean?) {
        navController.setInteraction(option, clazz, animation)
    }
    // endregion

    override fun onRemoteConfigNeeded(fragment: NavigationFragment) {
        fcmConfig.fetchRemoteConfig(fragment)
    }

    // region BottomSheetFlowListener
    override fun addToCurrentFlow(fragment: Fragment) {
        bottomSheetNavigation.addToCurrentFlow(fragment)
        // Every change to the flow expands the sheet, so it shows even after being hidden.
        showBottomSheet()
    }

    override fun addListToCurrentFlow(fragments: List<Fragment>) {
        bottomSheetNavigation.addListToCurrentFlow(fragments)
        showBottomSheet()
    }

    override fun replaceListToCurrentFlow(fragments: List<Fragment>) {
        // Drops the screens after the current one before adding, so the new list takes their
        // place.
        bottomSheetNavigation.clearNext()
        addListToCurrentFlow(fragments)
    }

    override fun startFlow(nextList: List<Fragment>) {
        bottomSheetNavigation.startFlow(nextList)
        showBottomSheet()
    }

    override fun isLast(): Boolean = bottomSheetNavigation.isLast()

    override fun goForward() {
        // A null result means there is no next screen, so the sheet hides.
        if (bottomSheetNavigation.forward() == null) close()
    }

    override fun goBack() {
        if (bottomSheetNavigation.back() == null) close()
    }

    override fun close() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun displayInBottomSheet(fragment: Fragment) {
        bottomSheetNavigation.forward(fragment)
        showBottomSheet()
    }
    // endregion

    companion object {
        /** Index of the bottom bar tab to show (notifications and the start command set it). */
        const val EXTRA_FRAGMENT_TYPE = "MainCalbeRio.fragment.type"
        /**
         * Request code of the Play services dialog in checkPlayServices.
         */
        private const val REQUEST_PLAY_SERVICES = 9000
        /**
         * Host of the password reset link matched in checkPasswordResetLink.
         */
        private const val PASSWORD_RESET_LINK = "password_reset"
    }
}
