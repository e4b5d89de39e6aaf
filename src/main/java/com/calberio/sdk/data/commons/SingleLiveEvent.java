package com.calberio.sdk.data.commons;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.calberio.log.Timber;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lifecycle-aware observable that sends only new updates after subscription, used for events like
 * navigation and Snackbar messages.
 * <p>
 * This avoids a common problem with events: on configuration change (like rotation) an update
 * can be emitted if the observer is active. This LiveData only calls the observable if there's an
 * explicit call to setValue() or call().
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    /**
     * Set by every setValue and cleared by the first wrapped observer that consumes it, which is
     * why only one observer receives each event.
     */
    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {

        if (hasActiveObservers()) {
            // The exception is created only to carry a stack trace into the log; registration
            // still goes ahead.
            Timber.w(new Exception("Multiple observers registered but only one will be notified of changes."));
        }

        // Observe the internal MutableLiveData
        super.observe(owner, t -> {
            // Atomic test-and-clear: a re-delivered value, such as after rotation, is dropped
            // because the flag is already false.
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @Override
    public void setValue(T t) {
        // Must be set before super.setValue, because super dispatches synchronously to observers
        // that check the flag.
        mPending.set(true);
        super.setValue(t);
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    public void call() {
        setValue(null);
    }
}
