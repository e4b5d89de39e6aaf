package com.`is`.android.views.settings

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.calberio.core.util.Feature
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.core.utilities.uicomponents.data.SettingsItem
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
 * Jobs 69-71: the settings of the menu, the accessibility settings and the language choice.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {

    @get:Rule
    val backend = BackendRule()

    private fun openSettings(): Pair<androidx.fragment.app.FragmentActivity, SettingsFragment> {
        val (activity, menu) = MenuApp.openMenu()
        menu.tap(MenuIdentifier.SETTINGS)
        return activity to activity.find<SettingsFragment>()!!
    }

    private fun SettingsFragment.row(title: Int): SettingsItem =
        viewModel.list.value!!.first {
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
        val headers = settings.viewModel.list.value!!.filterIsInstance<SettingsItem.Header>().map { it.titleRes.getString(activity).toString() }
        assertEquals(listOf(R.string.settings_general, R.string.settings_section_accessibility, R.string.about).map(activity::getString), headers)
        // The version row reads the installed package.
        val version = settings.viewModel.list.value!!.filterIsInstance<SettingsItem.Default>().last()
        assertEquals(activity.packageManager.getPackageInfo(activity.packageName, 0).versionName, version.valueDescription)

        val legal = settings.row(R.string.pref_legals) as SettingsItem.Default
        legal.action(legal)
        MenuApp.idle()
        val page = activity.nextStarted()!!
        assertEquals(BaseContentWebViewActivity::class.java.name, page.component!!.className)
        // the network's link in the device's language (English): network id and language fill it
        assertEquals(activity.getString(R.string.url_disclamer, "1_en"), page.getStringExtra(Feature.InstantBase.BaseContentWebView.INTENT_URL))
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
    fun choosingALanguageSavesItAndAsksToRestart() {
        val (activity, settings) = openSettings()
        @Suppress("UNCHECKED_CAST")
        val language = settings.row(R.string.langage) as SettingsItem.Value<Int>
        language.action(language)
        MenuApp.idle()

        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // Rows: device language, English, French.
        assertEquals(3, picker.listView.adapter.count)
        picker.listView.performItemClick(null, 2, 2)
        MenuApp.idle()

        assertEquals("2", MenuApp.prefs.getString("pref_app_locale_language", null))
        val updated = settings.row(R.string.langage) as SettingsItem.Value<*>
        assertEquals(2, updated.value)
        // The network is read again in the new language, then the app asks to restart.
        assertTrue(idleUntil {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { it !== picker && it.isShowing } == true
        })
        java.util.Locale.setDefault(java.util.Locale.US)
    }

    @Test
    fun accessibilitySwitchesAreSavedFromBothScreens() {
        val (activity, settings) = openSettings()
        val display = settings.row(R.string.pref_display_accessibilities) as SettingsItem.Switch
        val before = MenuApp.prefs.getBoolean("pref_display_all_accessibilities", false)
        display.action(display, com.google.android.material.switchmaterial.SwitchMaterial(activity))
        assertEquals(!before, MenuApp.prefs.getBoolean("pref_display_all_accessibilities", false))
        assertEquals(!before, (settings.row(R.string.pref_display_accessibilities) as SettingsItem.Switch).checked)

        // The accessibility screen is reached by its class name and shows the saved value.
        activity.navController.navigateToFeatureFragment(Feature.InstantBase.ACCESSIBILITY_SETTINGS_FRAGMENT)
        MenuApp.idle()
        val accessibility = activity.find<AccessibilitySettingsFragment>()!!
        val list = accessibility.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        @Suppress("UNCHECKED_CAST")
        val items = (list.adapter as com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter<SettingsItem>).items
        assertEquals(!before, (items.first() as SettingsItem.Switch).checked)
    }
}
