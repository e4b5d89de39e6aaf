package com.calberio.core.util.imagepicker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.calberio.core.R;
import com.is.android.helper.PermissionsHelper;
import com.calberio.log.Timber;
import com.is.android.sharedextensions.ToastKt;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Picker helper is used to select an image to upload
 * <p>
 * It is important to use the {@link ImagePickerHelper#handleRequestPermissionResult(Activity, int, String[], int[])} and {@link
 * ImagePickerHelper#getBitmapFromResult(Context, int, int, Intent, ImageOperationCallback)} methods for Fragment
 * <p>
 * It is important to use the {@link ImagePickerHelper#handleRequestPermissionResult(Activity, int, String[], int[])} and {@link
 * ImagePickerHelper#getBitmapFromResult(Context, int, int, Intent, ImageOperationCallback)} methods for Activity
 * <p>
 */
public class ImagePickerHelper<T> implements Parcelable {

    private static final String FILENAME_PATTERN = "yyyyMMddHHmmss";
    private static final String FILE_EXTENSION = ".png";
    private static final String PROVIDER_SUFFIX = ".provider";
    private static final int TARGET_WIDTH = 500;

    public static final int SRC_GALLERY = 0;
    public static final int SRC_CAMERA = 1;
    public static final String IMAGE_PICKER_HELPER = "com.calberio.core.util.ImagePickerHelper";

    private static final int REQUEST_PERMISSION_CAMERA = 0;
    /**
     * Kept apart from REQUEST_PERMISSION_CAMERA (0) so settings results are not taken for the
     * permission request.
     */
    private static final int REQUEST_CODE_APP_SETTINGS = 0b10000;
    private static final int REQUEST_CHECK_SETTINGS = 0b10001;

    private Uri tmpImageFileUri;
    private List<Integer> sourceTypes;

    private ImagePickerHelperInterface mListener;
    private ImageProcessor<T> imageProcessor;

    /**
     * Instantiates a new Image picker helper with default SRC =
     *
     * @link {@link ImagePickerHelper#SRC_CAMERA} and {@link ImagePickerHelper#SRC_GALLERY}
     */
    public ImagePickerHelper(@NonNull ImagePickerHelperInterface listener) {
        // A mutable list, so callers of this constructor get gallery first, then camera.
        this(new ArrayList<>(Arrays.asList(SRC_GALLERY, SRC_CAMERA)), listener,false);
    }

    /**
     * Instantiates a new Image picker helper.
     *
     * @param sourceTypes the source types allowed in {@link ImagePickerHelper#SRC_CAMERA} and/or {@link ImagePickerHelper#SRC_GALLERY}
     */
    public ImagePickerHelper(List<Integer> sourceTypes,
                             @NonNull ImagePickerHelperInterface listener, boolean loadRawImage) {
        this.sourceTypes = sourceTypes;
        this.mListener = listener;
        this.imageProcessor = new ImageProcessor<>(loadRawImage);
    }

    /**
     * Read order must match writeToParcel: Uri, source list, processor. The listener is not
     * parcelled and is null after restore, so no intents are launched until it is set again.
     */
    private ImagePickerHelper(Parcel in) {
        sourceTypes = new ArrayList<>();
        tmpImageFileUri = in.readParcelable(Uri.class.getClassLoader());
        in.readList(sourceTypes, null);
        imageProcessor = in.readParcelable(ImageProcessor.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(tmpImageFileUri, flags);
        dest.writeList(sourceTypes);
        dest.writeParcelable(imageProcessor, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Show dialog.
     *
     * @param fragment the fragment
     * @param callback the callback called upon success or failure
     */
    public void show(Fragment fragment, ImageOperationCallback<T> callback) {
        ArrayList<ItemPickerDialogFragment.Item> itemPickerDialogClassArrayList = buildItems(fragment.getContext());
        // The chosen item's int value is its source type, as set in buildItems.
        ItemPickerDialogFragment dialog = ItemPickerDialogFragment.newInstance(fragment, fragment.getString(R.string.pick_user_photo), itemPickerDialogClassArrayList, -1, (dialogFragment, item, position) -> openSource(item.getIntValue(), fragment.getContext(), callback));
        try {
            // Showing can throw, for example after the state is saved; the error is logged and no
            // dialog appears.
            dialog.show(fragment.getParentFragmentManager(), "ItemPicker");
        } catch (Exception e) {
            Timber.w(e);
        }
    }

    /**
     * Show dialog.
     *
     * @param activity the calling activity
     * @param callback the callback called upon success or failure
     */
    public void show(FragmentActivity activity, ImageOperationCallback<T> callback) {
        ArrayList<ItemPickerDialogFragment.Item> itemPickerDialogClassArrayList = buildItems(activity);
        ItemPickerDialogFragment dialog = ItemPickerDialogFragment.newInstance(activity.getString(R.string.pick_user_photo), itemPickerDialogClassArrayList, -1, (fragment, item, position) -> openSource(item.getIntValue(), activity, callback));
        if (activity.getSupportFragmentManager() != null) {
            dialog.show(activity.getSupportFragmentManager(), "ItemPicker");
        }
    }

    private ArrayList<ItemPickerDialogFragment.Item> buildItems(Context context) {
        ArrayList<ItemPickerDialogFragment.Item> itemPickerDialogClassArrayList = new ArrayList<>();
        // Unknown source types are skipped, so the dialog may be empty.
        for (Integer sourceType : sourceTypes) {
            switch (sourceType) {
                case SRC_CAMERA:
                    itemPickerDialogClassArrayList.add(new ItemPickerDialogFragment.Item(context.getString(R.string.from_camera), sourceType));
                    break;
                case SRC_GALLERY:
                    itemPickerDialogClassArrayList.add(new ItemPickerDialogFragment.Item(context.getString(R.string.from_gallery), sourceType));
                    break;
                default:
            }
        }
        return itemPickerDialogClassArrayList;
    }

    private void openSource(Integer sourcetype, Context context, ImageOperationCallback<T> callback) {
        switch (sourcetype) {
            case SRC_CAMERA:
                openCamera(context);
                break;
            case SRC_GALLERY:
                openGallery(context);
                break;
            default:
        }
    }

    /**
     * Open the gallery pick image activity
     *
     * @param context the context
     */
    @SuppressLint("IntentReset")
    public void openGallery(Context context) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        if (mListener != null) {
            mListener.openSourceForResult(Intent.createChooser(intent, context.getString(R.string.from_gallery)), SRC_GALLERY);
        }
    }

    /**
     * Open the camera to take a photo
     *
     * @param context the context
     */
    public void openCamera(Context context) {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            if (mListener != null) {
                mListener.requestPermission(android.Manifest.permission.CAMERA, REQUEST_PERMISSION_CAMERA);
            }
        } else {
            // Cleared first so a stale Uri is not reused if creating the file fails.
            tmpImageFileUri = null;
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                // App-specific external storage; it may be unavailable, in which case nothing is
                // launched and no callback fires.
                File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (storageDir != null) {
                    try {
                        photoFile = createImageFile(storageDir);
                        // The authority is the package name plus ".provider"; it must match the
                        // FileProvider declared for the app.
                        tmpImageFileUri = FileProvider.getUriForFile(context, context.getPackageName() + PROVIDER_SUFFIX, photoFile);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, tmpImageFileUri);

                        // The Uri goes in as ClipData too, so the grant flags reach the camera app
                        // for the output Uri.
                        takePictureIntent.setClipData(new ClipData(photoFile.getName(), new String[]{"image/" + FILE_EXTENSION}, new ClipData.Item(tmpImageFileUri)));
                        takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                        if (mListener != null) {
                            mListener.openSourceForResult(takePictureIntent, SRC_CAMERA);
                        }
                    } catch (RuntimeException e) {
                        Timber.w(e);
                    }
                }
            } else {
                ToastKt.toast(context, "No available application to take a picture.");
            }
        }
    }

    private static File createImageFile(File storageDir) {
        // The name has second precision, so two photos in the same second share a file.
        String imageName = new SimpleDateFormat(FILENAME_PATTERN, Locale.getDefault()).format(new Date()) + FILE_EXTENSION;
        return new File(storageDir, imageName);
    }

    /**
     * Get bitmap from activity result, delivered to the callback.
     *
     * @param requestCode the request code
     * @param resultCode  the result code
     * @param intent      the intent
     * @param callback    the callback called upon success or failure
     */
    public void getBitmapFromResult(Context context, int requestCode, int resultCode, Intent intent, ImageOperationCallback<T> callback) {
        // Request codes are the source types passed to openSourceForResult, not the permission
        // codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SRC_GALLERY:
                    // A gallery result with a null intent calls neither onSuccess nor onFailure.
                    if (intent != null) {
                        imageProcessor.processImage(context, intent.getData(), TARGET_WIDTH, 100, callback);
                    }
                    break;
                case SRC_CAMERA:
                    // Depends on tmpImageFileUri from openCamera; this is why it is parcelled
                    // across recreation.
                    imageProcessor.processImage(context, tmpImageFileUri, TARGET_WIDTH, 100, callback);
                    break;
                default:
                    callback.onFailure(null);
            }
        } else {
            callback.onFailure(null);
        }
    }

    /**
     * Handle request permission result.
     *
     * @param activity     the activity
     * @param requestCode  the request code
     * @param permissions  the permissions
     * @param grantResults the grant results
     */
    public void handleRequestPermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // An interrupted or cancelled request delivers empty arrays; there is nothing to handle.
        if (grantResults.length == 0) {
            return;
        }
        if (requestCode == REQUEST_PERMISSION_CAMERA && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera(activity);
        } else {
            // No rationale to show after a denial usually means "don't ask again", so the user is
            // sent to app settings.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.CAMERA)) {
                // Is SHOW GRANTED => GO TO SETTINGS
                PermissionsHelper.showRationale(activity, android.Manifest.permission.CAMERA, REQUEST_CODE_APP_SETTINGS, activity.getString(R.string.request_manual_camera_settings), true, (dialogInterface, i) -> {
                });
            } else if (android.Manifest.permission.CAMERA.equals(permissions[0])) {
                // Is NOT SHOWN GRANTED => GO TO PERMISSION POP UP
                PermissionsHelper.showRationale(activity, android.Manifest.permission.CAMERA, REQUEST_CHECK_SETTINGS, activity.getString(R.string.request_manual_camera_settings), (dialog, which) -> {});
            } else {
                ToastKt.toast(activity, activity.getString(R.string.error_photo_camera_impossible));
            }
        }
    }

    @SuppressWarnings("unused")
    @IntDef({SRC_GALLERY, SRC_CAMERA})
    @Retention(RetentionPolicy.SOURCE)
    private @interface SourceType {
    }

    public interface ImagePickerHelperInterface {
        void requestPermission(String permissionName, int permission);

        void openSourceForResult(Intent chooser, int forResult);
    }

    public static final Parcelable.Creator<ImagePickerHelper> CREATOR = new Parcelable.Creator<ImagePickerHelper>() {
        @Override
        public ImagePickerHelper createFromParcel(Parcel source) {
            return new ImagePickerHelper<>(source);
        }

        @Override
        public ImagePickerHelper[] newArray(int size) {
            return new ImagePickerHelper[size];
        }
    };
}
