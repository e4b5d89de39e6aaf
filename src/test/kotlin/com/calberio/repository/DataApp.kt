/*
 * Starts the launcher activity for repository tests and offers ways to wait on the running app.
 * launch clears a static instance field, builds the activity, installs an uncaught-exception
 * handler that records crashes, and drains the main looper. waitFor polls the looper, fails at
 * once on any recorded crash, and returns the first non-null value. call runs a suspend block on
 * the IO dispatcher and waits through waitFor, so the main looper keeps turning meanwhile.
 */
package com.calberio.repository

import android.os.Looper
import com.`is`.android.views.MainCalbeRio
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.Assert.fail
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The app as the user starts it (Application, Koin graph, launcher activity), so the data layer's
 * repositories are the ones its screens get.
 */
internal class DataApp {
    /**
     * Synchronized because background threads append to it while the test thread reads it.
     */
    private val crashes = java.util.Collections.synchronizedList(mutableListOf<String>())

    fun launch(): DataApp {
        // each test is a new start of the app: the legacy singleton holds the last start's Koin clients
        com.`is`.android.Contents::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        Robolectric.buildActivity(MainCalbeRio::class.java).setup()
        // Mixpanel's crash handler would end the JVM on a background thread's exception: record it instead
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> crashes += "${thread.name}: ${e.stackTraceToString()}" }
        idle()
        return this
    }

    inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs [block] off the main thread while the app's main looper keeps running: a store's fresh() joins a fetch the
     * app's start may still have in flight, which finishes on the main thread (a runBlocking there would wait forever).
     */
    @OptIn(ExperimentalCoroutinesApi::class, kotlinx.coroutines.DelicateCoroutinesApi::class)
    fun <T> call(block: suspend () -> T): T {
        val job = kotlinx.coroutines.GlobalScope.async(kotlinx.coroutines.Dispatchers.IO) { block() }
        // isCompleted is true on failure too; getCompleted then rethrows the block's exception
        // into the test.
        return waitFor("the call") { job.takeIf { it.isCompleted } }.getCompleted()
    }

    /** Runs the app until [what] gives a value (the backend answers on its own threads). */
    fun <T> waitFor(description: String, timeoutMs: Long = 20_000, what: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle()
            if (crashes.isNotEmpty()) fail("a background thread failed: ${crashes.first()}")
            // An exception thrown by what counts as "not yet" and polling continues.
            runCatching(what).getOrNull()?.let { return it }
            Thread.sleep(20)
        }
        fail("timed out waiting for $description")
        // fail always throws, so this line is never reached; it only ends the function with a type
        // that fits T.
        throw IllegalStateException()
    }
}
