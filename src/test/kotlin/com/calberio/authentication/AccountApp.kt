/*
 * This Robolectric test driver runs the app. launch() builds and resumes the launcher activity.
 * Each later action (click, tap, text, openLink) ends with idle(), so posted main-thread work runs
 * before the test looks. Results that depend on other threads are read through waitFor. waitFor
 * polls a condition while draining the looper, and fails the test on a recorded background crash
 * or a timeout. koin() reaches the app's dependency graph, so tests call the same use cases the
 * screens use.
 */
package com.calberio.authentication

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.calberio.authentication.domain.login.LoginUserUseCase
import com.calberio.authentication.domain.profile.GetRideSharingUserUseCase
import com.calberio.authentication.domain.register.RegisterCredentialsUseCase
import com.calberio.authentication.ui.main.AuthenticationMainFragment
import com.calberio.core.util.Feature
import com.calberio.core.utilities.result.Result
import com.calberio.instantbase.touch
import com.calberio.repository.core.data.token.TokenRepository
import com.`is`.android.views.MainCalbeRio
import com.ncapdevi.fragnav.NavController
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.atomic.AtomicInteger

/**
 * The app as the user runs it: the Application (Koin graph up) and the launcher activity; the
 * account screens are opened the way the app opens them. Accounts that a test changes are made
 * for that test through the app's own registration, so the stand-in's demo account stays as it is.
 */
internal class AccountApp {
    val app = RuntimeEnvironment.getApplication()
    lateinit var controller: ActivityController<MainCalbeRio>
    lateinit var activity: MainCalbeRio
    /**
     * This property reads through the activity each time, so it is valid only after launch() has
     * set activity.
     */
    val nav: NavController get() = activity.navController

    fun launch(): AccountApp {
        // each test is a new start of the app: the legacy singleton holds the last start's Koin clients
        com.`is`.android.Contents::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the first screen exists before idle().
        controller = Robolectric.buildActivity(MainCalbeRio::class.java).setup()
        activity = controller.get()
        // Mixpanel's crash handler ends the JVM on a background thread's exception: record it instead
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> crashes += "${thread.name}: ${e.stackTraceToString()}" }
        idle()
        return this
    }

    /**
     * The list is synchronized because the handler adds to it from the failing thread while the
     * test thread reads it.
     */
    private val crashes = java.util.Collections.synchronizedList(mutableListOf<String>())

    /**
     * The function is inline and reified so that T is known at run time. The global container
     * exists only once the Application has started Koin.
     */
    inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /**
     * Runs the tasks already due on Robolectric's paused main looper. Tasks they post with a delay
     * stay queued.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [what] gives a value (the backend answers on its own threads). */
    fun <T> waitFor(description: String, timeoutMs: Long = 20_000, what: () -> T?): T {
        // With the default 20 000 ms and a 20 ms sleep per round, the loop polls up to about a
        // thousand times.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle()
            // The crash check comes before the condition, so a crash that left the screen
            // unchanged fails with its own cause rather than as a timeout.
            if (crashes.isNotEmpty()) fail("a background thread failed: ${crashes.first()}")
            // An exception from what, such as a view not yet inflated, counts as not ready. The
            // first non-null value ends the wait.
            runCatching(what).getOrNull()?.let { return it }
            Thread.sleep(20)
        }
        fail("timed out waiting for $description")
        // fail always throws, so this line is never reached. It only gives the function its result
        // type.
        throw IllegalStateException()
    }

    /**
     * The fragment's simple class name becomes the timeout message.
     */
    inline fun <reified T : Fragment> screen(): T = waitFor(T::class.java.simpleName) { nav.currentFragment as? T }

    /** The authentication entry, as the menu's login card and the login-required dialogs open it. */
    fun openAuthentication(): AuthenticationMainFragment {
        // The feature's class is created through its no-argument constructor and pushed onto the
        // app's navigation stack.
        nav.navigate(Feature.Authentication.getMainClass(app).java.newInstance() as Fragment)
        return screen()
    }

    /** A link tapped outside the app (in a mail): the activity the manifest names for it gets it. */
    fun openLink(link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // This first asserts that the manifest sends the browsable VIEW intent to the launcher
        // activity. A missing intent filter then fails here, not at a later screen check.
        assertEquals(MainCalbeRio::class.java.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        // newIntent hands the intent to the activity that is already running instead of creating
        // another one.
        controller.newIntent(intent)
        idle()
    }

    /** Back from another activity of the app (the vehicle screen, the community code): this one stops and starts again. */
    fun backFromAnotherActivity() {
        // These calls drive the lifecycle steps Android runs when the user comes back from another
        // activity, so onStop and onResume handling both run.
        controller.pause().stop().restart().resume()
        idle()
    }

    fun click(view: View) {
        // performClick calls the click listener directly, with no touch events. tap() goes through
        // the window instead.
        view.performClick()
        idle()
    }

    /** A finger's tap at the middle of [view], through the window as the screen dispatches it. */
    fun tap(view: View) {
        touch(view)
        idle()
    }

    fun text(view: TextView, value: String) {
        // setText fires text watchers synchronously; idle() then runs anything they posted.
        view.setText(value)
        idle()
    }

    fun string(id: Int): String = app.getString(id)

    /**
     * The property asks the token repository on each read and blocks the test thread until the
     * suspend call returns.
     */
    val signedIn: Boolean get() = runBlocking { koin<TokenRepository>().hasConnectedUser() }

    /** Signs in with the app's own login use case and loads the profile, as the login screen does. */
    fun signIn(username: String = DEMO, password: String = DEMO_PASSWORD) {
        runBlocking {
            // Any result other than Success fails the test here, so the test does not go on signed
            // out.
            assertTrue(koin<LoginUserUseCase>()(username, password, null) is Result.Success)
            // The profile loads after login, in the same order the login screen uses. Its result
            // is not checked.
            koin<GetRideSharingUserUseCase>()(true)
        }
    }

    /** A new account, made through the app's registration and signed in. */
    fun newAccount(): String {
        // The counter plus nanoTime keep addresses distinct within a run and across runs, so
        // registration does not hit an existing account. The third call in a run starts with
        // "user3-".
        val email = "user${COUNT.incrementAndGet()}-${System.nanoTime()}@calbe.example"
        runBlocking {
            // Only the email, the two names and NEW_PASSWORD are filled in; the other arguments go
            // as null.
            val created = koin<RegisterCredentialsUseCase>()(email, null, "Camille", "Durand", NEW_PASSWORD, null, null, null, null)
            // The message carries the result, so a refused registration shows why.
            assertTrue("registration refused: $created", created is Result.Success)
            koin<GetRideSharingUserUseCase>()(true)
        }
        return email
    }

    companion object {
        /**
         * DEMO serves both as signIn's username and as the text typed into the login screen's
         * email field.
         */
        const val DEMO = "demo"
        const val DEMO_EMAIL = "demo@calbe.example"
        const val DEMO_PASSWORD = "calbe-demo"
        const val NEW_PASSWORD = "calbe-2024"
        /**
         * One counter serves every instance in the JVM, so it keeps rising from test to test.
         */
        private val COUNT = AtomicInteger()
    }
}
