package com.calberio.sdk.data.commons;

import androidx.lifecycle.LiveData;

/**
 * A LiveData class that holds a fixed value (null by default).
 */
public class AbsentLiveData<T> extends LiveData<T> {
    private AbsentLiveData() {
        // postValue defers delivery to the main thread, so an observer that attaches right after
        // construction still receives the null value.
        postValue(null);
    }

    private AbsentLiveData(T value) {
        postValue(value);
    }

    public static <T> LiveData<T> create() {
        return new AbsentLiveData<>();
    }

    /**
     * Any value works, including null, which makes this equivalent to create().
     */
    @SuppressWarnings("WeakerAccess")
    public static <T> LiveData<T> create(T value) {
        return new AbsentLiveData<>(value);
    }
}
