/*
 * Drives fragment navigation in one container of an AppCompatActivity through a FragNavController,
 * and keeps the app bar, toolbar, tab layout, drawer, bottom navigation, bottom action views and
 * floating action button in step with the displayed fragment. Setup runs in order:
 * setDefaultOptions, then setRootFragments (which builds the FragNavController and its tab
 * strategy), then initialize; until setRootFragments has run, the stack operations are skipped
 * because the controller is null. The navigate variants either switch to a root tab, push, or
 * clear the stack, depending on the navigation strategy, and then hand fragments flagged
 * needsRemoteConfig to remoteConfigCallback. The setInteraction family takes per-screen option
 * objects and posts view updates that resize the app bar and bottom bar. Those heights are
 * reported back to the current NavigationFragment. currentToolbarOptions and
 * currentTabLayoutOptions are kept between calls, so either component can change without resetting
 * the other.
 */
package com.ncapdevi.fragnav

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.IdRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.calberio.design.makeColorStateList
import com.calberio.log.Timber
import com.calberio.sdk.tools.AndroidTools
import com.`is`.android.sharedextensions.getThemeColor
import com.`is`.android.sharedextensions.getThemeColorStateList
import com.ncapdevi.fragnav.databinding.ToolbarSearchBinding
import com.ncapdevi.fragnav.fragnavcontroller.FragNavController
import com.ncapdevi.fragnav.fragnavcontroller.FragNavSwitchController
import com.ncapdevi.fragnav.fragnavcontroller.FragNavTransactionOptions
import com.ncapdevi.fragnav.tabhistory.CurrentTabStrategy
import com.ncapdevi.fragnav.tabhistory.UniqueTabHistoryStrategy
import com.ncapdevi.fragnav.tabhistory.UnlimitedTabHistoryStrategy
import com.calberio.sdk.tools.AnimationTools
import java.util.Locale
import kotlin.reflect.KClass

/**
 * NavController handles the navigation on top of FragNavController and updates the toolbar, the tab layout,
 * the bottom bar and the floating action button according to the displayed fragment.
 * NavController.onSaveInstanceState(outState: Bundle) has to be called from the activity's onSaveInstanceState.
 */
class NavController(
    val activity: AppCompatActivity,
    @IdRes private val fragmentContainerId: Int,
    val appBarLayout: AppBarLayout? = null,
    internal val collapsingToolbarLayout: CollapsingToolbarLayout? = null,
    internal val toolbar: Toolbar? = null,
    private val tabLayout: TabLayout? = null,
    private val drawerLayout: DrawerLayout? = null,
    private val bottomActionViews: List<View>? = null,
    internal val bottomView: BottomNavigationView? = null,
    private val floatingActionButton: FloatingActionButton? = null,
    private val remoteConfigCallback: NavigationFragment.RemoteConfigCallback? = null,
    private val fragmentInstantiator: FragmentInstantiator? = null,
) {
    /**
     * Stays null until setRootFragments runs. Every use goes through a safe call, so before setup
     * most methods return null, false or -1, or do nothing.
     */
    private var fragNavController: FragNavController? = null
    /**
     * These four are lateinit and are filled only by setDefaultOptions. Reading one before it is
     * set throws UninitializedPropertyAccessException. The app bar path always reads
     * defaultToolbarOptions, the tab path reads the tab defaults when no tab options are given, a
     * shown bottom bar reads defaultBottomBarOptions, and a shown FAB reads defaultFABOptions.
     */
    private lateinit var defaultToolbarOptions: ToolbarOptions
    private lateinit var defaultTabLayoutOptions: TabLayoutOptions
    private lateinit var defaultBottomBarOptions: BottomBarOptions
    private lateinit var defaultFABOptions: FABOptions

    /**
     * For each of the four option types, only the first instance in the list is used, and a type
     * that is absent keeps its earlier value. For example, [ToolbarOptions A, ToolbarOptions B,
     * FABOptions C] sets the toolbar default to A and the FAB default to C, and leaves the tab and
     * bottom bar defaults untouched.
     */
    fun <T : NavComponentOptions> setDefaultOptions(options: List<T>) {
        options.filterIsInstance<ToolbarOptions>().firstOrNull()?.let {
            defaultToolbarOptions = it
        }
        options.filterIsInstance<TabLayoutOptions>().firstOrNull()?.let {
            defaultTabLayoutOptions = it
        }
        options.filterIsInstance<BottomBarOptions>().firstOrNull()?.let {
            defaultBottomBarOptions = it
        }
        options.filterIsInstance<FABOptions>().firstOrNull()?.let {
            defaultFABOptions = it
        }
    }

    companion object {
        private const val BOTTOM_BAR_ANIMATION_DURATION = 200L
        private const val TOOLBAR_ANIMATION_DURATION = 200L
    }

    /**
     * Resource dimensions are read once, at construction, in pixels. They are the building blocks
     * of the app bar height sum and the bottom bar height.
     */
    private val toolbarHeight =
        activity.resources.getDimensionPixelSize(R.dimen.toolbar_default_height)
    private val tabLayoutHeight =
        activity.resources.getDimensionPixelSize(R.dimen.tab_layout_default_height)
    private val toolbarTitleMarginStart =
        activity.resources.getDimensionPixelSize(R.dimen.toolbar_title_start_margin)
    private val toolbarCenteredLogoMarginEnd =
        activity.resources.getDimensionPixelSize(R.dimen.toolbar_centered_logo_end_margin)
    private val bottomBarHeight =
        activity.resources.getDimensionPixelSize(R.dimen.bottom_bar_default_height)
    private var lastNotifiedNavigation: String? = null
    /**
     * Holds the pending hide animator for each bottom action view. A later show or hide can then
     * cancel it before it sets the view to GONE.
     */
    private val bottomActionHides = mutableMapOf<View, Animator>()
    /**
     * Last options applied to the app bar. The public setInteraction reuses the one it is not
     * changing, so a toolbar-only update keeps the current tabs and a tab-only update keeps the
     * current toolbar.
     */
    private var currentToolbarOptions: ToolbarOptions? = null
    private var currentTabLayoutOptions: TabLayoutOptions? = null
    /**
     * Kept so that the previous ViewPager2 binding can be detached before a new one is attached.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Inflated on first access. Any app bar update without a search listener also triggers it,
     * through hideToolbarSearchView.
     */
    private val toolbarSearchBinding by lazy {
        ToolbarSearchBinding.inflate(activity.layoutInflater)
    }


    /**
     * Builds a new FragNavController on the activity's supportFragmentManager and replaces any
     * earlier one. It must run before initialize, which only forwards to this controller.
     */
    fun setRootFragments(
        rootFragments: List<Pair<MenuItem?, Fragment>>,
        withBottomBarNavigationStrategy: Boolean? = false
    ) {
        FragNavController(
            activity.supportFragmentManager,
            fragmentContainerId
        ).apply {
            // Only an explicit true attaches bottomView to the controller; false or null selects a
            // single history stack.
            if (withBottomBarNavigationStrategy == true) {
                setBottomNavigationView(bottomView)
            } else {
                setSingleHistoryStack(true)
            }
            setRootFragments(rootFragments)
            transactionListener = RootFragmentsTransactionListener(rootFragments, this@NavController)

        }.let {
            // Whatever was configured above, the strategy ends up as UniqueTabHistoryStrategy. Its
            // tab switches are routed through the bottom navigation selection.
            it.navigationStrategy =
                UniqueTabHistoryStrategy(object : FragNavSwitchController {
                    override fun switchTab(index: Int, transactionOptions: FragNavTransactionOptions?) {
                        // Switching to tab index i selects the menu item paired with
                        // rootFragments[i]. A root paired with a null MenuItem throws here.
                        bottomView?.selectedItemId = rootFragments[index].first!!.itemId
                    }
                })
            it.baseFragmentPosition = 0

            // Default animations
            it.defaultTransactionOptions = FragNavTransactionOptions.Builder()
                .customAnimations(
                    R.animator.anim_fade_in,
                    R.animator.anim_fade_out,
                    R.animator.anim_fade_in,
                    R.animator.anim_fade_out,
                )
                .build()

            fragNavController = it
        }
    }

    /**
     * Forwards to FragNavController.initialize. The savedInstanceState bundle is the one written
     * by onSaveInstanceState.
     */
    fun initialize(
        index: Int = 0,
        savedInstanceState: Bundle? = null,
        fragments: List<Fragment> = emptyList()
    ) {
        fragNavController?.initialize(index, savedInstanceState, fragments)
    }

    fun onSaveInstanceState(outState: Bundle) {
        fragNavController?.onSaveInstanceState(outState)
    }

    /**
     * The default for options is read from the controller at call time, so it follows later
     * changes to defaultTransactionOptions.
     */
    fun <T : Fragment> navigate(
        fragmentClass: KClass<T>,
        args: Bundle? = null,
        options: FragNavTransactionOptions? = fragNavController?.defaultTransactionOptions
    ) {
        Timber.i("Attempting to navigate to fragment $fragmentClass")
        val fragments =
            fragNavController?.rootFragments
        // Root fragments are matched by fully qualified class name, so a subclass of a root
        // fragment's class does not count as that root.
        val fragment =
            fragments
                ?.firstOrNull { it.second::class.java.name == fragmentClass.java.name }
        val currentFragment =
            fragNavController?.currentFrag

        when (fragNavController?.navigationStrategy) {
            is UniqueTabHistoryStrategy -> {
                // If the requested class is a root, the controller switches to its tab and passes
                // args along. Otherwise a new instance is pushed with args.
                if (fragment != null) {
                    val fragmentIndex = fragments!!.indexOf(fragment)
                    fragNavController?.switchTab(fragmentIndex, options, args)
                } else {
                    fragNavController?.pushFragment(fragmentClass, args, options)
                }
            }
            is CurrentTabStrategy -> {
                // The stack is cleared when the current fragment's class differs from the target
                // and the target is a root, or when it does not differ (or nothing is shown) and
                // the target is not a root. In every other case the class is pushed, without args.
                if ((currentFragment != null && currentFragment::class != fragmentClass) == (fragment != null)) {
                    fragNavController?.clearStack()
                } else {
                    fragNavController?.pushFragment(fragmentClass, null, options)
                }
            }
            is UnlimitedTabHistoryStrategy -> TODO()
            else -> {}
        }

        // Finds an instance only to read needsRemoteConfig. It tries the registered root instance
        // first, then fragmentInstantiator, then reflection through the no-arg constructor. Any
        // Throwable along the way, such as a missing no-arg constructor, is logged and ignored, so
        // navigation itself is never undone by this check.
        try {
            ((fragment?.second as? NavigationFragment)
                ?: ((fragmentInstantiator?.instantiate(fragmentClass) as? NavigationFragment)
                    ?: (fragmentClass.java.newInstance() as? NavigationFragment)))
                ?.let {
                    Timber.d("Fragment is a NavigationFragment, checking if it needs remote config")
                    if (it.needsRemoteConfig) {
                        Timber.d("fragment needs remote config, calling callback.")
                        remoteConfigCallback?.onRemoteConfigNeeded(it)
                    }
                }
        } catch (e: Throwable) {
            Timber.w(e, "Could not instantiate fragment to check dependency on FCM.")
        }
    }

    /**
     * Rebuilds the bottom navigation icon and text color list from the current theme, and tints
     * every bottom action view with the networkTertiaryColor theme attribute. It is meant to be
     * called after a theme change, since nothing here re-reads the theme on its own.
     */
    fun reapplyTheme() {
        val bottomNavigationColorList =
            bottomView?.context?.let {
                makeColorStateList(it) {}
            }
        bottomView?.itemIconTintList = bottomNavigationColorList
        bottomView?.itemTextColor = bottomNavigationColorList

        bottomActionViews?.forEach {
            it.backgroundTintList = it.context.getThemeColorStateList(R.attr.networkTertiaryColor)
        }
    }


    /**
     * Returns null when the controller is not set up, and Unit otherwise.
     */
    fun <T : Fragment> pushFragment(
        fragmentClass: KClass<T>,
        args: Bundle? = null,
        options: FragNavTransactionOptions? = fragNavController?.defaultTransactionOptions
    ): Unit? = fragNavController?.pushFragment(fragmentClass, args, options)

    fun <T : Fragment> replace(
        fragmentClass: KClass<T>,
        args: Bundle? = null,
        options: FragNavTransactionOptions? = fragNavController?.defaultTransactionOptions
    ): Unit? = fragNavController?.replaceFragment(fragmentClass, args, options)

    /**
     * Works like the KClass variant, but pushes the given instance, and can register a fragment
     * result listener on the fragment being left.
     */
    fun <T : Fragment> navigate(
        fragment: T,
        args: Bundle? = null,
        options: FragNavTransactionOptions? = fragNavController?.defaultTransactionOptions,
        fragmentResultListener: (FragmentResultListenerBuilder.() -> Unit)? = null
    ) {
        Timber.i("Attempting to navigate to fragment ${fragment::class.simpleName}")

        // If the fragment has no arguments, args becomes its arguments bundle. Otherwise args is
        // merged in with putAll, so a key present in both ends up with the value from args.
        val fragmentArgs: Bundle? = fragment.arguments
        if (fragmentArgs == null) {
            fragment.arguments = args
        } else {
            args?.let { fragment.arguments?.putAll(args) }
        }

        // The listener is attached to the fragment that is current before navigation, so a result
        // that the new fragment sets under requestKey comes back to the screen that opened it.
        // Nothing is registered when no fragment is current.
        fragmentResultListener?.let {
            currentFragment?.let {
                FragmentResultListenerBuilder().apply(fragmentResultListener).build(it)
            }
        }

        fragNavController?.let {
            val fragments =
                it.rootFragments
            // Same class-name root match as the KClass variant. A matching root switches tabs
            // instead of pushing the given instance.
            val rootFragment =
                fragments
                    ?.firstOrNull { pair -> pair.second::class.java.name == fragment::class.java.name }

            when (it.navigationStrategy) {
                is UniqueTabHistoryStrategy -> {
                    if (rootFragment != null) {
                        val fragmentIndex = fragments!!.indexOf(rootFragment)
                        it.switchTab(fragmentIndex, options, args)
                    } else {
                        try {
                            it.pushFragment(fragment, options)
                        } catch (e: Exception) {
                            Timber.w(e)
                        }
                    }
                }
                is CurrentTabStrategy -> {
                    // Uses == on Fragment, which compares instances, so a second instance of the
                    // same class counts as different.
                    val isCurrentFragmentTheSame = it.currentFrag == fragment

                    if (isCurrentFragmentTheSame != (rootFragment != null)) {
                        it.clearStack()
                    } else {
                        try {
                            it.pushFragment(fragment, options)
                        } catch (e: Exception) {
                            Timber.w(e)
                        }
                    }
                }
                is UnlimitedTabHistoryStrategy -> TODO()
                else -> {}
            }

            // The remote config check prefers the registered root instance over the passed one
            // when the class is a root. Unlike the KClass variant, it is skipped entirely when the
            // controller is null.
            Timber.d("Is the fragment a navigation fragment ?")
            ((rootFragment?.second as? NavigationFragment) ?: (fragment as? NavigationFragment))?.let {
                Timber.d("Fragment is a NavigationFragment, checking if it needs remote config")
                if (it.needsRemoteConfig) {
                    Timber.d("fragment needs remote config, calling callback.")
                    remoteConfigCallback?.onRemoteConfigNeeded(it)
                }
            }
        }
    }

    /**
     * Configures the listener passed to navigate. Set requestKey and call result inside the
     * lambda. Only the last block given to result is kept.
     */
    class FragmentResultListenerBuilder {
        var requestKey = ""
        private var _onReturn: (Bundle.() -> Unit) = {}

        fun result(block: Bundle.() -> Unit) {
            _onReturn = block
        }

        /**
         * Registers through the androidx fragment-ktx setFragmentResultListener on the given
         * fragment. That listener is tied to the fragment's lifecycle and replaces any earlier
         * listener with the same key.
         */
        fun build(fragment: Fragment) = fragment.setFragmentResultListener(requestKey) { _, bundle -> _onReturn(bundle) }
    }

    /**
     * These explicit overloads pass the same values that the defaults of the full variants would
     * supply.
     */
    fun <T : Fragment> navigate(fragment: T) {
        navigate(fragment, null, fragNavController?.defaultTransactionOptions)
    }

    fun <T : Fragment> navigate(fragment: T, bundle: Bundle?) {
        navigate(fragment, bundle, fragNavController?.defaultTransactionOptions)
    }

    fun <T : Fragment> navigate(fragment: T, bundle: Bundle?, options: FragNavTransactionOptions?) {
        navigate(fragment, bundle, options, null)
    }

    fun <T : Fragment> navigate(fragmentClass: KClass<T>) {
        navigate(fragmentClass, null, fragNavController?.defaultTransactionOptions)
    }

    fun <T : Fragment> navigate(fragmentClass: KClass<T>, bundle: Bundle?) {
        navigate(fragmentClass, bundle, fragNavController?.defaultTransactionOptions)
    }

    /**
     * Supported only while the strategy is UniqueTabHistoryStrategy. Any other strategy throws
     * IllegalStateException. Nothing happens when the controller is null.
     */
    fun <T : Fragment> pushFragments(
        fragments: List<T>,
        options: FragNavTransactionOptions? = fragNavController?.defaultTransactionOptions
    ) {
        fragNavController?.let {
            when (it.navigationStrategy) {
                is UniqueTabHistoryStrategy -> it.pushFragments(fragments, options)
                else -> error("Not supported")
            }
        }
    }

    fun <T : Fragment> pushFragments(fragments: List<T>) {
        pushFragments(fragments, fragNavController?.defaultTransactionOptions)
    }

    /**
     * When the current fragment has the same class as the given one, that current fragment is
     * popped first. The given instance is then navigated to, so the screen is replaced rather than
     * stacked twice. For example, with stack [Home, Detail] and a new Detail, the result is [Home,
     * Detail(new)].
     */
    fun popCurrentAndNavigateBackToIt(
        fragment: NavigationFragment,
        args: Bundle? = null,
        options: FragNavTransactionOptions? = fragNavController?.defaultTransactionOptions
    ) {
        if (currentFragment?.let { it::class == fragment::class } == true) {
            popBack()
        }
        navigate(fragment, args, options)
    }

    fun popCurrentAndNavigateBackToIt(fragment: NavigationFragment) {
        popCurrentAndNavigateBackToIt(fragment, null, fragNavController?.defaultTransactionOptions)
    }

    fun popCurrentAndNavigateBackToIt(fragment: NavigationFragment, bundle: Bundle?) {
        popCurrentAndNavigateBackToIt(fragment, bundle, fragNavController?.defaultTransactionOptions)
    }

    /**
     * Uses the same argument merging as navigate. Push failures are only logged, and the remote
     * config check for the given fragment runs even when the push threw.
     */
    fun <T : Fragment> pushFragment(
        fragment: T,
        args: Bundle? = null,
        options: FragNavTransactionOptions? = fragNavController?.defaultTransactionOptions
    ) {
        val fragmentArgs: Bundle? = fragment.arguments
        if (fragmentArgs == null) {
            fragment.arguments = args
        } else {
            args?.let { fragment.arguments?.putAll(args) }
        }

        fragNavController?.let {
            try {
                it.pushFragment(fragment, options)
            } catch (e: Exception) {
                Timber.w(e)
            }

            (fragment as? NavigationFragment)?.let {
                if (it.needsRemoteConfig) {
                    remoteConfigCallback?.onRemoteConfigNeeded(it)
                }
            }
        }
    }

    /**
     * Uses the same argument merging as pushFragment, but makes no remote config check. It does
     * nothing when the controller is null.
     */
    fun <T : Fragment> replace(
        fragment: T,
        args: Bundle? = null,
        options: FragNavTransactionOptions? = fragNavController?.defaultTransactionOptions
    ) {
        if (fragment.arguments == null) {
            fragment.arguments = args
        } else {
            args?.let { fragment.arguments?.putAll(args) }
        }
        fragNavController?.replaceFragment(
            fragment, options
        )
    }

    /**
     * Returns true only when something was popped. With the default options, a pop in which the
     * options report unset uses the current NavigationFragment's own transactionOptions(), or null
     * when the current fragment is not a NavigationFragment.
     */
    fun popBack(
        options: FragNavTransactionOptions? = FragNavTransactionOptions(true)
    ): Boolean {
        try {
            val transactionOptions: FragNavTransactionOptions? = if (options?.unset == true) {
                (fragNavController?.currentFrag as? NavigationFragment)?.transactionOptions()
            } else options
            if (fragNavController?.popFragment(transactionOptions) == true) {
                return true
            }
        } catch (e: UnsupportedOperationException) {
            // When FragNavController refuses the pop with UnsupportedOperationException, the
            // activity's own fragment back stack is popped instead, if it has entries. Other
            // exceptions propagate to the caller.
            if (activity.supportFragmentManager.backStackEntryCount > 0) {
                activity.supportFragmentManager.popBackStack()
                return true
            }
        }
        return false
    }

    fun popBack(): Boolean {
        return popBack(FragNavTransactionOptions(true))
    }

    /**
     * Returns false before setup or when already at a root. Otherwise it clears the current stack
     * down to its root and returns true.
     */
    fun popBackToRootFragment(): Boolean {
        if (fragNavController == null || fragNavController?.isRootFragment == true) {
            return false
        }

        fragNavController?.clearStack()
        return true
    }

    /**
     * The UnsupportedOperationException from FragNavController is not caught here, unlike in
     * popBack.
     */
    @Throws(UnsupportedOperationException::class)
    fun popFragments(popDepth: Int) {
        fragNavController?.popFragments(popDepth)
    }

    /**
     * These three forward to the current NavigationFragment. They return true when no fragment is
     * shown or when it is not a NavigationFragment.
     */
    fun onBackPressed(): Boolean {
        return (currentFragment as? NavigationFragment)?.onBackPressed() ?: true
    }

    fun onRootStatePressed(): Boolean {
        return (currentFragment as? NavigationFragment)?.onRootStatePressed() ?: true
    }

    fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return (currentFragment as? NavigationFragment)?.onKeyUp(keyCode, event) ?: true
    }

    val currentFragment: Fragment?
        get() {
            return fragNavController?.currentFrag
        }

    /**
     * Returns -1 when the controller is not set up, and otherwise whatever FragNavController
     * reports.
     */
    fun findFragmentDepth(fragmentClass: Class<*>): Int {
        return fragNavController?.findFragmentDepth(fragmentClass) ?: -1
    }
    fun getFragmentAt(depth: Int): Fragment? {
        return fragNavController?.getFragmentAt(depth)
    }

    /**
     * Only exact class matches in the current stack count; subclasses do not. Returns false before
     * setup.
     */
    fun containsFragment(fragment: Class<*>): Boolean {
        return fragNavController?.currentStack?.any { it::class.java == fragment } ?: false
    }

    /**
     * Compares class names, so it is false when nothing is shown.
     */
    fun currentFragmentAreTheSame(fragment: Class<*>): Boolean {
        return fragNavController?.currentFrag?.javaClass?.name == fragment.name
    }

    /**
     * A value of 0 or more shows that number on the badge. A negative value, the default -1, shows
     * the badge without a number. The color comes from a theme attribute resolved against the
     * activity.
     */
    fun setBottomBarNotification(itemId: Int, value: Int = -1, @AttrRes colorId: Int = R.attr.bottomBarBadgeColor) {
        bottomView?.getOrCreateBadge(itemId)?.run {
            isVisible = true
            backgroundColor = activity.getThemeColor(colorId)
            if (value >= 0) {
                number = value
            } else {
                clearNumber()
            }
        }
    }

    fun removeBottomBarNotification(itemId: Int) {
        bottomView?.removeBadge(itemId)
    }

    /**
     * Applies all four components from one NavigationInteractions. A null animation counts as
     * false for the app bar, and is passed through unchanged to the bottom bar and FAB, where only
     * true animates.
     */
    fun setInteractions(interactions: NavigationInteractions, animation: Boolean? = false) {
        appBarLayout?.let {
            setInteraction(
                it, interactions.hasToolbar(), interactions.hasTabLayout(), animation ?: false
            )
        }
        bottomView?.let { setInteraction(it, interactions.hasBottomBar(), animation) }

        floatingActionButton?.let { setInteraction(it, interactions.hasFAB(), animation) }
    }

    /**
     * Updates a single component. Passing a null options together with clazz hides that component,
     * for example setInteraction(null, FABOptions::class). Passing both as null is logged and
     * ignored.
     */
    fun setInteraction(
        options: NavComponentOptions?, clazz: KClass<out NavComponentOptions>? = null, animation: Boolean? = false
    ) {
        if (clazz == null && options == null) {
            Timber.w(IllegalStateException("You cannot set null option to a null type"))
            return
        }

        // An explicit clazz wins over the runtime type of options. An options object of any other
        // type throws IllegalStateException.
        val componentClass = clazz ?: when (options) {
            is ToolbarOptions -> ToolbarOptions::class
            is TabLayoutOptions -> TabLayoutOptions::class
            is BottomBarOptions -> BottomBarOptions::class
            is FABOptions -> FABOptions::class
            else -> error("Class type unknown")
        }

        // A clazz outside the four known option classes matches no branch and does nothing. Each
        // branch is also skipped when its view was not supplied.
        when (componentClass) {
            ToolbarOptions::class -> appBarLayout?.let {
                setInteraction(it, options as ToolbarOptions?, currentTabLayoutOptions, animation ?: false)
            }
            TabLayoutOptions::class -> appBarLayout?.let {
                setInteraction(it, currentToolbarOptions, options as TabLayoutOptions?, animation ?: false)
            }
            BottomBarOptions::class -> bottomView?.let {
                setInteraction(it, options as BottomBarOptions?, animation)
            }
            FABOptions::class -> floatingActionButton?.let {
                setInteraction(it, options as FABOptions?, animation)
            }
        }
    }

    /**
     * Applies toolbar and tab options to the app bar. A null option hides its view, and the app
     * bar height is the sum of what stays visible.
     */
    private fun setInteraction(
        appBar: AppBarLayout,
        toolbarOptions: ToolbarOptions?,
        tabLayoutOptions: TabLayoutOptions?,
        animation: Boolean
    ) {
        // Stored synchronously, before the posted block runs, so back-to-back single-component
        // calls see each other's choices.
        currentToolbarOptions = toolbarOptions
        currentTabLayoutOptions = tabLayoutOptions
        // The layout work is posted to the view's handler. View.getHandler is null while the view
        // is detached, and in that case none of the block runs, although the stored options above
        // are already updated.
        appBar.handler?.post {
            // Uses the toolbar option's elevation, or 4dp when no toolbar options are given or
            // they set no elevation.
            toolbarOptions?.elevation?.let {
                ViewCompat.setElevation(appBar, it)
            } ?: run {
                ViewCompat.setElevation(appBar, dp2px(appBar.context, 4))
            }

            // Height is the sum of the visible parts. For example, with toolbarHeight 168px and
            // tabLayoutHeight 144px, a toolbar plus tabs gives 312px, and a tabs-only screen gives
            // 144px before any above-pager view is added.
            var height = 0
            when {
                toolbarOptions != null && tabLayoutOptions != null -> {
                    height += toolbarHeight
                    height += tabLayoutHeight
                    toolbar?.visibility = View.VISIBLE
                    collapsingToolbarLayout?.visibility = View.VISIBLE
                    tabLayout?.visibility = View.VISIBLE
                }
                toolbarOptions != null -> {
                    height += toolbarHeight
                    toolbar?.visibility = View.VISIBLE
                    collapsingToolbarLayout?.visibility = View.VISIBLE
                    tabLayout?.visibility = View.GONE
                }
                tabLayoutOptions != null -> {
                    height += tabLayoutHeight
                    toolbar?.visibility = View.GONE
                    collapsingToolbarLayout?.visibility = View.GONE
                    tabLayout?.visibility = View.VISIBLE
                }
                else -> {
                    toolbar?.visibility = View.GONE
                    collapsingToolbarLayout?.visibility = View.GONE
                    tabLayout?.visibility = View.GONE
                }
            }

            // Any earlier above-pager view is removed by its id, so repeated calls replace it
            // instead of stacking copies.
            appBar.findViewById<ViewGroup>(R.id.above_pager)?.let {
                collapsingToolbarLayout?.removeView(it)
                    ?: appBar.removeView(it)
            }

            // The new view gets the fixed id that the removal above looks for. A top margin of
            // toolbarHeight places it under the toolbar inside the collapsing layout.
            toolbarOptions?.abovePagerView?.let {
                it.id = R.id.above_pager
                val params = CollapsingToolbarLayout.LayoutParams(
                    CollapsingToolbarLayout.LayoutParams.MATCH_PARENT,
                    CollapsingToolbarLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(params.leftMargin, toolbarHeight, params.rightMargin, params.bottomMargin)
                it.layoutParams = params

                // Inserted at index 0 of the collapsing layout, behind the toolbar, or at index 1
                // of the app bar when there is no collapsing layout.
                collapsingToolbarLayout?.addView(it, 0)
                    ?: run {
                        appBar.addView(it, 1)
                    }
                it.measure(
                    View.MeasureSpec.makeMeasureSpec(appBar.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.UNSPECIFIED
                )
                // An explicit abovePagerViewHeight wins over the measured height, since a
                // measure before layout may not match the final layout.
                height += toolbarOptions.abovePagerViewHeight ?: it.measuredHeight
            }

            // The cast requires the collapsing layout to be a direct child of the AppBarLayout;
            // otherwise it throws ClassCastException. The app bar collapses on scroll only when
            // scrollableAbovePagerView is true.
            collapsingToolbarLayout?.apply {
                val layoutParams: AppBarLayout.LayoutParams = layoutParams as AppBarLayout.LayoutParams
                layoutParams.scrollFlags = if (toolbarOptions?.scrollableAbovePagerView == true)
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                else AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
            }

            // A null toolbarOptions falls back to the defaults here for styling only. Visibility
            // was already decided above.
            toolbar?.setOptions(toolbarOptions ?: defaultToolbarOptions)
            toolbar?.setToolbarNavigationIcon(toolbarOptions ?: defaultToolbarOptions)
            tabLayout?.setOptions(tabLayoutOptions ?: defaultTabLayoutOptions)
            // Receives the summed height, including the above-pager view, before the background
            // and menu are updated.
            setTopPaddingHeight(height, animation)

            ((toolbarOptions?.backgroundResource?.let { ContextCompat.getDrawable(appBar.context, it) }
                ?: toolbarOptions?.bgColor?.let { ColorDrawable(it) })
                ?: (defaultToolbarOptions.backgroundResource?.let { ContextCompat.getDrawable(appBar.context, it) }
                    ?: defaultToolbarOptions.bgColor?.let { ColorDrawable(it) }))
                ?.let { background ->
                    (appBarLayout ?: toolbar)?.run {
                        // The new background comes from the screen's resource, then its color,
                        // then the default resource, then the default color. It is crossfaded from
                        // the current background over 300 ms. The app bar is styled when present;
                        // the toolbar is styled otherwise.
                        this.background = TransitionDrawable(arrayOf(this.background, background))
                        (this.background as TransitionDrawable).startTransition(300)
                    }
                }

            // With a search listener, a search action is added to the menu after the toolbar's
            // next layout pass. Tapping it hands the binding and the listener to
            // setToolbarSearchView.
            toolbarOptions?.searchListener?.let {
                Timber.d("toolbarOptions?.searchListener")
                Timber.d("toolbar?.menu : ${toolbar?.menu}")
                toolbar?.post {
                    toolbar?.menu?.add(
                        0,
                        R.id.toolbar_search,
                        0,
                        "search"
                    )?.apply {
                        setIcon(R.drawable.ic_search_white_24dp)
                        setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                        setOnMenuItemClickListener { mi ->
                            setToolbarSearchView(toolbarSearchBinding, it)
                            true
                        }
                        Timber.d("mi $this")
                    }
                }
            } ?: run {
                // Without a search listener, every item in the toolbar menu is removed and the
                // search view is hidden.
                toolbar?.menu?.clear()
                hideToolbarSearchView(toolbarSearchBinding)
            }
        }
    }


    /**
     * Sets the status bar top padding and reports the total height to the current
     * NavigationFragment. That total is height plus the status bar height, or 0 when nothing is
     * shown. For example, 312px plus a 72px status bar reports 384px.
     */
    private fun setTopPaddingHeight(height: Int, animation: Boolean) {

        appBarLayout?.run {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            (collapsingToolbarLayout)?.run {
                minimumHeight = 0
            }
            // The status bar padding is added only when some app bar content is visible. An empty
            // app bar gets no padding at all.
            val padding =
                if (height != 0) {
                    AndroidTools.statusBarHeight
                } else {
                    0
                }

            setPadding(paddingLeft, padding, paddingRight, paddingBottom)
            var animate = true
            // disable animation in RTL
            val locale = Locale.getDefault()
            // Any right-to-left default locale turns the transition off, even when animation was
            // requested.
            if (TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL) animate =
                false
            toolbar?.let { v ->
                if (animation && animate) {
                    // The 150 ms delayed transition targets the toolbar and the app bar together.
                    // It runs only when a toolbar exists.
                    TransitionManager.beginDelayedTransition(
                        this as ViewGroup, AutoTransition().apply {
                            duration = 150L
                            ordering = TransitionSet.ORDERING_TOGETHER
                            addTarget(v)
                            addTarget(this@run)
                        }
                    )
                }
            }
        }

        (currentFragment as? NavigationFragment)?.toolbarHeightSet(
            if (height != 0) height + AndroidTools.statusBarHeight else 0
        )
    }


    /**
     * Picks the navigation icon and click action. With a drawer, a root screen opens the drawer
     * and a deeper screen goes back. Screen options override defaults at each step.
     */
    private fun Toolbar.setToolbarNavigationIcon(toolbarOptions: ToolbarOptions) {
        if (toolbarOptions.hideNavigationIcon) {
            setNavigationIcon(null)
            setNavigationOnClickListener(null)
        } else {
            var navigationIcon = (toolbarOptions.navigationIcon) ?: defaultToolbarOptions.defaultMenuIcon
            var navigationClickListener = toolbarOptions.navigationClickListener ?: defaultToolbarOptions.navigationClickListener

            // The != false test treats a missing controller as a root. A root unlocks the drawer;
            // a deeper screen shows the back icon, calls popBack and keeps the drawer locked
            // closed.
            drawerLayout?.let { drawer ->
                if (fragNavController?.isRootFragment != false) {
                    navigationClickListener = toolbarOptions.navigationClickListener
                        ?: View.OnClickListener { drawer.openDrawer(GravityCompat.START) }
                    drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                } else {
                    navigationClickListener = toolbarOptions.navigationClickListener ?: View.OnClickListener { popBack() }
                    navigationIcon = (toolbarOptions.navigationIcon) ?: defaultToolbarOptions.defaultBackIcon
                    drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                }
            } ?: navigationIcon ?: run {
                // This branch is reached only without a drawer and with no icon from the options
                // or the defaults. On a non-root screen it then falls back to the default back
                // icon and popBack.
                if (fragNavController?.isRootFragment == false) {
                    navigationIcon = defaultToolbarOptions.defaultBackIcon
                    navigationClickListener = toolbarOptions.navigationClickListener ?: View.OnClickListener { popBack() }
                }
            }

            // The wrapped drawable is mutated so that tinting it does not change other users of
            // the same drawable resource.
            val navigationIconDrawable: Drawable? = navigationIcon?.let { iconRes ->
                AppCompatResources.getDrawable(context, iconRes)?.let {
                    DrawableCompat.wrap(it)
                }
            }.apply { this?.mutate() }
            if (navigationIconDrawable != null) {
                // The tint comes from the screen's color resource, then its color, then the
                // default resource, then the default color. If none is set the tint is
                // transparent, which makes the icon invisible.
                val tint = toolbarOptions.iconColorResource?.let { ContextCompat.getColor(context, it) }
                    ?: toolbarOptions.iconColor
                    ?: defaultToolbarOptions.iconColorResource?.let { ContextCompat.getColor(context, it) }
                    ?: defaultToolbarOptions.iconColor
                    ?: Color.TRANSPARENT

                navigationIconDrawable.let { DrawableCompat.setTint(it, tint) }
            }

            // The content description falls back to the back string even when the icon opens the
            // drawer.
            setNavigationContentDescription(
                toolbarOptions.navigationIconDescription
                    ?: R.string.back
            )

            // Any exception from setting the icon is swallowed, and the click listener below is
            // still applied.
            runCatching { setNavigationIcon(navigationIconDrawable) }

            setNavigationOnClickListener(navigationClickListener)
        }
    }

    /**
     * Styles the toolbar from one ToolbarOptions. It removes and re-adds the custom view, the logo
     * view with its title container, and the title logo by fixed ids, so each call replaces the
     * previous screen's views.
     */
    private fun Toolbar.setOptions(toolbarOptions: ToolbarOptions) {
        try {
            // AppCompat throws IllegalStateException when the activity already has a window action
            // bar. That case is logged and styling continues.
            activity.setSupportActionBar(this)
        } catch (e: IllegalStateException) {
            Timber.d(e)
        }

        // The overflow icon tint falls back to the toolbarForegroundColor resource when the
        // options set none.
        this@NavController.toolbar
            ?.overflowIcon
            ?.setTint(ContextCompat.getColor(context, toolbarOptions.overFlowIconTint ?: R.color.toolbarForegroundColor))

        findViewById<View>(R.id.toolbar_custom_view_id)?.let { removeView(it) }
        toolbarOptions.customView?.let { customView ->
            customView.id = R.id.toolbar_custom_view_id
            addView(customView)
        }

        // The logo description is set only when a logo resource is given. A null logo clears any
        // earlier logo.
        val logoDrawable = toolbarOptions.logo?.let {
            setLogoDescription(toolbarOptions.logoDescription)
            AppCompatResources.getDrawable(context, it)
        }

        logo = logoDrawable

        findViewById<View>(R.id.toolbar_logo_id)?.let { removeView(it) }
        findViewById<View>(R.id.toolbar_title_container_id)?.let { removeView(it) }
        toolbarOptions.logoView?.let { v ->
            v.id = R.id.toolbar_logo_id
            v.contentDescription = toolbarOptions.logoDescription
            addView(v, 0)
            // A logoView comes with its own vertical container at index 1, which holds the title
            // and subtitle as TextViews next to the logo.
            val linearLayout = LinearLayout(v.context)
            linearLayout.id = R.id.toolbar_title_container_id
            linearLayout.orientation = LinearLayout.VERTICAL
            // Same priority as the final title color below: screen attribute, screen color,
            // default attribute, default color, then transparent.
            val color = toolbarOptions.colorAttr?.let { context.getThemeColor(it) }
                ?: toolbarOptions.color
                ?: defaultToolbarOptions.colorAttr?.let { context.getThemeColor(it) }
                ?: defaultToolbarOptions.color
                ?: Color.TRANSPARENT
            toolbarOptions.title?.let { title ->
                linearLayout.addToolbarTextView(
                    R.id.toolbar_title_id,
                    title,
                    R.style.TextAppearance_Widget_AppCompat_Toolbar_Title,
                    color
                )
            }
            toolbarOptions.subTitle?.let { subtitle ->
                linearLayout.addToolbarTextView(
                    R.id.toolbar_subtitle_id,
                    subtitle,
                    R.style.TextAppearance_Widget_AppCompat_Toolbar_Subtitle,
                    color
                )
            }
            addView(linearLayout, 1)
        }

        findViewById<View>(R.id.toolbar_title_logo_id)?.let { removeView(it) }
        toolbarOptions.titleLogo?.let { titleLogo ->
            titleLogo.id = R.id.toolbar_title_logo_id
            titleLogo.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
                rightMargin = toolbarCenteredLogoMarginEnd
            }
            addView(titleLogo)
        }

        try {
            // When titleLogo or logoView is set, the built-in title and subtitle are overwritten
            // so that the text is not shown twice. Otherwise they take the screen's values.
            title = if (toolbarOptions.titleLogo != null || toolbarOptions.logoView != null) {
                ""
            } else toolbarOptions.title
            subtitle = if (toolbarOptions.titleLogo != null || toolbarOptions.logoView != null) {
                ""
            } else toolbarOptions.subTitle
        } catch (e: IllegalStateException) {
            Timber.d(e)
        }
        toolbarOptions.overflowIcon?.let {
            overflowIcon = ContextCompat.getDrawable(activity, it)
        }

        val color = toolbarOptions.colorAttr?.let { context.getThemeColor(it) }
            ?: toolbarOptions.color
            ?: defaultToolbarOptions.colorAttr?.let { context.getThemeColor(it) }
            ?: defaultToolbarOptions.color
            ?: Color.TRANSPARENT
        setTitleTextColor(color)
        setSubtitleTextColor(color)

        // The toolbar itself is left transparent, so the app bar background crossfade set in
        // setInteraction shows through.
        setBackgroundResource(android.R.color.transparent)
    }

    /**
     * Adds a single-line title or subtitle that is cut off with an ellipsis, indented by the title
     * start margin.
     */
    private fun LinearLayout.addToolbarTextView(
        id: Int,
        text: String,
        @StyleRes
        toolbarTextAppearance: Int,
        color: Int
    ) {
        TextView(context).apply {
            this.id = id
            this.text = text
            setLines(1)
            ellipsize = TextUtils.TruncateAt.END
            setPadding(toolbarTitleMarginStart, 0, 0, 0)
            setTextAppearance(toolbarTextAppearance)
            setTextColor(color)
        }.let { addView(it) }
    }

    /**
     * Options applied here leave earlier settings in place when they are null. The ViewPager2
     * binding is always replaced, and becomes null when no ViewPager2 is given.
     */
    private fun TabLayout.setOptions(tabLayoutOptions: TabLayoutOptions) {
        setBackgroundResource(android.R.color.transparent)
        tabLayoutOptions.textNormalAndSelectedColors?.let { setTabTextColors(it.first, it.second) }
        tabLayoutOptions.indicatorColor?.let { setSelectedTabIndicatorColor(it) }

        tabLayoutOptions.viewPager?.let { setupWithViewPager(it) }
        // The old mediator is detached first so that the tab layout never stays bound to a
        // previous ViewPager2.
        tabLayoutMediator?.detach()
        tabLayoutMediator = tabLayoutOptions.viewPager2?.let { viewPager2 ->
            TabLayoutMediator(
                this,
                viewPager2,
                tabLayoutOptions.tabConfigurationStrategy
                    ?: TabLayoutMediator.TabConfigurationStrategy { _, _ -> }
            ).apply { attach() }
        }
        tabLayoutOptions.mode?.let { tabMode = it }
        val allCapsEnabled = tabLayoutOptions.allCaps
        // All-caps is applied to every tab by walking the tab layout's child views. This expects
        // child 0 to be a LinearLayout whose tab views are LinearLayouts with a TextView at index
        // 1; any other layout throws ClassCastException.
        val tabCount = tabCount
        (0 until tabCount).forEach {
            (getChildAt(0) as LinearLayout).getChildAt(it).apply {
                (this as LinearLayout).getChildAt(1)
                    .let {
                        (it as TextView).isAllCaps = allCapsEnabled
                    }
            }
        }
    }

    /**
     * A null fabOptions hides the button, animated only when animation is true.
     */
    private fun setInteraction(
        fab: FloatingActionButton,
        fabOptions: FABOptions?,
        animation: Boolean? = false
    ) {
        if (fabOptions == null) {
            if (animation == true) fab.hide(

            ) else fab.visibility = View.GONE
        } else {
            if (animation == true) fab.show() else fab.visibility = View.VISIBLE
            // Defaults are applied first, then the screen options, so the screen overrides only
            // the fields it sets.
            fab.setOptions(defaultFABOptions)
            fab.setOptions(fabOptions)
        }
    }

    private fun FloatingActionButton.setOptions(fabOptions: FABOptions) {
        fabOptions.icon?.let { setImageResource(it) }
        fabOptions.color?.let { setColorFilter(it) }
        fabOptions.clickListener?.let { setOnClickListener(it) }
    }

    /**
     * Posted to the bottom bar's handler, so nothing happens while it is detached. The height it
     * sets is also reported to the current NavigationFragment.
     */
    private fun setInteraction(
        bottomNav: BottomNavigationView,
        bottomBarOptions: BottomBarOptions?,
        animation: Boolean? = false
    ) {
        bottomNav.handler?.post {
            // The bar is shown on a root screen or when forceShow is set, and forceHide wins over
            // both. For example, a non-root screen with forceShow and forceHide both true gets 0.
            var height = if (fragNavController?.isRootFragment == true || (bottomBarOptions?.forceShow == true)) {
                if (bottomBarOptions?.forceHide == true) {
                    0
                } else {
                    bottomBarHeight
                }
            } else {
                0
            }
            if (height != 0) {
                bottomNav.setOptions(defaultBottomBarOptions)

                if (bottomBarOptions != null) {
                    bottomNav.setOptions(bottomBarOptions)
                }
                // Cancelling the pending hide first keeps its end callback from setting the view
                // back to GONE after it has been shown.
                bottomActionViews?.forEach { view ->
                    bottomActionHides.remove(view)?.cancel()
                    view.visibility = View.VISIBLE
                    AnimationTools.createAnimator(view, 1.0f, 1.0f).start()
                }
            } else {
                bottomActionViews?.forEach { view ->
                    val animatorSet = AnimationTools.createAnimator(view, 0.0f, 0.0f)
                    // Views are set GONE only when the fade-out finishes; a later show cancels
                    // the fade and leaves them visible.
                    animatorSet.addListener(object : Animator.AnimatorListener {
                        var isCanceled = false
                        override fun onAnimationRepeat(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            if (!isCanceled) {
                                view.visibility = View.GONE
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            isCanceled = true
                        }

                        override fun onAnimationStart(animation: Animator) {}
                    })
                    // Storing the new animator returns the previous one, which is cancelled, so
                    // each view has at most one hide running.
                    bottomActionHides.put(view, animatorSet)?.cancel()
                    animatorSet.start()
                }
            }

            // The bottom bar is shown or hidden by setting its height to the computed value or to
            // 0, not by changing its visibility.
            bottomNav.layoutParams?.height = height

            if (animation == true) {
                TransitionManager.beginDelayedTransition(
                    bottomNav as ViewGroup,
                    AutoTransition().apply {
                        duration = BOTTOM_BAR_ANIMATION_DURATION
                        ordering = TransitionSet.ORDERING_TOGETHER
                    }
                )
            }
            (currentFragment as? NavigationFragment)?.bottomHeightSet(height)
        }
    }

    private fun BottomNavigationView.setOptions(bottomBarOptions: BottomBarOptions) {}

    /**
     * Null before setup.
     */
    val currentStackSize: Int?
        get() = fragNavController?.currentStack?.size

    fun clearDialogFragment() {
        fragNavController?.clearDialogFragment()
    }

    /**
     * Returns -1 when no root is paired with a menu item of that id, and null before setup.
     */
    fun findFragmentPositionById(itemId: Int): Int? {
        return fragNavController?.rootFragments?.indexOfFirst { it.first?.itemId == itemId }
    }

    /**
     * Root fragments are matched by class name, as in navigate.
     */
    fun isRootFragment(fragment: Fragment): Boolean {
        return fragNavController
            ?.rootFragments
            ?.any { rootFragment -> rootFragment.second::class.java.name == fragment::class.java.name }
            ?: false
    }

    /**
     * Converts dp to pixels with densityDpi / 160, where 160 dpi is Android's baseline density.
     * For example, 4dp at 480 dpi gives 12px.
     */
    private fun dp2px(
        context: Context,
        size: Int
    ): Float {
        return size * (context.resources.displayMetrics.densityDpi / 160f)
    }
}
