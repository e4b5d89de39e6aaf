/*
 * Renders the menu screen in Compose from the view model's item list and turns each item click
 * into navigation, dialogs, phone or contact actions, tracking or a language change. Clicks enter
 * through onMenuItemClicked, which separates typed items that carry a MenuTarget from header and
 * payment-source rows. A typed item is tagged first, then gated on login when its identifier links
 * to Authentication; otherwise target.action picks the behaviour. Activity launches go through a
 * result contract registered at construction, whose callback hands scanned barcodes to the QR code
 * manager. Picking a language requests a split install, and only on success stores the choice,
 * applies the locale, updates a user property and asks for a restart.
 */
package com.calberio.menu.menu

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.VisibleForTesting
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.integerResource
import androidx.core.content.edit
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.calberio.core.domain.BuildParameterResolver
import com.calberio.core.feature.maaspro.MaasPro
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenu
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem
import com.calberio.core.util.Feature
import com.calberio.core.util.getStringByEnv
import com.calberio.core.util.hasFeature
import com.calberio.core.util.navigateToFeatureActivity
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.core.util.configuration.LocaleHelper
import com.calberio.core.util.dialog.PaulAlerts
import com.calberio.design.compose.ui.ComposeFragment
import com.calberio.design.tools.alert
import com.calberio.feature.interop.instantbase.QRCodeManager
import com.calberio.log.Timber
import com.calberio.menu.R
import com.calberio.menu.menu.domain.linkedFeatures
import com.calberio.mixpanelcollector.tags.MixpanelUserProperties
import com.calberio.model.core.data.type.StringResource
import com.calberio.model.menu.ActivityRedirector
import com.calberio.model.menu.FeatureRedirector
import com.calberio.model.menu.MenuIdentifier
import com.calberio.model.menu.MenuItem
import com.calberio.model.menu.MenuTarget
import com.calberio.sdk.data.commons.getCalbeRioAppStoreIntent
import com.calberio.sdktagmanager.events.XitiEvents
import com.`is`.android.sharedextensions.getIdentifier
import com.`is`.android.sharedextensions.getSharedPrefs
import com.ncapdevi.fragnav.BottomBarOptions
import com.ncapdevi.fragnav.ToolbarOptions
import com.ncapdevi.fragnav.launchActivity
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class MenuFragment : ComposeFragment() {

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * created, as the result API requires. A null result yields request code -1 and result code 0,
     * so nothing is handled.
     */
    private val navigationActivityContract = registerForActivityResult(TargetNavigationContract()) { result ->
        val requestCode = result?.getInt("REQUEST_CODE_EXTRA") ?: -1
        val resultCode = result?.getInt("RESULT_CODE_EXTRA") ?: 0

        // 3001: QR code scan request
        if (requestCode == 3001) {
            // The null check lets result be used as non-null below. A cancelled scan or any other
            // request code is ignored.
            if (resultCode == Activity.RESULT_OK && result != null) {
                val barcode = result.getString("BARCODE_OBJECT")
                qrCodeManager.getQRCodeAction(barcode)
            }
        }
    }

    internal val viewModel: MenuViewModel by viewModel()
    /**
     * Koin's inject is lazy, so requireActivity runs only on first use, here from the result
     * callback while attached.
     */
    private val qrCodeManager: QRCodeManager by inject { parametersOf(requireActivity()) }
    private val paulAlerts: PaulAlerts by inject()

    /**
     * A titled toolbar appears only for menu configuration 2 without MaasPro. With version 1, or
     * with MaasPro present, this returns null and SetContent makes the system bars transparent
     * instead.
     */
    override fun hasToolbar(): ToolbarOptions? {
        val version = requireContext().resources.getInteger(R.integer.menu_configuration_version)
        val isMaasProFeatureAvailable = requireContext().hasFeature(MaasPro)

        return if (version == 2 && !isMaasProFeatureAvailable) {
            ToolbarOptions(title = getString(R.string.menu_item_my_account))
        } else {
            null
        }
    }

    override fun hasBottomBar(): BottomBarOptions {
        return BottomBarOptions(true)
    }

    @Composable
    override fun SetContent() {
        // Starts from an empty list, so the first composition draws no items until the LiveData
        // emits.
        val list = viewModel.list.observeAsState(emptyList())
        val systemUiController = rememberSystemUiController()
        val isLight = MaterialTheme.colors.isLight
        val version = integerResource(R.integer.menu_configuration_version)

        val lifecycleOwner = LocalLifecycleOwner.current
        // rememberUpdatedState returns the same State object on every recomposition. Keying the
        // effect on it means a new lifecycle owner does not dispose and restart the effect; the
        // effect reads the latest owner through the state.
        val currentLifecycleOwner = rememberUpdatedState(lifecycleOwner)

        // Runs after every successful composition and re-reads hasToolbar each time, so the bar
        // colour follows the toolbar rule. darkIcons follows the theme's light flag.
        SideEffect {
            if (hasToolbar() == null) {
                systemUiController.setSystemBarsColor(Color.Transparent, darkIcons = isLight)
            }
        }
        DisposableEffect(currentLifecycleOwner) {
            // The returned value is invoked with the effect scope, and its result becomes the
            // DisposableEffectResult, so its onDispose cleanup runs when the effect leaves
            // composition.
            MenuFragmentLifecycleEffect(currentLifecycleOwner, this@MenuFragment)(this)
        }
        ProvideWindowInsets {
            // Builds the menu body and invokes it immediately inside the insets provider. Click
            // handling flows back through this fragment.
            MenuFragmentContent(
                menuVersion = version,
                fragment = this@MenuFragment,
                items = list
            )()
        }
    }


    @VisibleForTesting
    internal fun onMenuItemClicked(item: MenuItem) {
        if (item is MenuItem.Typed) {
            onTypedMenuItemClicked(item)
        } else {
            onUntypedMenuItemClicked(item)
        }
    }

    @VisibleForTesting
    internal fun onDeveloperBadgeClicked() {
        // Navigation is by fully qualified class name, so renaming that fragment breaks this
        // badge.
        findNavController().navigateToFeatureFragment("com.is.android.views.settings.developer.DeveloperSettingsFragment")
    }

    private fun onTypedMenuItemClicked(item: MenuItem.Typed) {
        Timber.d("Typed menu item clicked: $item")

        val target: MenuTarget = item.target
        val menuIdentifier: MenuIdentifier = item.menuIdentifier

        // Tagging happens before the login gate, so clicks blocked by the gate are still tracked.
        tagMenu(target)

        // Both linked-services identifiers get the services incentive and every other gated item
        // gets the generic login alert. Either positive button creates the Authentication main
        // class reflectively, which needs a no-argument constructor and a Fragment subclass.
        if (menuIdentifier.linkedFeatures().contains(Feature.Authentication) && !viewModel.isUserLoggedIn) {
            when (menuIdentifier) {
                MenuIdentifier.LINKED_SERVICES,
                MenuIdentifier.LINKED_SERVICES_18 -> {
                    paulAlerts.showServicesIncentive(
                        requireContext(),
                        positiveButtonClick = { findNavController().navigate(Feature.Authentication.getMainClass(requireContext()).java.newInstance() as Fragment) },
                    )
                }
                else ->
                    paulAlerts.showLoginNeededAlert(
                        requireContext(),
                        positiveButtonClick = { findNavController().navigate(Feature.Authentication.getMainClass(requireContext()).java.newInstance() as Fragment) })
            }
        } else {
            val fragmentNavigation: MenuTarget.FragmentNavigation? = target.fragmentNavigation
            val fragmentRedirector: FeatureRedirector? = target.fragmentRedirector
            val activityRedirector: ActivityRedirector? = target.activityRedirector
            val intentNavigation: MenuTarget.IntentNavigation? = target.intentNavigation

            when (target.action) {
                MenuTarget.Action.NAVIGATE -> {
                    // The first non-null target wins in this order. A target with both
                    // fragmentNavigation and intentNavigation opens only the fragment. When all
                    // five are null, the click does nothing.
                    when {
                        fragmentNavigation != null ->
                            findNavController()
                                .navigate(fragmentNavigation.fragment, fragmentNavigation.bundle)
                        fragmentRedirector != null ->
                            findNavController().navigateToFeatureFragment(fragmentRedirector)
                        // Going through the contract routes the activity's result back to the
                        // callback registered above.
                        target.activityNavigation != null ->
                            navigationActivityContract.launch(target.activityNavigation)
                        activityRedirector != null ->
                            findNavController().navigateToFeatureActivity(activityRedirector)
                        intentNavigation != null ->
                            startActivity(intentNavigation.intent, intentNavigation.bundle)
                    }
                }
                MenuTarget.Action.CONTACT ->
                    viewModel.displayContacts(requireActivity())
                MenuTarget.Action.CALL ->
                    viewModel.startPhoneCall(requireActivity(), getString(R.string.support_phone_number))
                MenuTarget.Action.RATING ->
                    startActivity(getCalbeRioAppStoreIntent(requireContext()))
                MenuTarget.Action.PRIVACY_POLICY -> {
                    val url = resources.getString(R.string.url_privacy_policy)
                    // The URL resource is used as a format string that receives the network id.
                    // Privacy policy and terms both open the same web view activity under the
                    // legals title; only terms also sends a tracking event.
                    val formattedUrl = url.format(BuildParameterResolver.networkId(requireContext()))
                    findNavController().launchActivity(
                        "com.is.android.views.base.BaseContentWebViewActivity",
                        Feature.InstantBase.BASE_WEB_VIEW_ACTIVITY_EXTRAS(formattedUrl, R.string.pref_legals)
                    )
                }
                MenuTarget.Action.TERMS_OF_USE -> {
                    val url = resources.getString(R.string.url_disclamer)
                    val formattedUrl = url.format(BuildParameterResolver.networkId(requireContext()))
                    findNavController().launchActivity(
                        "com.is.android.views.base.BaseContentWebViewActivity",
                        Feature.InstantBase.BASE_WEB_VIEW_ACTIVITY_EXTRAS(formattedUrl, R.string.pref_legals)
                    )
                    viewModel.sdkTagManager.track(XitiEvents.LEGAL_MENTIONS.value, MenuFragmentTypedLegalsTracker)
                }
                MenuTarget.Action.ROUTE -> {
                    viewModel.launchSearch(this)
                }
                MenuTarget.Action.LANGUAGES -> {
                    // The code "default" shows the device-language label. Other codes show the
                    // locale's display name in the current default locale with its first letter
                    // capitalised, for example "fr" under a French default gives "français", shown
                    // as "Français".
                    val languages = resources.getStringArray(R.array.settings_languages_codes)
                    val languagesMenu = languages.mapIndexed { index, lang ->
                        val displayName = if (lang == "default") {
                            getString(R.string.app_lang_device)
                        } else {
                            Locale(lang).displayName.replaceFirstChar {
                                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                            }
                        }
                        BottomSheetMenuItem(
                            label = StringResource(displayName),
                            interaction = { languageClicked(index) }
                        )
                    }

                    BottomSheetMenu.show(requireActivity(), languagesMenu)
                }
                else -> Unit
            }
        }
    }

    private fun onUntypedMenuItemClicked(item: MenuItem) {
        Timber.d("Untyped meny item clicked: $item")

        when (item) {
            is MenuItem.UserHeader -> {
                // A logged-in user gets a one-entry sheet to log out. Anyone else is sent to the
                // authentication screen.
                if (viewModel.isUserLoggedIn) {
                    BottomSheetMenu.show(
                        requireActivity(),
                        listOf(
                            BottomSheetMenuItem(
                                label = R.string.logout,
                                interaction = { viewModel.logoutUser() }
                            )
                        )
                    )
                } else {
                    findNavController().navigate(Feature.Authentication.getMainClass(requireContext()).java.newInstance() as Fragment)
                }
            }
            is MenuItem.CategoryHeader -> {
                Timber.d("Category header clicked. Checking if it has to show a resource.")

                // Any failure while building or showing the alert is caught and logged at debug
                // level, so a bad header never crashes the click.
                if (item.hasOnClickResponse()) {
                    runCatching {
                        requireContext().alert { MenuFragmentUntypedAlert(item)(this) }.show()
                    }.onFailure(Timber::d)
                }
            }
            is MenuItem.SourceOfPayment -> {
                // Details open only once the row has finished loading and reports details.
                // Otherwise the click is ignored.
                if (!item.internal.loading && item.hasDetails) {
                    findNavController().navigateToFeatureFragment(
                        fragmentName = "com.calberio.maaspro.sops.detail.SopDetailFragment",
                        args = MaasPro.SopDetailFragment.args(sopId = item.sopId)
                    )
                }
            }
            else -> Unit
        }
    }

    private fun tagMenu(item: MenuTarget) {
        // CONTACT actions are never tagged here, and a target with a null tag sends nothing.
        if (item.action != MenuTarget.Action.CONTACT) {
            item.tag?.let {
                viewModel.sdkTagManager.track(TagMenuTrackLambda(it, item))
            }
        }
    }

    @VisibleForTesting
    @Suppress("UsePropertyAccessSyntax")
    internal fun getAppVersion(context: Context): String {

        // Combines versionName with the text of the buildinfo asset. When the asset is missing or
        // unreadable the suffix is empty, so version "5.0" gives "v5.0 " with a trailing space.
        val buildVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        val buildInfo = runCatching {
            requireContext().assets.open("buildinfo.txt").bufferedReader().use { it.readText() }
        }.getOrNull().orEmpty()

        return "v$buildVersion $buildInfo"
    }

    @Composable
    @VisibleForTesting
    internal fun environmentName(): String? {

        val context = LocalContext.current
        // getIdentifier gives a nullable id for the bool resource. The fourth argument is null
        // only when that resource exists and is true; a missing or false resource passes "prod".
        val debugBuild: Int? = context.getIdentifier("built_for_production", "bool")
        val buildInfo: Boolean? = debugBuild?.let {
            booleanResource(it)
        }
        return context.getStringByEnv("dev", "qa", "preprod", if (buildInfo == true) null else "prod")
    }

    private fun languageClicked(index: Int) {
        // Maps the list index back to a locale, using the same order as the sheet built in the
        // LANGUAGES case.
        val locale = LocaleHelper.localeFromLanguageSelector(requireContext(), index)!!

        val request = SplitInstallRequest.newBuilder()
            .addLanguage(locale)
            .build()

        // Captures the application context before the install starts and returns without
        // requesting anything if the fragment is already detached. The callback uses appContext
        // because the fragment may detach before the task completes.
        val appContext = this.context?.applicationContext ?: return
        val splitInstallManager = SplitInstallManagerFactory.create(appContext)
        splitInstallManager
            .startInstall(request)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // The preference stores the index as a string, the same string passed to
                    // setLocale below.
                    appContext.getSharedPrefs()?.edit {
                        putString("pref_app_locale_language", index.toString())
                    }
                    // Prefers the fragment's context while attached and falls back to the
                    // application context.
                    LocaleHelper.setLocale(context ?: appContext, Pair(locale, index.toString()))
                    viewModel.sdkTagManager.updateUserProperties(
                        value = mapOf(
                            MixpanelUserProperties.APPLANGUAGE.value to locale.language.uppercase(Locale.getDefault())
                        ),
                        block = MenuFragmentLanguageClickedUpdater
                    )
                    // The dialog uses requireContext, so it is shown only while the fragment is
                    // still attached.
                    if (context != null) showRestartDialog()
                } else {
                    // Shows the task's exception message, or the generic error string when there
                    // is none. Nothing is shown once the fragment is detached.
                    context?.let { context ->
                        Toast.makeText(context, task.exception?.localizedMessage ?: getString(R.string.error), Toast.LENGTH_SHORT).show()
                    }
                }
            }
    }

    private fun showRestartDialog() {
        requireContext().alert {
            setMessageResource(R.string.settings_language_app_restart_dialog_message)
            // The OK button runs MenuFragmentRestartAction with this fragment.
            positiveButton(android.R.string.ok, MenuFragmentRestartAction(this@MenuFragment))
        }.build().show()
    }
}
