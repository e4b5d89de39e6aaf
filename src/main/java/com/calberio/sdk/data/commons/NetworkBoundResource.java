/*
 * Wraps one network call as a LiveData stream of Resource states that starts at loading. The
 * constructor starts the fetch: preProcessResource runs on the disk executor, then wsCall runs on
 * the main thread and its LiveData is attached to the shared result as a one-shot source. The
 * first reply becomes success or error, with onFetchFailed and processResponse as subclass hooks,
 * and callers read everything through asLiveData.
 */
package com.calberio.sdk.data.commons;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.calberio.sdk.managers.network.ApiResponse;
import com.calberio.sdk.managers.network.ISApiError;
import com.calberio.sdk.tools.AppExecutors;

import java.util.Objects;

/**
 * A generic class that can provide a resource backed by the network.
 *
 * @param <T> the Api response object type
 */
public abstract class NetworkBoundResource<T> {

    private final AppExecutors appExecutors;

    private final MediatorLiveData<Resource<T>> result = new MediatorLiveData<>();

    public NetworkBoundResource(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
        // LiveData.setValue asserts the main thread, so a resource must be constructed on the main
        // thread or this line throws.
        result.setValue(Resource.loading(null));
        fetchFromNetwork();
    }

    private void setValue(Resource<T> newValue) {
        // Skips a Resource equal to the current one by Objects.equals, so observers are not
        // notified twice with the same state.
        if (!Objects.equals(result.getValue(), newValue)) {
            result.setValue(newValue);
        }
    }

    private void fetchFromNetwork() {

        appExecutors.diskIO().execute(() -> {

            preProcessResource(result);

            appExecutors.mainThread().execute(() -> {
                        LiveData<ApiResponse<T>> apiResponse = wsCall();

                        result.addSource(apiResponse, response -> {
                            // Removed on the first emission so a later value from the same call
                            // LiveData cannot replace the outcome.
                            result.removeSource(apiResponse);

                            if (response != null) {
                                // processResponse also runs for failed replies, so the error
                                // Resource can still carry whatever body the subclass derives.
                                final T _response = processResponse(response);
                                if (response.isSuccessful()) {
                                    appExecutors.mainThread().execute(() -> setValue(Resource.success(_response)));
                                } else {
                                    onFetchFailed();
                                    setValue(Resource.error(response.error, _response));
                                }
                            } else {
                                onFetchFailed();
                                // A null ApiResponse is reported as a made-up 500 server_error
                                // with no data.
                                setValue(Resource.error(new ISApiError(500, "server_error", "Server error"), null));
                            }

                        });
                    }

            );
        });
    }

    public LiveData<Resource<T>> asLiveData() {
        return result;
    }

    protected void onFetchFailed() {
    }

    // modify the result data before fetching from network
    protected void preProcessResource(LiveData<Resource<T>> resourceLiveData) {
    }

    protected T processResponse(ApiResponse<T> response) {
        return response.body;
    }

    // Called to create the API call.
    protected abstract LiveData<ApiResponse<T>> wsCall();

}
