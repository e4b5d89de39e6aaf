/*
 * Binds the profile tab layout, whose root is a LinearLayout, to a typed holder that exposes its
 * RtlViewPager child. Both inflate paths inflate the layout and pass the root to bind. bind looks
 * up the pager by ID and builds the holder, or throws with the resource name of the missing ID.
 */
package com.calberio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.authentication.R;
import com.calberio.core.utilities.fragment.RtlViewPager;

public final class UserProfileTabFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RtlViewPager pager;

  private UserProfileTabFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RtlViewPager pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation, so bind always gets the inflated layout root
    // rather than the parent; attaching is a separate step below.
    View root = inflater.inflate(R.layout.user_profile_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileTabFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the shared error path while id still
    // holds the ID that was being searched for.
    missingId: {
      id = R.id.pager;
      RtlViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is this layout's LinearLayout root.
      return new UserProfileTabFragmentBinding((LinearLayout) rootView, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
