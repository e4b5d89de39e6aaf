/*
 * Starts the app under Robolectric and drives it to the menu tab and the screens it opens. launch
 * builds the launcher activity from its intent. openMenu first stores preferences that skip the
 * start flow, then selects the menu tab and polls until the menu fragment's view model holds
 * items. The extension functions search the whole fragment tree, look up typed menu items by
 * flattening card groups, and tap them. Work posted to the main looper runs only when the looper
 * is idled, so every action is followed by idle or idleUntil.
 */
package com.calberio.menu

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import com.calberio.core.feature.PrivacyPolicy
import com.calberio.menu.menu.MenuFragment
import com.calberio.model.menu.MenuIdentifier
import com.calberio.model.menu.MenuItem
import com.`is`.android.R
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.start.StartFlowHelper
import com.ncapdevi.fragnav.NavController
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app as a user starts it (the Application with its Koin graph, pointed at the backend
 * stand-in by the test's BackendRule, and the launcher activity), and the ways the menu part's
 * screens are reached from it.
 */
internal object MenuApp {

    val app get() = RuntimeEnvironment.getApplication()

    val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    /** A user who already went through the start flow (consent given, onboarding seen). */
    fun startFlowAlreadyDone() = prefs.edit(commit = true) {
        // commit = true writes synchronously, so both flags are stored before the activity reads
        // them at launch; the second marks the tracker question as already asked.
        putBoolean(StartFlowHelper.FIRST_LAUNCH_PREF, false)
        putLong(PrivacyPolicy.PrivacyCheckFragment.INITIAL_TRACKERS_ASKED, 1L)
    }

    fun launch(intent: Intent? = null): FragmentActivity {
        // Without an intent, the package's own launcher intent is used; the !! fails the test if
        // the package declares none.
        val launchIntent = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launchIntent.component!!.className) as Class<out Activity>
        // setup runs the activity through create, start and resume, and visible attaches its
        // window so views can be laid out and clicked.
        val activity = Robolectric.buildActivity(cls, launchIntent).setup().visible().get() as FragmentActivity
        idle()
        return activity
    }

    /** Launches the app and opens the menu tab of the bottom bar. */
    fun openMenu(): Pair<MainCalbeRio, MenuFragment> {
        startFlowAlreadyDone()
        val activity = launch() as MainCalbeRio
        // Setting the selected id goes through the bottom bar's selection listener, as a tap on
        // the tab would.
        activity.binding.bottomNavigation.selectedItemId = R.id.navigation_menu
        lateinit var menu: MenuFragment
        // menu is assigned only once the fragment is found, so when the check passes the lateinit
        // is set; if the list stays empty for idleUntil's default five seconds, check throws with
        // the given message.
        check(idleUntil { activity.find<MenuFragment>()?.also { menu = it }?.viewModel?.list?.value?.isNotEmpty() == true }) {
            "the menu shows its items"
        }
        return activity to menu
    }

    /** The typed item of [identifier], at the top level or in a card group. */
    fun MenuFragment.item(identifier: MenuIdentifier): MenuItem =
        viewModel.list.value.orEmpty().flatMap { if (it is MenuItem.CardGroup) it.items else listOf(it) }
            .first { it is MenuItem.Typed && it.menuIdentifier == identifier }

    /** Taps the menu item of [identifier], as the menu's list does. */
    fun MenuFragment.tap(identifier: MenuIdentifier) {
        // item throws NoSuchElementException when no typed item has this identifier, so tapping an
        // unconfigured entry fails the test.
        onMenuItemClicked(item(identifier))
        idle()
    }

    /**
     * The cast fails with ClassCastException for an activity that does not implement NavListener.
     */
    val FragmentActivity.navController: NavController get() = (this as com.ncapdevi.fragnav.NavListener).navController

    /**
     * Resolves from the global Koin context, which exists only once the application has started
     * it.
     */
    inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [condition] holds, giving background work a few seconds. */
    fun idleUntil(timeoutMs: Long = 5_000, condition: () -> Boolean): Boolean {
        // Each round drains the main looper, tests the condition, then sleeps 20 ms so background
        // threads can post results.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        // A last drain and test after the deadline, so work that finished during the final sleep
        // still counts.
        idle()
        return condition()
    }

    inline fun <reified T : Fragment> FragmentActivity.find(): T? =
        supportFragmentManager.all().filterIsInstance<T>().firstOrNull { it.isAdded && !it.isDetached }

    /**
     * Depth-first: each fragment comes before the fragments of its child manager, so find returns
     * the outermost match first.
     */
    fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** The activity the app started last, as an intent. */
    fun Activity.nextStarted(): Intent? = shadowOf(this).nextStartedActivity
}
