/*
 * Decodes a picked image URI into an image for a callback. processImage rejects a null URI,
 * records the quality, callback and URI, parses the content once through ExifInterface, and then
 * hands Coil a request whose ImagePickerTarget receives the callback, quality and URI, so the
 * result arrives asynchronously. Only the loadRawImage flag is written to a parcel.
 */
package com.calberio.core.util.imagepicker;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.exifinterface.media.ExifInterface;

import coil.Coil;
import coil.request.ImageRequest;

import com.calberio.log.Timber;
import com.calberio.sdk.tools.AppExecutors;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ImageProcessor<T> implements Parcelable {

    private Uri imageUri;
    private ImageOperationCallback<T> callback;
    private AppExecutors executors;
    private boolean loadRawImage;
    private int quality;

    ImageProcessor(boolean loadRawImage) {
        this.loadRawImage = loadRawImage;
        executors = AppExecutors.getInstance();
    }

    /**
     * A null URI fails at once with a null cause; otherwise decoding uses software bitmaps, since
     * hardware ones are turned off, and is bounded by scaledDimension.
     */
    void processImage(Context context, Uri uri, int scaledDimension, int quality, ImageOperationCallback<T> callback) {
        if (uri == null) {
            callback.onFailure(null);
            return;
        }
        this.quality = quality;
        this.callback = callback;
        this.imageUri = uri;
        // Check the image orientation
        try {
            ExifInterface imageOriented;
            // The stream is closed by try-with-resources before the orientation is read from the
            // parsed EXIF data.
            try (InputStream input = context.getContentResolver().openInputStream(imageUri)) {
                imageOriented = new ExifInterface(input);
            }
            imageOriented.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        } catch (FileNotFoundException e) {
            Timber.e(e);
        } catch (IOException e) {
            Timber.e(e);
            if (callback != null) {
                callback.onFailure(e);
            }
            return;
        }

        // Load the bitmap with Coil
        Coil.enqueue(
                new ImageRequest.Builder(context)
                        .allowHardware(false)
                        .data(uri)
                        .size(scaledDimension)
                        .target(new ImagePickerTarget(callback, quality, uri))
                        .build()
        );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes one byte, 1 for true, which the parcel constructor reads back; the URI, callback
        // and quality are not carried.
        dest.writeByte((byte) (loadRawImage ? 1 : 0));
    }

    private ImageProcessor(Parcel in) {
        this.loadRawImage = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ImageProcessor> CREATOR = new Parcelable.Creator<ImageProcessor>() {
        @Override
        public ImageProcessor createFromParcel(Parcel source) {
            return new ImageProcessor<>(source);
        }

        @Override
        public ImageProcessor[] newArray(int size) {
            return new ImageProcessor[size];
        }
    };
}
