/*
 * Drives the launcher activity under Robolectric against the BackendRule's local server, from the
 * manifest's launch intent through the start flow to what follows it. Each test builds the
 * activity with launch, which can set remote config values between create and start, then drains
 * the main looper. Screens of the start flow appear only after background work, so click and the
 * MenuApp.idleUntil waits poll the shown fragment until it is the one expected. Remote config
 * defaults and Coil's image loader belong to the whole process, so noRemoteConfig resets both
 * after every test.
 */
package com.`is`.android.views

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.work.WorkManager
import coil.Coil
import coil.ImageLoader
import com.calberio.core.data.preferences.PreferenceKeys
import com.calberio.feature.privacypolicy.ui.PrivacyCheckFragment
import com.calberio.homearoundme.ui.home.HomeFragment
import com.calberio.menu.MenuApp
import com.calberio.menu.menu.MenuFragment
import com.calberio.onboarding.ui.OnBoardingFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.`is`.android.R
import com.`is`.android.infrastructure.config.FCMConfig
import com.`is`.android.sharedextensions.toIso8601String
import com.`is`.android.views.disruptions.GeneralNetworkTrafficTabFragment
import com.`is`.android.views.launchnews.LaunchNewsFragment
import com.`is`.android.views.schedules.SchedulesTabFragment
import com.`is`.android.views.start.StartFlowHelper
import com.`is`.android.views.tutorials.WalkThroughActivity
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendRule
import java.time.Duration
import java.util.Date

/** The app as the manifest starts it: ISApp, then the launcher activity and its start flow. */
@RunWith(RobolectricTestRunner::class)
class MainCalbeRioTest {

    /**
     * Its server answers the app's requests; tests switch its launchNews flag and read its url to
     * send the showcase images to it.
     */
    @get:Rule
    val backend = BackendRule()

    @Test
    fun theStartFlowEndsOnTheHomeTab() {
        val activity = launch()

        // a first launch asks about the trackers (once the start flow's background work is done), then shows the onboarding, then the home tab
        assertTrue(MenuApp.idleUntil { activity.navController.currentFragment is PrivacyCheckFragment })
        click(activity, R.id.privacy_accept)
        assertEquals(OnBoardingFragment::class.java, activity.navController.currentFragment?.javaClass)
        // Still a first launch after the privacy answer: the flag only clears once the onboarding
        // is done, as the check after the home tab shows.
        assertTrue(StartFlowHelper.isFirstLaunch())
        click(activity, R.id.onboarding_start)

        assertEquals(HomeFragment::class.java, activity.navController.currentFragment?.javaClass)
        // The bar's selected item is its first item, index 0, which is the home entry.
        assertEquals(activity.binding.bottomNavigation.menu.getItem(0).itemId, activity.binding.bottomNavigation.selectedItemId)
        // the flow was marked done: the first launch is over and the data check is scheduled
        assertFalse(StartFlowHelper.isFirstLaunch())
        // Unique work is looked up by name and comes back as a list of work infos; a size of
        // exactly 1 means the check was enqueued once and not twice.
        val work = WorkManager.getInstance(activity).getWorkInfosForUniqueWork(MainActivityViewModel.CHECK_DATA_WORK).get()
        assertEquals(1, work.size)
    }

    @Test
    fun eachBottomTabOpensItsRootScreen() {
        val activity = launch()
        click(activity, R.id.privacy_accept)
        click(activity, R.id.onboarding_start)
        val bottomBar = activity.binding.bottomNavigation
        // bottom_menu.json: HOME, LINES, the rocket's place, DISRUPTIONS, MENU
        val roots = mapOf(
            1 to SchedulesTabFragment::class.java,
            3 to GeneralNetworkTrafficTabFragment::class.java,
            4 to MenuFragment::class.java,
            0 to HomeFragment::class.java,
        )
        // mapOf keeps insertion order, so the tabs are visited as 1, 3, 4 and then 0; home comes
        // last so that it is reached from another tab, not found already selected at start, and
        // index 2 is never selected.
        roots.forEach { (index, screen) ->
            bottomBar.selectedItemId = bottomBar.menu.getItem(index).itemId
            // Runs the navigation that the selection posted, so the current fragment is read only
            // after it has changed.
            idle()
            assertEquals(screen, activity.navController.currentFragment?.javaClass)
        }
    }

    @Test
    fun theMaintenancePageOpensOnceTheStartFlowIsDone() {
        val activity = launch()
        // Set after launch but before the privacy answer, because the config is read once the
        // start flow ends, not when the activity is created.
        remoteConfig(FCMConfig.IS_MAINTENANCE_PAGE_ENABLED to true, FCMConfig.IS_MAINTENANCE_PAGE_URL to MAINTENANCE)
        click(activity, R.id.privacy_accept)
        // At the privacy step the app has not left yet, even with maintenance on.
        assertFalse(activity.isFinishing)
        click(activity, R.id.onboarding_start)

        assertMaintenancePageShown(activity)
    }

    @Test
    fun aMainScreenOpenedAgainStillReadsTheRemoteConfig() {
        // Marks the start flow as done, so later launches go past the privacy check and the
        // onboarding.
        MenuApp.startFlowAlreadyDone()
        // A first main screen is set up and sent to the background; the second launch must read
        // the config again and not keep what this one read.
        Robolectric.buildActivity(MainCalbeRio::class.java, launchIntent()).setup().pause().stop()
        idle()

        // The values are set in the created hook, after create has read the app's defaults, so the
        // page can open only if they are read again later.
        val activity = launch { remoteConfig(FCMConfig.IS_MAINTENANCE_PAGE_ENABLED to true, FCMConfig.IS_MAINTENANCE_PAGE_URL to MAINTENANCE) }

        assertMaintenancePageShown(activity)
    }

    @Test
    fun theMaintenancePageOpensWhenTheAppComesBackFromTheBackground() {
        MenuApp.startFlowAlreadyDone()
        val controller = Robolectric.buildActivity(MainCalbeRio::class.java, launchIntent()).setup()
        val activity = controller.get()
        // Waits for the home so the start flow is over before the app goes to the background.
        assertTrue(MenuApp.idleUntil { activity.navController.currentFragment is HomeFragment })
        // pause and then stop act as leaving the app; idle runs what those callbacks posted.
        controller.pause().stop()
        idle()

        remoteConfig(FCMConfig.IS_MAINTENANCE_PAGE_ENABLED to true, FCMConfig.IS_MAINTENANCE_PAGE_URL to MAINTENANCE)
        // restart and then resume bring the same activity back to the foreground, and the new
        // config must be read then.
        controller.restart().resume()

        assertMaintenancePageShown(activity)
    }

    @Test
    fun theOnboardingShowsAgainWhenTheRemoteConfigAsksForIt() {
        MenuApp.startFlowAlreadyDone()
        // Milliseconds in a day: 24 × 3600 × 1000 = 86,400,000.
        val day = 24 * 3600 * 1000L
        // The onboarding was last shown 30 days ago, so the forced date of one day ago is newer
        // than it; commit writes the preference before the launch reads it.
        MenuApp.prefs.edit().putString(PreferenceKeys.SHOWN_ONBOARDING_DATE, Date(System.currentTimeMillis() - 30 * day).toIso8601String()).commit()
        // The forced date as an ISO 8601 string; after the onboarding shows, the stored date must
        // equal this string.
        val asked = Date(System.currentTimeMillis() - day).toIso8601String()

        val activity = launch { remoteConfig(FCMConfig.FORCE_SHOW_ONBOARDING_DATE to asked) }

        // read once the start flow is done, after its background work
        assertTrue(MenuApp.idleUntil { activity.navController.currentFragment is OnBoardingFragment })
        // shown for the date asked, so not again for it
        assertEquals(asked, MenuApp.prefs.getString(PreferenceKeys.SHOWN_ONBOARDING_DATE, null))
    }

    @Test
    fun theLaunchNewsShowsOnceOverTheHomeTab() {
        // For this test the server answers with a launch news item.
        backend.server.launchNews = true
        MenuApp.startFlowAlreadyDone()
        val activity = launch()
        assertTrue(MenuApp.idleUntil { activity.navController.currentFragment is LaunchNewsFragment })
        // requireView throws when the fragment has no view; the wait above has just found it
        // shown.
        val news = activity.navController.currentFragment!!.requireView()
        // The picture loads asynchronously, so the test waits until the ImageView has a drawable.
        assertTrue("its picture shows", MenuApp.idleUntil { news.findViewById<ImageView>(R.id.img_ads).drawable != null })

        news.findViewById<View>(R.id.close_button).performClick()
        idle()
        assertEquals(HomeFragment::class.java, activity.navController.currentFragment?.javaClass)
        // seen: the next start does not show it again
        val next = launch()
        // The wait is bounded by 1_000; false means the news fragment never appeared within that
        // limit.
        assertFalse(MenuApp.idleUntil(1_000) { next.navController.currentFragment is LaunchNewsFragment })
    }

    @Test
    fun theWalkthroughOfThisVersionOpensOnTheFirstLaunchOnly() {
        // Sends the showcase host to the local server before launch, so the walkthrough's image
        // can be fetched.
        showcaseHostIsTheBackend()
        MenuApp.startFlowAlreadyDone()
        val activity = launch()
        var walkthrough: Intent? = null
        // Each poll drains the activities started since the last poll, so the walkthrough intent
        // is caught whenever it was started.
        assertTrue(MenuApp.idleUntil { walkthrough = startedWalkthrough(activity); walkthrough != null })
        // the showcase of the network (1) for the app's version (1.0)
        assertEquals("https://calberio.example/showcase/1/1.0.png", walkthrough!!.getStringExtra(WalkThroughActivity.TUTOURL))

        val next = launch()
        // The second launch finds this version's walkthrough already shown, so it starts none
        // within the limit.
        assertFalse(MenuApp.idleUntil(1_000) { startedWalkthrough(next) != null })
    }

    /** The walkthrough among the activities [activity] started since the last look. */
    private fun startedWalkthrough(activity: MainCalbeRio): Intent? =
        generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == WalkThroughActivity::class.java.name }

    @Test
    fun theHomeAsksForTheNotificationsPermission() {
        // The permission starts denied, so a request for it can be seen on the shadow.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        MenuApp.startFlowAlreadyDone()
        val activity = launch()

        // asked a moment after the home shows
        assertTrue(MenuApp.idleUntil {
            // Each poll moves the main looper's clock forward 250 ms, because the request comes
            // after a delay and not at once.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            shadowOf(activity).lastRequestedPermission != null
        })
        // Exactly one permission was requested, the notifications one.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }

    /** The remote config is one for the test JVM: the next tests find it giving nothing again. */
    @After
    fun noRemoteConfig() {
        // An empty map replaces the defaults that remoteConfig set.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        // Replaces the redirecting loader from showcaseHostIsTheBackend with a plain one for the
        // application.
        Coil.setImageLoader(ImageLoader(RuntimeEnvironment.getApplication()))
    }

    /** The images of the showcase host (showcase_url) are asked from the backend stand-in. */
    private fun showcaseHostIsTheBackend() {
        // Parsed by OkHttp so that scheme, host and port can be copied one by one.
        val backendUrl = backend.server.url.toHttpUrl()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            // Only requests for the showcase host are rewritten, and other URLs pass unchanged;
            // the path stays, so /showcase/1/1.0.png on that host is asked at the same path on the
            // local server.
            val url = if (request.url.host != "calberio.example") request.url
            else request.url.newBuilder().scheme(backendUrl.scheme).host(backendUrl.host).port(backendUrl.port).build()
            chain.proceed(request.newBuilder().url(url).build())
        }.build()
        // Coil's loader is process-wide; noRemoteConfig puts a plain one back after the test.
        Coil.setImageLoader(ImageLoader.Builder(RuntimeEnvironment.getApplication()).okHttpClient(client).build())
    }

    /** The remote config from now on gives [values] (and its defaults for the other keys). */
    private fun remoteConfig(vararg values: Pair<String, Any>) {
        // The pairs are spread into one map, which is given as the defaults the app then reads for
        // these keys.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(*values))
    }

    /** The maintenance page opens in the browser and the app leaves (once the start flow is done, after its background work). */
    private fun assertMaintenancePageShown(activity: MainCalbeRio) {
        // The app leaves by finishing, which happens only after the start flow's background work,
        // so the test waits for that first.
        assertTrue(MenuApp.idleUntil { activity.isFinishing })
        // Drains the started activities up to the first VIEW intent and skips any others started
        // along the way.
        val page = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
        assertEquals(MAINTENANCE, page?.dataString)
    }

    /**
     * The package manager's launch intent for this package, the one the launcher sends; the !!
     * fails the test when the manifest declares no launcher activity.
     */
    private fun launchIntent(): Intent = RuntimeEnvironment.getApplication().let { it.packageManager.getLaunchIntentForPackage(it.packageName)!! }

    /**
     * Launched as the launcher icon does: the manifest's LAUNCHER intent; [created] runs once the
     * activity is created (its remote config read the app's defaults), before it starts.
     */
    private fun launch(created: () -> Unit = {}): MainCalbeRio {
        // Only created at this point, so the hook runs between create and start.
        val controller = Robolectric.buildActivity(MainCalbeRio::class.java, launchIntent()).create()
        created()
        // postCreate receives null because there is no saved state; idle then runs what the
        // lifecycle calls posted.
        return controller.start().postCreate(null).resume().visible().get().also { idle() }
    }

    /** Taps [id] on the screen shown once it shows it: the start flow's screens come after its background work. */
    private fun click(activity: MainCalbeRio, id: Int) {
        var button: android.view.View? = null
        // Polls until the shown fragment's view holds the id; the assertion fails when it never
        // appears, so the click below always has a button.
        assertTrue(MenuApp.idleUntil { button = activity.navController.currentFragment?.view?.findViewById(id); button != null })
        button!!.performClick()
        idle()
    }

    /**
     * Runs the tasks already due on the main looper without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private companion object {
        // The page URL that the remote config gives and that the browser intent must carry.
        const val MAINTENANCE = "https://status.example.org/maintenance"
    }
}
