/*
 * View binding for around_me_v2_options_fragment, a LinearLayout root holding a RecyclerView with
 * id optionsList. The inflate overloads build the view and pass its root to bind, which looks the
 * list up and returns the binding or throws.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.homearoundme.R;

public final class AroundMeV2OptionsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView optionsList;

  private AroundMeV2OptionsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView optionsList) {
    this.rootView = rootView;
    this.optionsList = optionsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundMeV2OptionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundMeV2OptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the parent only supplies layout params; attaching is done with
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.around_me_v2_options_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundMeV2OptionsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out to the throw with id still naming the missing
    // view, while success returns from inside.
    missingId: {
      id = R.id.optionsList;
      RecyclerView optionsList = ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AroundMeV2OptionsFragmentBinding((LinearLayout) rootView, optionsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id, in the package:id/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
