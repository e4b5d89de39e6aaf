package com.google.mlkit.vision.common.internal;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

/**
 * Stand-in for ML Kit vision-common 16's detector supertype, which the served barcode API
 * (play-services-mlkit-barcode-scanning 16.1.4) extends but the served vision-common 17.3.0 no
 * longer holds. Only the members the scanners declare.
 */
public interface Detector<T> extends java.io.Closeable {
    Task<T> process(InputImage image);

    @Override
    void close();
}
