/*
 * Binds the line_disruption_fragment layout, whose root is a ScrollView, to typed references so
 * callers reach its LineDisruptionLayout without their own findViewById calls. Both inflate
 * overloads end in bind, which can also be called on a view inflated elsewhere. bind looks the
 * child up by id and throws a NullPointerException naming the missing id when it is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.views.disruptions.LineDisruptionLayout;

public final class LineDisruptionFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LineDisruptionLayout lineDisruptionView;

  private LineDisruptionFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LineDisruptionLayout lineDisruptionView) {
    this.rootView = rootView;
    this.lineDisruptionView = lineDisruptionView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LineDisruptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineDisruptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout params; attaching is a
    // separate addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.line_disruption_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineDisruptionFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id before searching, so breaking out of this block leaves id holding
    // the missing view's id for the message below.
    missingId: {
      id = R.id.line_disruption_view;
      LineDisruptionLayout lineDisruptionView = ViewBindings.findChildViewById(rootView, id);
      if (lineDisruptionView == null) {
        break missingId;
      }

      return new LineDisruptionFragmentBinding((ScrollView) rootView, lineDisruptionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
