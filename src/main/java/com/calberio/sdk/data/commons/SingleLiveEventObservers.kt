package com.calberio.sdk.data.commons

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.HashMap

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 * <p>
 * This LiveData only calls an observer if there's an explicit call to setValue().
 * <p>
 * Each observer is tracked separately by its hash code and is notified once per value set.
 */
class SingleLiveEventObservers<T> : MutableLiveData<T?>() {
    private val liveDataToObserve: LiveData<T?>
    /**
     * Keyed by observer hash code, so two observers with equal hash codes share one pending flag.
     */
    private val pendingMap: MutableMap<Int, Boolean>

    init {
        val liveData = MediatorLiveData<T?>()
        // the mediator observes this LiveData and forwards every value set on it
        liveData.addSource(this) { value: T? -> liveData.setValue(value) }
        liveDataToObserve = liveData
        pendingMap = HashMap()
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        // Starts false so a newly registered observer does not receive the value already held.
        pendingMap[observer.hashCode()] = false
        liveDataToObserve.observe(owner, Observer { t: T? ->
            if (pendingMap[observer.hashCode()] == true) {
                observer.onChanged(t)
                // Cleared after delivery so lifecycle redelivery of the same value is ignored.
                pendingMap[observer.hashCode()] = false
            }
        })
    }

    /**
     * Marks every registered observer as pending before setting the value;
     * see [MutableLiveData.setValue]
     */
    @MainThread
    override fun setValue(value: T?) {
        val clone: MutableMap<Int, Boolean> = HashMap()
        // Only observers already registered are flagged; the copy avoids changing the map while
        // iterating it.
        for ((key) in pendingMap) {
            clone[key] = true
        }
        pendingMap.putAll(clone)
        // Flags must be set before this call, because the mediator dispatches synchronously on the
        // main thread.
        super.setValue(value)
    }
}
