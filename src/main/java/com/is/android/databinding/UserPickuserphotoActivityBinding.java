/*
 * Binds the user_pickuserphoto_activity layout: a RelativeLayout root holding a camera preview, an
 * overlay of type UserPhotoCircleFrameLayout, three image buttons and a nested toolbar. The
 * inflate overloads inflate the layout and pass the root to bind. bind resolves each child by ID
 * in order and fails on the first one missing. The toolbar is held as its own ToolbarBinding
 * rather than as a view, so its inner views are reached through that object.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.user.profile.camera.UserPhotoCircleFrameLayout;

public final class UserPickuserphotoActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UserPhotoCircleFrameLayout cameraOverlay;

  @NonNull
  public final FrameLayout cameraPreview;

  @NonNull
  public final ImageButton selectPicture;

  @NonNull
  public final ImageButton switchCamera;

  @NonNull
  public final ImageButton takePicture;

  /**
   * Binding for the included toolbar layout, built in bind from the view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private UserPickuserphotoActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull UserPhotoCircleFrameLayout cameraOverlay, @NonNull FrameLayout cameraPreview,
      @NonNull ImageButton selectPicture, @NonNull ImageButton switchCamera,
      @NonNull ImageButton takePicture, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.cameraOverlay = cameraOverlay;
    this.cameraPreview = cameraPreview;
    this.selectPicture = selectPicture;
    this.switchCamera = switchCamera;
    this.takePicture = takePicture;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPickuserphotoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPickuserphotoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.user_pickuserphoto_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPickuserphotoActivityBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id at the ID just searched and breaks to the throw, whose message
    // names that ID through getResourceName.
    missingId: {
      id = R.id.camera_overlay;
      UserPhotoCircleFrameLayout cameraOverlay =
          (UserPhotoCircleFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cameraOverlay == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      FrameLayout cameraPreview = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.selectPicture;
      ImageButton selectPicture = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (selectPicture == null) {
        break missingId;
      }

      id = R.id.switchCamera;
      ImageButton switchCamera = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.takePicture;
      ImageButton takePicture = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (takePicture == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only its ID is checked here. Its children are resolved
      // by ToolbarBinding.bind on the next step, which runs only after the five earlier lookups
      // succeed.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new UserPickuserphotoActivityBinding((RelativeLayout) rootView, cameraOverlay,
          cameraPreview, selectPicture, switchCamera, takePicture, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
