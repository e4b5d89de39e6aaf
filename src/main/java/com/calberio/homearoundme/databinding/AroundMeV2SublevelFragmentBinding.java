/*
 * View binding for around_me_v2_sublevel_fragment, a ConstraintLayout root holding a RecyclerView
 * with id list. The inflate overloads build the view and pass its root to bind, which looks the
 * list up and returns the binding or throws.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.homearoundme.R;

public final class AroundMeV2SublevelFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  private AroundMeV2SublevelFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundMeV2SublevelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundMeV2SublevelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params; addView then attaches it and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.around_me_v2_sublevel_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundMeV2SublevelFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out to the throw with id still naming the missing
    // view, while success returns from inside.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new AroundMeV2SublevelFragmentBinding((ConstraintLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id, in the package:id/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
