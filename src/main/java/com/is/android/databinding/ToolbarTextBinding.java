/*
 * Binds the toolbar_text layout, whose root is a Toolbar containing a title TextView. bind finds
 * ToolbarTitle by id and uses the root itself as the toolbar field, so toolbar and getRoot() are
 * one object.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class ToolbarTextBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView ToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarTextBinding(@NonNull Toolbar rootView, @NonNull TextView ToolbarTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ToolbarTitle = ToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup. If ToolbarTitle is absent, id still holds its value and the code
      // below reports it by resource name.
      id = R.id.ToolbarTitle;
      TextView ToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (ToolbarTitle == null) {
        break missingId;
      }

      // Cast only after the title was found, so a missing title is reported before a wrong root
      // type would throw ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarTextBinding((Toolbar) rootView, ToolbarTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
