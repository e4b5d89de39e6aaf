/*
 * Callback for a data load: ready, failed with an exception, or empty.
 */
package com.is.android.data.local;

public interface ManagerInterface {

    void onDataReady();

    void onDataError( Exception error);

    void onDataEmpty();
}
