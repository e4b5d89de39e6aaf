/*
 * Fans each value set on this MutableLiveData out to every stored observer, keeping at most one
 * observer per LifecycleOwner in a concurrent map. Each new owner registers one forwarding
 * observer on the parent, and setValue raises a pending flag that the first forwarding call clears
 * while notifying the map. Owners leave the map on ON_DESTROY.
 */
package com.calberio.sdk.data.commons

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription to every
 * registered observer.
 */
class MultipleLiveEvent<T> : MutableLiveData<T?>() {
    private val pending = AtomicBoolean(false)
    private val observers: ConcurrentHashMap<LifecycleOwner, Observer<in T?>> =
        ConcurrentHashMap<LifecycleOwner, Observer<in T?>>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        // Observing again with a known owner only replaces its stored observer, and no second
        // forwarding observer is registered.
        val isNewOwner = observers.put(owner, observer) == null
        // Observe the internal MutableLiveData once per owner
        if (isNewOwner) {
            super.observe(owner, Observer<T?> { internalObserver.onChanged(it) })
            owner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
                if (event == Lifecycle.Event.ON_DESTROY) observers.remove(source)
            })
        }
    }

    override fun removeObservers(owner: LifecycleOwner) {
        synchronized(observers) {
            observers.remove(owner)
        }
        if (observers.isEmpty()) {
            super.removeObservers(owner)
        }
    }

    override fun removeObserver(observer: Observer<in T?>) {
        synchronized(observers) {
            // Keeps every entry whose observer differs, so an observer shared by several owners is
            // dropped for all of them.
            val copy = mutableMapOf<LifecycleOwner, Observer<in T?>>().apply {
                observers.forEach {
                    if (it.value != observer) {
                        this[it.key] = it.value
                    }
                }
            }
            observers.clear()
            observers.putAll(copy)
        }
        if (observers.isEmpty()) {
            super.removeObserver(observer)
        }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    @MainThread
    fun call() {
        value = null
    }

    private val internalObserver: Observer<T?> = Observer<T?> { function: T? ->
        if (pending.compareAndSet(true, false)) {
            for ((_, observer) in observers) {
                observer.onChanged(function)
            }
        }
    }
}
