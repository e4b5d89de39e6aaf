/*
 * Drives the settings screens under Robolectric: each test opens the menu through MenuApp, reaches
 * the SettingsFragment and triggers or reads rows of its view model's list, then checks the
 * outcome, be it a started page, a shown fragment, saved preferences or the app reading another
 * language. The language test goes through the real UI, from the bottom navigation and the
 * settings list to the picker and restart dialogs. A SecurityManager catches the process exit so
 * the app can be launched again.
 */
package com.`is`.android.views.settings

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.calberio.menu.menu.MenuFragment
import com.`is`.android.views.MainCalbeRio
import androidx.appcompat.app.AlertDialog
import com.calberio.core.util.Feature
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.core.utilities.uicomponents.data.SettingsItem
import com.calberio.design.compose.all
import com.calberio.design.compose.composeRoot
import com.calberio.design.compose.texts
import com.calberio.menu.MenuApp
import com.calberio.menu.MenuApp.find
import com.calberio.menu.MenuApp.idleUntil
import com.calberio.menu.MenuApp.navController
import com.calberio.menu.MenuApp.nextStarted
import com.calberio.menu.MenuApp.tap
import com.calberio.menu.menu.licences.LicensesFragment
import com.calberio.model.menu.MenuIdentifier
import com.`is`.android.R
import com.`is`.android.views.base.BaseContentWebViewActivity
import com.`is`.android.views.settings.accessibility.AccessibilitySettingsFragment
import com.`is`.android.views.settings.general.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendRule

/**
 * The settings of the menu, the accessibility settings and the language choice.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Taps the menu's settings entry; the !! fails the test at once if that tap did not bring the
     * SettingsFragment up.
     */
    private fun openSettings(): Pair<androidx.fragment.app.FragmentActivity, SettingsFragment> {
        val (activity, menu) = MenuApp.openMenu()
        menu.tap(MenuIdentifier.SETTINGS)
        return activity to activity.find<SettingsFragment>()!!
    }

    /**
     * Matches on the resolved title in the view model's current list, which must already be
     * loaded; first throws NoSuchElementException when no row matches.
     */
    private fun SettingsFragment.row(title: Int): SettingsItem =
        viewModel.list.value!!.first {
            // Each branch smart-casts to its own item type to read its title; headers and any
            // other kind never match, so a header with the same text is skipped.
            when (it) {
                is SettingsItem.Default -> it.title == getString(title)
                is SettingsItem.Value<*> -> it.title == getString(title)
                is SettingsItem.Switch -> it.title == getString(title)
                else -> false
            }
        }

    @Test
    fun settingsListTheirSectionsAndOpenTheLegalNotice() {
        val (activity, settings) = openSettings()
        // Only the section headers, resolved to strings, so both which sections exist and their
        // order are checked.
        val headers = settings.viewModel.list.value!!.filterIsInstance<SettingsItem.Header>().map { it.titleRes.getString(activity).toString() }
        assertEquals(listOf(R.string.settings_general, R.string.settings_section_accessibility, R.string.about).map(activity::getString), headers)
        // The version row reads the installed package.
        val version = settings.viewModel.list.value!!.filterIsInstance<SettingsItem.Default>().last()
        assertEquals(activity.packageManager.getPackageInfo(activity.packageName, 0).versionName, version.valueDescription)

        val legal = settings.row(R.string.pref_legals) as SettingsItem.Default
        // Calls the row's action directly, with the item as its argument, without going through
        // the list's views.
        legal.action(legal)
        // Runs posted work so the activity start is recorded before nextStarted reads it.
        MenuApp.idle()
        val page = activity.nextStarted()!!
        assertEquals(BaseContentWebViewActivity::class.java.name, page.component!!.className)
        // the network's link in the device's language (English): network id and language fill it
        assertEquals(activity.getString(R.string.url_disclamer, "1_en"), page.getStringExtra(Feature.InstantBase.BaseContentWebView.INTENT_URL))
        // The title travels as a resource id; 0 is the fallback when the extra is missing, which
        // would fail the check.
        assertEquals(R.string.pref_legals, page.getIntExtra(Feature.InstantBase.BaseContentWebView.INTENT_TITLE, 0))
    }

    @Test
    fun licencesRowOpensTheLicences() {
        val (activity, settings) = openSettings()
        val licences = settings.row(R.string.settings_open_source_libraries) as SettingsItem.Default
        licences.action(licences)
        MenuApp.idle()
        assertTrue(activity.find<LicensesFragment>() != null)
    }

    @Test
    fun choosingFrenchRestartsTheAppInFrenchAndEnglishBringsItBack() {
        // The default Locale is restored in finally, even when an assertion fails, so the language
        // picked here does not leak into later tests.
        val deviceLocale = java.util.Locale.getDefault()
        try {
            MenuApp.startFlowAlreadyDone()
            var activity = MenuApp.launch() as MainCalbeRio
            assertReads(activity, home = listOf("Home", "Work"), menu = listOf("Favourites", "Network plans"))

            chooseLanguageAndRestart(activity, index = 2)
            // The preference stores the picked index as a string.
            assertEquals("2", MenuApp.prefs.getString("pref_app_locale_language", null))
            // The app started again: its home (the favourite places) and its menu read French.
            activity = MenuApp.launch() as MainCalbeRio
            assertReads(activity, home = listOf("Domicile", "Travail"), menu = listOf("Favoris", "Plans du réseau"))

            chooseLanguageAndRestart(activity, index = 1)
            activity = MenuApp.launch() as MainCalbeRio
            assertReads(activity, home = listOf("Home", "Work"), menu = listOf("Favourites", "Network plans"))
        } finally {
            java.util.Locale.setDefault(deviceLocale)
        }
    }

    /** The home shows the texts of [home]; the menu tab, scrolled down, the rows of [menu] in their order. */
    private fun assertReads(activity: MainCalbeRio, home: List<String>, menu: List<String>) {
        assertTrue(idleUntil { activity.window.decorView.texts().containsAll(home) })
        openMenuTab(activity)
        // Each row text is the assertion message, naming the one that was not found.
        menu.forEach { assertTrue(it, menuRow(activity, it) != null) }
    }

    /**
     * Null when the MenuFragment is not attached, has no view yet, or its view holds no Compose
     * root.
     */
    private fun menuRoot(activity: MainCalbeRio): SemanticsNode? =
        activity.find<MenuFragment>()?.view?.composeRoot()?.semanticsOwner?.unmergedRootSemanticsNode

    private fun openMenuTab(activity: MainCalbeRio) {
        activity.binding.bottomNavigation.findViewById<View>(R.id.navigation_menu).performClick()
        assertTrue(idleUntil { menuRoot(activity)?.texts()?.isNotEmpty() == true })
    }

    /** The menu's row that reads [text], scrolling the menu down to it as a user does. */
    private fun menuRow(activity: MainCalbeRio, text: String): SemanticsNode? {
        // Up to ten rounds: look for a clickable node whose texts contain [text], else scroll the
        // first scrollable node down by half its own height and idle. For a list 1000 px high,
        // looks happen at offsets 0, 500 and so on up to 4500 before null is returned.
        repeat(10) {
            val root = menuRoot(activity)!!
            root.all().firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && text in it.texts() }?.let { return it }
            val list = root.all().first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
            list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, list.size.height / 2f)
            MenuApp.idle()
        }
        return null
    }

    /** MENU, Settings, Language, the language at [index] of the list, then the restart dialog's OK. */
    private fun chooseLanguageAndRestart(activity: MainCalbeRio, index: Int) {
        openMenuTab(activity)
        activity.find<MenuFragment>()!!.tap(MenuIdentifier.SETTINGS)
        val settings = activity.find<SettingsFragment>()!!
        // Rows are read through the RecyclerView's views, not the view model, so only rows that
        // are laid out count.
        val list = settings.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The settings read their titles through the Application, which a real restart starts in the new language
        // and which the test's process keeps from the first start.
        val language = activity.application.getString(R.string.langage)
        // Waits for the language row to be bound before clicking it.
        assertTrue(idleUntil { list.rowWithText(language) != null })
        list.rowWithText(language)!!.performClick()
        MenuApp.idle()

        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // Rows: device language, English, French.
        assertEquals(3, picker.listView.adapter.count)
        // getChildAt(index) needs all three rows laid out and unscrolled, so the child at a
        // position is the row at that position.
        picker.listView.performItemClick(picker.listView.getChildAt(index), index, index.toLong())
        // The network is read again in the new language, then the app asks to restart.
        assertTrue(idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { it !== picker && it.isShowing } == true })
        val restart = ShadowDialog.getLatestDialog() as AlertDialog
        // The OK click calls System.exit; exitAskedBy returns its status instead of letting it
        // halt the test JVM.
        val exitStatus = exitAskedBy {
            restart.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            MenuApp.idle()
        }
        // The restart closes the activity and ends the process.
        assertEquals(0, exitStatus)
        assertTrue(activity.isFinishing)
    }

    /**
     * A SecurityException because that is what checkExit may throw; it carries the exit status out
     * to exitAskedBy.
     */
    private class ExitAsked(val status: Int) : SecurityException()

    /** The status [block] ends the process with; the exit is stopped so that the test goes on. */
    private fun exitAskedBy(block: () -> Unit): Int? {
        val before = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            // Every permission check passes, so this manager blocks nothing else, including the
            // setSecurityManager call in finally that puts the previous one back.
            override fun checkPermission(perm: java.security.Permission) = Unit
            override fun checkPermission(perm: java.security.Permission, context: Any?) = Unit
            // Runtime.exit asks checkExit first, so throwing here stops the halt and hands the
            // status to the catch below.
            override fun checkExit(status: Int) = throw ExitAsked(status)
        })
        try {
            block()
        } catch (e: ExitAsked) {
            return e.status
        } finally {
            System.setSecurityManager(before)
        }
        /**
         * Null when block ends without any exit being asked.
         */
        return null
    }

    /**
     * Depth-first in child order: a TextView, Buttons included, gives its text, a ViewGroup the
     * texts of all its children, any other view none.
     */
    private fun View.texts(): List<String> =
        if (this is TextView) listOf(text.toString())
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).texts() } }.orEmpty()

    /**
     * Only children currently attached are searched, so a row scrolled out of view is not found;
     * the first match wins.
     */
    private fun RecyclerView.rowWithText(text: String): View? =
        (0 until childCount).map { getChildAt(it) }.firstOrNull { text in it.texts() }

    @Test
    fun accessibilitySwitchesAreSavedFromBothScreens() {
        val (activity, settings) = openSettings()
        val display = settings.row(R.string.pref_display_accessibilities) as SettingsItem.Switch
        // Read first so the test works from either starting value; false is the default when
        // nothing is saved.
        val before = MenuApp.prefs.getBoolean("pref_display_all_accessibilities", false)
        display.action(display, com.google.android.material.switchmaterial.SwitchMaterial(activity))
        assertEquals(!before, MenuApp.prefs.getBoolean("pref_display_all_accessibilities", false))
        // Re-reading the row checks that the view model republished the list with the new value,
        // not just the preference.
        assertEquals(!before, (settings.row(R.string.pref_display_accessibilities) as SettingsItem.Switch).checked)

        // The accessibility screen is reached by its class name and shows the saved value.
        activity.navController.navigateToFeatureFragment(Feature.InstantBase.ACCESSIBILITY_SETTINGS_FRAGMENT)
        MenuApp.idle()
        val accessibility = activity.find<AccessibilitySettingsFragment>()!!
        val list = accessibility.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // The adapter's item type is erased at runtime, hence the unchecked cast.
        @Suppress("UNCHECKED_CAST")
        val items = (list.adapter as com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter<SettingsItem>).items
        assertEquals(!before, (items.first() as SettingsItem.Switch).checked)
    }
}
