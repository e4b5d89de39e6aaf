/*
 * Binds the line_info_view layout by inflating it straight into a required parent and then binding
 * that parent, so the parent, not a view from the layout, becomes the root. bind finds the
 * LineIconViewV2 and the two ImageViews among the root's descendants and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconViewV2;

public final class LineInfoViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whichever view was passed to bind; after inflate it is the
   * parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LineIconViewV2 lineIconView;

  @NonNull
  public final ImageView schoolLine;

  @NonNull
  public final ImageView warningLine;

  private LineInfoViewBinding(@NonNull View rootView, @NonNull LineIconViewV2 lineIconView,
      @NonNull ImageView schoolLine, @NonNull ImageView warningLine) {
    this.rootView = rootView;
    this.lineIconView = lineIconView;
    this.schoolLine = schoolLine;
    this.warningLine = warningLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LineInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory: the layout's content is added to it and it then serves as the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent because parent is non-null; its
    // return value is unused since bind searches parent.
    inflater.inflate(R.layout.line_info_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LineInfoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.line_icon_view;
      LineIconViewV2 lineIconView = ViewBindings.findChildViewById(rootView, id);
      if (lineIconView == null) {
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

      // rootView is stored without a cast, so bind accepts any view type.
      return new LineInfoViewBinding(rootView, lineIconView, schoolLine, warningLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
