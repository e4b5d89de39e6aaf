/*
 * Binds the two required TextViews of the splash_error_dialog layout under a LinearLayout root.
 * Either inflate overload builds the tree and passes it to bind. bind looks up both views in a
 * fixed order and returns a holder with no null fields, or throws naming the first id it could not
 * find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class SplashErrorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind, which checks both views first, is the only way to build an instance.
   */
  private SplashErrorDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorMessage, @NonNull TextView title) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams, and attaching happens manually below. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.splash_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashErrorDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // error_message is checked before title. If it is missing, the lookup stops there and reports
    // R.id.error_message even if title is also absent.
    missingId: {
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SplashErrorDialogBinding((LinearLayout) rootView, errorMessage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
