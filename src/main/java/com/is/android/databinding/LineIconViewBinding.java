/*
 * Binds the line_icon_view layout, a RelativeLayout root holding a LinearLayout container and two
 * ImageViews, to typed fields. Both inflate overloads delegate to bind after inflating. bind finds
 * line_view_container, school_line and warning_line in that order and throws a
 * NullPointerException naming the first id that is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class LineIconViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lineViewContainer;

  @NonNull
  public final ImageView schoolLine;

  @NonNull
  public final ImageView warningLine;

  private LineIconViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lineViewContainer, @NonNull ImageView schoolLine,
      @NonNull ImageView warningLine) {
    this.rootView = rootView;
    this.lineViewContainer = lineViewContainer;
    this.schoolLine = schoolLine;
    this.warningLine = warningLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; the later addView attaches when attachToParent is true
    // and fails if parent is null.
    View root = inflater.inflate(R.layout.line_icon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineIconViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump to the shared error path with id still set to
    // the view it was searching for.
    missingId: {
      id = R.id.line_view_container;
      LinearLayout lineViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineViewContainer == null) {
        break missingId;
      }

      id = R.id.school_line;
      ImageView schoolLine = ViewBindings.findChildViewById(rootView, id);
      if (schoolLine == null) {
        break missingId;
      }

      id = R.id.warning_line;
      ImageView warningLine = ViewBindings.findChildViewById(rootView, id);
      if (warningLine == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a RelativeLayout or the
      // cast throws.
      return new LineIconViewBinding((RelativeLayout) rootView, lineViewContainer, schoolLine,
          warningLine);
    }
    // For example, a layout lacking warning_line reaches here with id equal to R.id.warning_line,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
