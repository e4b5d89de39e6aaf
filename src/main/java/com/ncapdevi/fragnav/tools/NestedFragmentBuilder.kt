/*
 * Callers ask for each fragment through fragment(). It returns the fragment the manager already
 * holds under its class-and-container tag, or it queues a fragment in pending. build() then
 * replaces every queued container in one transaction and empties the queue. A cached fragment is
 * never queued again.
 */
package com.ncapdevi.fragnav.tools

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlin.reflect.KClass

/**
 * Collects fragments to place in containers of a (child) fragment manager and adds them in one
 * transaction on build(). With useCache, a fragment already added under the same tag (its class and
 * container) is reused instead of being created again.
 */
class NestedFragmentBuilder(
    private val fragmentManager: FragmentManager,
    private val commitNow: Boolean = false,
    private val useCache: Boolean = true
) {
    private val pending = mutableListOf<Triple<Int, Fragment, String>>()

    fun <T : Fragment> fragment(fragmentClass: KClass<T>, @IdRes containerId: Int): T {
        val tag = tagOf(fragmentClass, containerId)
        @Suppress("UNCHECKED_CAST")
        val cached = if (useCache) fragmentManager.findFragmentByTag(tag) as? T else null
        // Creating a new instance needs a no-argument constructor, found through reflection.
        // Reflection throws when there is none.
        return cached ?: fragmentClass.java.getDeclaredConstructor().newInstance().also { pending += Triple(containerId, it, tag) }
    }

    fun <T : Fragment> fragment(fragment: T, @IdRes containerId: Int): T {
        val tag = tagOf(fragment::class, containerId)
        @Suppress("UNCHECKED_CAST")
        val cached = if (useCache) fragmentManager.findFragmentByTag(tag) as? T else null
        // When the cache hits, the fragment passed in is dropped and the cached one is returned.
        return cached ?: fragment.also { pending += Triple(containerId, it, tag) }
    }

    fun build() {
        // An empty queue begins no transaction.
        if (pending.isEmpty()) return
        val transaction = fragmentManager.beginTransaction()
        pending.forEach { (containerId, fragment, tag) -> transaction.replace(containerId, fragment, tag) }
        pending.clear()
        // commit() runs the replacements later on the main thread, so the fragments are not
        // attached when build() returns. commitNow() attaches them before it returns.
        if (commitNow) transaction.commitNow() else transaction.commit()
    }

    /**
     * For example, class a.b.MapFragment in container 42 gives "a.b.MapFragment:42". The same
     * class in two containers therefore gets two cache entries.
     */
    private fun tagOf(fragmentClass: KClass<*>, containerId: Int) = "${fragmentClass.java.name}:$containerId"
}
