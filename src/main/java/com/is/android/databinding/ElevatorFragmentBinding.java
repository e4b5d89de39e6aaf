/*
 * Binds the elevator fragment layout: a FrameLayout root holding a RecyclerView list, a
 * ProgressBar and a TextView for the elevator API status. bind looks the three up in order and
 * throws on the first missing one, naming it. The inflate overloads inflate without attaching and
 * pass the view to bind.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class ElevatorFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up under the platform id android.R.id.list, not an id from the app's own R class.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textElevatorApiStatus;

  private ElevatorFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list,
      @NonNull ProgressBar progressBar, @NonNull TextView textElevatorApiStatus) {
    this.rootView = rootView;
    this.list = list;
    this.progressBar = progressBar;
    this.textElevatorApiStatus = textElevatorApiStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElevatorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElevatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.elevator_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElevatorFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Because this id comes from the framework, getResourceName below would report it in the
      // android package, as android:id/list.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Reached only when the list was found, so a failure here means the list exists but the
      // progress bar does not.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_elevator_api_status;
      TextView textElevatorApiStatus = ViewBindings.findChildViewById(rootView, id);
      if (textElevatorApiStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ElevatorFragmentBinding((FrameLayout) rootView, list, progressBar,
          textElevatorApiStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
