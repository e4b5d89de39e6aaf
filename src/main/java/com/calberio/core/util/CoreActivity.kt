/*
 * Base activity that applies a saved theme, a locale configuration, SplitCompat and Koin modules
 * before its content is built, and lays the window out edge to edge under a transparent status
 * bar. An insets listener reads the status bar inset, publishes it to AndroidTools.statusBarHeight
 * and uses it once to pad the toolbar and sidebar. It also sets two process-wide flags:
 * NavigationFragment.firstTopPaddingInitialization goes false in onCreate and back to true in
 * onDestroy, and notResumedFromInstantAppActivity goes false on pause.
 */
package com.calberio.core.util

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.play.core.splitcompat.SplitCompat
import com.calberio.core.R
import com.calberio.core.koin.util.tryLoadKoinModules
import com.calberio.core.util.configuration.LocaleHelper
import com.calberio.log.Timber
import com.calberio.sdk.tools.AndroidTools
import com.`is`.android.sharedextensions.getIdentifier
import com.ncapdevi.fragnav.NavigationFragment
import com.ncapdevi.fragnav.tools.NestedFragmentBuilder
import dev.chrisbanes.insetter.Insetter
import org.koin.android.ext.android.inject
import org.koin.androidx.fragment.android.setupKoinFragmentFactory
import org.koin.core.module.Module

open class CoreActivity : AppCompatActivity() {

    private val preferences: SharedPreferences by inject()

    open fun useModules(): List<Module> = listOf()

    /**
     * Lazy, so tryLoadKoinModules runs at most once per activity instance, on first access from
     * onCreate.
     */
    private val loadFeatures by lazy {
        tryLoadKoinModules(useModules())
    }

    private fun injectFeatures() = loadFeatures

    override fun onCreate(savedInstanceState: Bundle?) {

        val themeName = preferences.getString("pref_realm_theme", null)

        // A missing or unknown theme name leaves themeId null and falls back to AppThemeCalbeRio.
        // The theme is set before super.onCreate so it applies to the views built afterwards.
        val themeId = getIdentifier(themeName, "style")
        Timber.d("Setting theme {$themeName} - id : {$themeId}")
        setTheme(themeId ?: R.style.AppThemeCalbeRio)

        // Set before super.onCreate so that fragments restored from saved state are created
        // through Koin's fragment factory.
        setupKoinFragmentFactory()
        super.onCreate(savedInstanceState)

        injectFeatures()

        // ********************* NAVIGATION *********************
        NavigationFragment.firstTopPaddingInitialization = false

        setStatusBarPaddingAndTransparency()
        applyWindowInsets()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // The override configuration has to be applied here, before the activity's resources are
        // first read.
        super.applyOverrideConfiguration(LocaleHelper.getNewConfig(base))
        SplitCompat.installActivity(this)
    }

    fun addNestedFragments(
        builder: NestedFragmentBuilder.() -> Unit
    ) {
        NestedFragmentBuilder(supportFragmentManager).apply(builder).build()
    }

    override fun onPause() {
        super.onPause()
        notResumedFromInstantAppActivity = false
    }

    override fun onDestroy() {
        super.onDestroy()
        NavigationFragment.firstTopPaddingInitialization = true
    }

    // ********************* NAVIGATION *********************

    private fun setStatusBarPaddingAndTransparency() {
        // Apply layout fullscreen flag + stable flag so we start fullscreen with a stable status bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // Light or dark status bar icons depending on the resources.
        if (resources.getBoolean(R.bool.has_light_status_bar)) setLightStatusBar() else clearLightStatusBar()
        // Because of the layout fullscreen flag, content draws under this transparent bar, which
        // is why applyWindowInsets pads the top views.
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Guards applyWindowInsets so the top padding is added only on this instance's first insets
     * pass, not on later dispatches.
     */
    private var topPaddingFirstTime: Boolean = false

    private fun applyWindowInsets() {
        Insetter.builder().apply {
            setOnApplyInsetsListener { _, insets, _ ->

                with(insets.getInsets(WindowInsetsCompat.Type.statusBars())) {
                    top.let { AndroidTools.statusBarHeight = it }
                    // The top padding is only applied the first time
                    if (topPaddingFirstTime.not()) {
                        topPaddingFirstTime = true
                        val appBarLayout = findViewById<AppBarLayout>(R.id.app_bar_layout)

                        // The app bar layout is padded when present, otherwise the toolbar. For
                        // example, a 63 px status bar inset gives that view and navigation_view 63
                        // px of top padding.
                        val toolbar: View? = appBarLayout ?: findViewById(R.id.toolbar)
                        toolbar?.updatePadding(top = top)
                        findViewById<View>(R.id.navigation_view)?.updatePadding(top = top)    // Sidebar
                    }
                }
            }
        }.applyToView(findViewById(android.R.id.content))
    }

    // Call this method to add/remove light status.

    fun setLightStatusBar() {
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    fun clearLightStatusBar() {
        // Clears only the light-status-bar bit and keeps every other flag. The full assignment in
        // setStatusBarPaddingAndTransparency replaces all flags, so it must run before this.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    companion object {
        // Boolean to know if the activity is not resumed from an InstantApp Activity
        var notResumedFromInstantAppActivity: Boolean = true
    }
}
