/*
 * Base fragment that connects its view to a host activity implementing NavListener. On view
 * creation it sets the scrolling behaviour, reapplies a cached toolbar padding and tells the host
 * it has resumed, both after a post and on the first window insets seen by any instance. The host
 * pushes toolbar and bottom bar heights back through toolbarHeightSet and bottomHeightSet. Padding
 * is applied only while a view exists. The file also keeps the status bar light flag so it can be
 * restored, gives posting helpers tied to the view's lifetime, and handles exit animations for
 * nested fragments.
 */
package com.ncapdevi.fragnav

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.calberio.navigation.bottomsheet.BottomSheetFlowListener
import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.CallSuper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.calberio.log.Timber
import com.calberio.sdk.tools.KeyboardTools
import com.ncapdevi.fragnav.fragnavcontroller.FragNavTransactionOptions
import com.ncapdevi.fragnav.tools.NestedFragmentBuilder
import dev.chrisbanes.insetter.Insetter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.reflect.Field
import kotlin.reflect.KClass

/**
 * Use this extension function to access the FlowController
 */
fun Fragment.findBottomSheetFlowController(): BottomSheetFlowListener =
    (activity as? BottomSheetFlowListener)
        ?: throw IllegalStateException("You cannot get NavController if your Activity did not implement BottomSheetFlowListener")

/**
 * Use this extension function to access the NavController
 */
fun Fragment.findNavController(): NavController =
    (requireContext() as? NavListener)?.navController
        ?: throw IllegalStateException("You cannot get NavController if your Activity did not implement NavListener")

/**
 * Unlike the Fragment version, this needs the activity itself to implement NavListener and throws
 * if it does not.
 */
fun FragmentActivity.findNavController(): NavController =
    (this as? NavListener)?.navController
        ?: throw IllegalStateException("You cannot get NavController if your Activity did not implement NavListener")
/**
 * Same lookup, but returns null instead of throwing when the activity is not a NavListener.
 */
fun FragmentActivity.tryFindNavController(): NavController? =
    (this as? NavListener)?.navController

/**
 * The constructor argument only sets the first value of navigationEventsEnabled, which decides
 * whether view creation and the first insets report fragmentResumed to the host.
 */
open class NavigationFragment(withNavigationEvents: Boolean = true) : Fragment(), NavigationInteractions {

    open var addStatusBarPadding: Boolean = false
    open var addNavigationBarPadding = false

    open val remoteConfigTag: String = ""
    open val needsRemoteConfig: Boolean = false
    open val fragmentViewChange: OnFragmentViewChange? = null
    /**
     * Null until the light flag is first read by setLightStatusBar or clearLightStatusBar;
     * restoreStatusBarColor does nothing while it is null.
     */
    private var hasLightStatusBar: Boolean? = null

    open var navigationEventsEnabled: Boolean = withNavigationEvents

    private var keyboardUtil: KeyboardTools? = null

    /**
     * Null means no toolbar height has been received yet; topPaddingHeight reports that as 0.
     */
    private var _topPaddingHeight: Int? = null
    val topPaddingHeight: Int get() = _topPaddingHeight ?: 0

    private var _botPaddingHeight: Int? = null
    val botPaddingHeight: Int get() = _botPaddingHeight ?: 0

    companion object {
        /**
         * Set once the first window insets have triggered a fragment resume event
         */
        var firstTopPaddingInitialization = false

        /**
         * Reads the private mAnimationInfo and mNextAnim fields of the AndroidX Fragment by
         * reflection to find the duration of the fragment's pending animation. Any throw, such as
         * a missing field, a null activity or an unloadable resource id, returns defValue instead.
         */
        fun getNextAnimationDuration(fragment: Fragment, defValue: Long): Long {
            return try {
                // Attempt to get the resource ID of the next animation that
                // will be applied to the given fragment.
                val animationInfoField: Field = Fragment::class.java.getDeclaredField("mAnimationInfo")
                animationInfoField.isAccessible = true
                val nextAnimationInfo = animationInfoField[fragment]
                val nextAnimField = nextAnimationInfo.javaClass.getDeclaredField("mNextAnim")
                nextAnimField.isAccessible = true
                val nextAnimResource = nextAnimField.getInt(nextAnimationInfo)
                val nextAnim: Animation? = AnimationUtils.loadAnimation(
                    fragment.activity, nextAnimResource
                )

                // ...and if it can be loaded, return that animation's
                // duration
                nextAnim?.duration ?: defValue
            } catch (ex: Throwable) {
                Timber.d("Unable to load next animation from parent.")
                defValue
            }
        }
    }

    /**
     * By default the root view takes the toolbar padding, unless its CoordinatorLayout behaviour
     * is ScrollingViewBehavior; that behaviour already places the view below the AppBarLayout, so
     * it gets no padding. With no view the list is empty.
     */
    open fun getTopPaddingViews(): List<View> {
        return view?.let { view ->
            val behavior = (view.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior

            val context = listOf(view)
            val emptyContext = emptyList<View>()

            when (behavior) {
                is AppBarLayout.ScrollingViewBehavior -> emptyContext
                else -> context
            }
        } ?: emptyList()
    }

    /**
     * The root view takes the bottom bar padding; with no view the list is empty.
     */
    open fun getBotPaddingViews(): List<View> = view?.let {
        listOf(it)
    } ?: emptyList()

    /**
     * The order matters: setLayoutBehaviour runs first because getTopPaddingViews checks the
     * behaviour it may set. A toolbar height cached from an earlier view is then reapplied to the
     * new view. The inset listener passes the status bar top and navigation bar bottom insets to
     * fragmentViewChange on each callback.
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        setLayoutBehaviour(view)

        // Posting delays the resume report until the view's message queue runs, and it is skipped
        // if the fragment has lost its view by then.
        view.viewLifecyclePost {
            if (navigationEventsEnabled) fragmentResumed()
        }

        _topPaddingHeight?.let { paddingHeight ->
            getTopPaddingViews().forEach { v ->
                v.setPadding(v.paddingLeft, paddingHeight, v.paddingRight, v.paddingBottom)
            }
        }

        Insetter.builder()
            .setOnApplyInsetsListener { _, windowInsets, _ ->

                fragmentViewChange?.onStatusBarPaddingSet(
                    windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                )

                fragmentViewChange?.onNavigationBarPaddingSet(
                    windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                )

                // Sets the shared flag before calling, so later inset callbacks in any instance
                // skip this extra resume.
                if (!firstTopPaddingInitialization && navigationEventsEnabled) {
                    firstTopPaddingInitialization = true
                    fragmentResumed()
                }
            }
            .applyToView(view)
    }

    /**
     * ScrollingViewBehavior is set only when hasToolbar returns options whose elevation is exactly
     * 0f and the view sits in a CoordinatorLayout. Null options compare unequal to 0f and change
     * nothing.
     */
    fun setLayoutBehaviour(view: View) {
        // Lets the view scroll under the app bar when the toolbar has no elevation
        val layoutParams = view.layoutParams as? CoordinatorLayout.LayoutParams
        when {
            hasToolbar()?.elevation == 0f && layoutParams != null -> {
                layoutParams.behavior = AppBarLayout.ScrollingViewBehavior()
            }
        }
    }

    @CallSuper
    override fun onResume() {
        Timber.d("onResume")
        super.onResume()
    }

    open fun onBackPressed(): Boolean = true

    open fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean = false

    open fun onRootStatePressed(): Boolean = true

    open fun transactionOptions(): FragNavTransactionOptions? = null

    /**
     * Fragment Interactions
     */
    private fun fragmentResumed() {
        Timber.d("Fragment resumed")
        (context as? NavListener)?.fragmentResumed(this, enableAnimations)
    }

    /**
     * With no view the height is not cached, so onViewCreated has nothing to reapply later. A
     * repeated equal height is ignored, for example 56 followed by 56, so padding is not set
     * again.
     */
    open fun toolbarHeightSet(height: Int) {
        //make sure that view is created before setting any paddings
        getView() ?: return
        if (_topPaddingHeight != null && _topPaddingHeight == height) return
        _topPaddingHeight = height

        getTopPaddingViews().forEach { v ->
            v.setPadding(
                v.paddingLeft,
                height,
                v.paddingRight,
                v.paddingBottom
            )
        }
    }

    /**
     * The height is stored before the view check, so botPaddingHeight reports it even when no view
     * exists to pad yet.
     */
    open fun bottomHeightSet(height: Int) {
        _botPaddingHeight = height
        view ?: return

        getBotPaddingViews().forEach { v ->
            v.setPadding(
                v.paddingLeft,
                v.paddingTop,
                v.paddingRight,
                height
            )
        }
    }

    /**
     * Interaction for sub fragments
     */

    fun findNavController(): NavController = (requireContext() as? NavListener)?.navController
        ?: throw IllegalStateException(
            "You cannot get " +
                    "NavController if your Activity did not implement NavListener"
        )

    fun findBottomSheetFlowController(): BottomSheetFlowListener =
        (activity as? BottomSheetFlowListener) ?: throw IllegalStateException(
            "You cannot get " +
                    "NavController if your Activity did not implement BottomSheetFlowListener"
        )

    /**
     * Null when the context is not a NavListener or it has no navController.
     */
    fun getAppBarLayout(): AppBarLayout? = (context as? NavListener)?.navController?.appBarLayout

    /**
     * Forwards the update to the host, then invalidates the options menu on the UI thread so the
     * menu is rebuilt after the change.
     */
    override fun updateNavComponent(option: NavComponentOptions, clazz: KClass<out NavComponentOptions>?) {
        (context as? NavListener)?.updateNavComponent(
            option,
            clazz
        )
        activity?.runOnUiThread {
            activity?.invalidateOptionsMenu()
        }
    }

    /**
     * Reports a resume to the host, which passes enableAnimations again, then invalidates the
     * options menu on the calling thread.
     */
    override fun updateNavComponents() {
        fragmentResumed()
        activity?.invalidateOptionsMenu()
    }

    /**
     * Records the prior light state once, then sets the light status bar bit and keeps the other
     * system UI flags.
     */
    fun Activity.setLightStatusBar() {
        var flags = window.decorView.systemUiVisibility
        setLastStatusBarColor(flags)
        flags = flags or SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.decorView.systemUiVisibility = flags
    }

    /**
     * Records the prior light state once, then clears only the light status bar bit.
     */
    fun Activity.clearLightStatusBar() {
        var flags = window.decorView.systemUiVisibility
        setLastStatusBarColor(flags)
        flags = flags and SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        window.decorView.systemUiVisibility = flags
    }

    /**
     * Only the first call stores a value. For example, if the light bit was set and
     * clearLightStatusBar runs, true is kept, and later calls never overwrite it.
     */
    private fun setLastStatusBarColor(flags: Int) {
        hasLightStatusBar ?: run {
            hasLightStatusBar = flags and SYSTEM_UI_FLAG_LIGHT_STATUS_BAR == SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * Puts back the light flag state seen before the first change. If neither setter has run, it
     * leaves the flags unchanged.
     */
    fun Activity.restoreStatusBarColor() {
        when (hasLightStatusBar) {
            true -> {
                setLightStatusBar()
            }
            false -> {
                clearLightStatusBar()
            }
            else -> {
            }
        }
    }

    /**
     * Helper
     */
    /**
     * Posts an action but with a view that will be null checked. The action will not be posted if
     * view is no longer inside the hierarchy
     * Helps with fragment lifecycle versus view lifecycle
     */
    fun <V : View> V.viewLifecyclePost(action: (V.() -> Unit)) {
        post {
            getView() ?: return@post
            this.action()
        }
    }

    /**
     * Runs on the main thread inside the fragment's lifecycleScope, so the delay is cancelled when
     * the fragment is destroyed. After the delay the action runs only if the fragment still has a
     * view.
     */
    fun <V : View> V.viewLifecyclePostDelayed(durationMilli: Long, action: (V) -> Unit) {
        lifecycleScope.launch(Dispatchers.Main) {
            delay(durationMilli)
            getView() ?: return@launch
            action(this@viewLifecyclePostDelayed)
        }
    }

    /**
     * The view is captured when the call is made: with no view nothing is scheduled. The captured
     * view is passed to the action even if a newer view exists by the time the action runs.
     */
    fun viewLifecyclePostDelayed(durationMilli: Long, action: (View) -> Unit) {
        view?.let { view ->
            lifecycleScope.launch(Dispatchers.Main) {
                delay(durationMilli)
                getView() ?: return@launch
                action(view)
            }
        }
    }

    /**
     * Adds nested fragments to the child fragment manager through the given builder
     */
    fun addNestedFragments(
        commitNow: Boolean = false,
        builder: NestedFragmentBuilder.() -> Unit
    ) {
        // Applies the caller's configuration to a builder bound to childFragmentManager, passing
        // commitNow through, then builds it.
        NestedFragmentBuilder(childFragmentManager, commitNow).apply(builder).build()
    }

    /**
     * Animations Controller
     */
    var enableAnimations = true

    /**
     * When a nested fragment exits, it plays an alpha animation from 1 to 1, which shows no
     * change, so it stays visible for as long as the parent animates. For example, a parent
     * animation of 250 ms keeps the child for 250 ms, or for 300 ms if that duration cannot be
     * read. Any other case uses the default.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        val parent = parentFragment
        return if (!enter && parent != null) {
            AlphaAnimation(1f, 1f).apply {
                duration = getNextAnimationDuration(parent, 300)
            }
        } else {
            super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    //Interaction callbacks for navigation fragment
    interface OnFragmentViewChange {
        fun onStatusBarPaddingSet(padding: Int)
        /**
         * Has an empty default body, so implementers only have to handle the status bar padding.
         */
        fun onNavigationBarPaddingSet(padding: Int) {}
    }

    interface RemoteConfigCallback {
        /**
         * Receives the fragment that needs remote configuration.
         */
        fun onRemoteConfigNeeded(fragment: NavigationFragment)
    }

}
