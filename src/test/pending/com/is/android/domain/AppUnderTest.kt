package com.`is`.android.domain

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.calberio.sdk.data.commons.Resource
import com.calberio.sdk.data.commons.Status
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app as a user starts it: the Application with its Koin graph (pointed at the backend
 * stand-in by the test's BackendRule) and the manifest's launcher activity.
 */
internal object AppUnderTest {

    fun launch(): FragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        return (Robolectric.buildActivity(cls, intent).setup().get() as FragmentActivity).also { idle() }
    }

    inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [condition] holds, giving background work a few seconds. */
    fun idleUntil(timeoutMs: Long = 5_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        idle()
        return condition()
    }

    /** Observes a repository LiveData (which only works while observed) until it settles. */
    fun <T> LiveData<Resource<T>>.await(): Resource<T> {
        var last: Resource<T>? = null
        val observer = Observer<Resource<T>> { last = it }
        observeForever(observer)
        try {
            check(idleUntil { last != null && last!!.status != Status.LOADING }) { "still loading: $last" }
            return last!!
        } finally {
            removeObserver(observer)
        }
    }
}
