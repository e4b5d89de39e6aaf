/*
 * Starts the app under Robolectric with native graphics on a 411x891 dp xxhdpi screen, points it
 * at the backend from Backend.pointAppAt, and launches its LAUNCHER activity with an optional
 * bottom-bar tab. On MainCalbeRio it answers the first-launch screens, selects the tab and may
 * open a menu target. Between steps it idles the main looper, and it sleeps at the end so
 * responses are handled. It then prints the view tree with ids, texts and sizes and writes the
 * decor view as a PNG.
 */
package com.`is`.android.run

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.calberio.core.util.navigateToFeatureActivity
import com.calberio.feature.privacypolicy.ui.PrivacyCheckFragment
import com.calberio.core.util.navigateToFeatureFragment
import com.calberio.menu.menu.domain.MenuItemHandler
import com.calberio.menu.menu.domain.getTarget
import com.calberio.model.menu.MenuIdentifier
import com.calberio.onboarding.ui.OnBoardingFragment
import com.calberio.repository.bottommenu.BottomMenuLocalDataSource
import com.`is`.android.R
import com.`is`.android.views.MainCalbeRio
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.Backend
import java.io.File

/**
 * "Runs" the app: starts the Application and the backend stand-in, launches the manifest's
 * LAUNCHER activity, prints its view tree and renders it to target/launcher.png. Not part of the
 * normal suite (surefire excludes it); run with  mvn -B test -Dtest=LaunchApp  (or RunApp.main).
 * A first launch shows the tracker question and the onboarding: it answers them as a user does
 * (trackers refused, onboarding started) so that the start flow ends on the home tab.
 *  -Dlaunch.tab=LINES      opens a bottom bar tab (an id of assets/json/bottom_menu.json, or its index)
 *  -Dlaunch.menu=SETTINGS  then opens a menu target (a MenuIdentifier, as in assets/json/menu.json)
 *  -Dlaunch.out=FILE       where the screenshot goes
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LaunchApp {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        // pointAppAt runs before the activity is built, so that the screen's requests go to this
        // URL.
        println("backend stand-in at ${Backend.pointAppAt(app).url}")
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no LAUNCHER activity in the manifest")
        System.getProperty("launch.tab")?.let { tab ->
            val ids = BottomMenuLocalDataSource(app.resources).getMenuItems()?.items.orEmpty().map { it.id }
            // A number is used as the index directly, so -Dlaunch.tab=2 gives 2; any other value
            // is looked up by its position in the bottom menu's ids.
            val index = tab.toIntOrNull() ?: ids.indexOf(tab).takeIf { it >= 0 } ?: error("no tab $tab in $ids")
            intent.putExtra(MainCalbeRio.EXTRA_FRAGMENT_TYPE, index)
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        println("launching ${cls.name}")
        // visible() attaches the window, so the views are laid out and have the sizes the dump
        // prints and the bitmap uses.
        val activity = Robolectric.buildActivity(cls, intent).setup().visible().get()
        idle()
        (activity as? MainCalbeRio)?.let { main ->
            click(main, PrivacyCheckFragment::class.java, R.id.privacy_refuse)
            click(main, OnBoardingFragment::class.java, R.id.onboarding_start)
            // The extra defaults to -1 when no tab was asked for, and then nothing is selected.
            intent.getIntExtra(MainCalbeRio.EXTRA_FRAGMENT_TYPE, -1).takeIf { it >= 0 }?.let { index ->
                main.binding.bottomNavigation.selectedItemId = main.binding.bottomNavigation.menu.getItem(index).itemId
                idle()
            }
        }
        System.getProperty("launch.menu")?.let { name ->
            openMenuTarget(activity as MainCalbeRio, MenuIdentifier.valueOf(name))
            idle()
        }
        // Runs after all navigation, so the last screen's requests are answered before the dump
        // and the render.
        settle()
        (activity as? MainCalbeRio)?.navController?.currentFragment?.let { println("showing ${it.javaClass.name}") }
        val root = activity.window.decorView
        dump(root, 0)
        // coerceAtLeast(1) keeps createBitmap from receiving a zero size when the decor view has
        // none.
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        // The default path is relative to the working directory.
        val out = File(System.getProperty("launch.out", "target/launcher.png"))
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("rendered ${bmp.width}x${bmp.height} -> ${out.absolutePath}")
    }

    /** Opens what the menu entry opens, the way the menu does. */
    private fun openMenuTarget(activity: MainCalbeRio, identifier: MenuIdentifier) {
        val handler = GlobalContext.get().get<MenuItemHandler>()
        // The menu configuration version comes from an integer resource and is passed with the
        // handler from Koin.
        val target = identifier.getTarget(activity, activity.resources.getInteger(R.integer.menu_configuration_version), handler, null)
        println("opening menu target $identifier")
        val nav = activity.navController
        // A target may set any of the three; each one present is followed, in this order.
        target.fragmentNavigation?.let { nav.navigate(it.fragment, it.bundle) }
        target.fragmentRedirector?.let { nav.navigateToFeatureFragment(it) }
        target.activityRedirector?.let { nav.navigateToFeatureActivity(it) }
    }

    /** Taps the button [id] if the start flow shows [screen]. */
    private fun click(activity: MainCalbeRio, screen: Class<*>, id: Int) {
        // With no current fragment there is nothing to tap.
        val current = activity.navController.currentFragment ?: return
        // The class must match exactly; a subclass of the screen does not count.
        if (current.javaClass != screen) return
        println("first launch: ${screen.simpleName}, tapping ${activity.resources.getResourceEntryName(id)}")
        current.requireView().findViewById<View>(id).performClick()
        idle()
    }

    /** Gives the screen's requests to the backend stand-in time to answer, running what they post back. */
    private fun settle() = repeat(40) { idle(); Thread.sleep(50) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun dump(v: View, depth: Int) {
        // getResourceEntryName throws for ids with no resource entry; "?" is printed then, and
        // nothing for views without an id.
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("?") else ""
        val text = (v as? android.widget.TextView)?.text?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + (if (id.isNotEmpty()) " #$id" else "") + text +
            " [${v.width}x${v.height}]")
        // Children are printed one level deeper, two spaces per level.
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}

/** A main() for IDEs / exec:java: still JUnit underneath (Robolectric has no public non-JUnit entry point). */
object RunApp {
    @JvmStatic fun main(args: Array<String>) {
        // LaunchApp is run through JUnitCore so that the Robolectric runner sets up the
        // environment; the exit code is 0 on success and 1 on any failure.
        val result = JUnitCore.runClasses(LaunchApp::class.java)
        result.failures.forEach { println(it.trace) }
        kotlin.system.exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
