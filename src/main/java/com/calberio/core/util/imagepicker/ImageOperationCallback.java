/*
 * Receives the result of an image operation: the image, or the failure cause.
 */
package com.calberio.core.util.imagepicker;

public interface ImageOperationCallback<T> {

    void onSuccess(T image);

    void onFailure(Throwable throwable);

}
