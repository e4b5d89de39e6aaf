/*
 * Hosts a single web page fragment under the NavController bound to web_view_container. onCreate
 * turns the intent extras into that fragment's arguments and sets it as the only root before
 * initialize, which receives savedInstanceState. onSaveInstanceState passes state to the
 * controller so that initialize can restore it. Back presses reach the controller first.
 */
package com.`is`.android.views.base

import android.os.Bundle
import com.`is`.android.R
import com.ncapdevi.fragnav.NavComponentOptions
import com.ncapdevi.fragnav.NavController
import com.ncapdevi.fragnav.NavListener
import com.ncapdevi.fragnav.NavigationInteractions
import kotlin.reflect.KClass

/**
 * Shows a web page in its own activity: the intent's extras (INTENT_HTML, INTENT_TITLE,
 * OPEN_EXTERNAL ...) become the arguments of a [BaseContentWebViewFragment].
 */
class BaseContentWebViewActivity : BaseActivity(), NavListener {

    override val navController: NavController by lazy {
        NavController(this, R.id.web_view_container)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.web_view_activity)
        // A launch without extras still gives the fragment a non-null, empty arguments Bundle.
        val fragment = BaseContentWebViewFragment().apply { arguments = intent.extras ?: Bundle() }
        // The roots are set before initialize, which selects index 0, the single root here.
        navController.setRootFragments(listOf(null to fragment))
        navController.initialize(0, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        navController.onSaveInstanceState(outState)
    }

    override fun fragmentResumed(interactions: NavigationInteractions, animation: Boolean?) {
        // The resumed fragment's interactions become the controller's current ones.
        navController.setInteractions(interactions, animation)
    }

    /**
     * This screen has no navigation component to update, so requests are ignored.
     */
    override fun updateNavComponent(option: NavComponentOptions, clazz: KClass<out NavComponentOptions>?, animation: Boolean?) = Unit

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The page decides whether it may be left (INTENT_IS_DISMISSIBLE).
        if (navController.onBackPressed()) {
            // Reached only when the controller returns true, letting the activity close as usual.
            super.onBackPressed()
        }
    }
}
