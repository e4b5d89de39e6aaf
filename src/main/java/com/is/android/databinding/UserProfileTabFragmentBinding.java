/*
 * Binds the user_profile_tab_fragment layout, whose LinearLayout root must contain an RtlViewPager
 * with id pager; inflate builds the tree and passes its root to bind, which either returns the
 * binding or throws.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calberio.core.utilities.fragment.RtlViewPager;
import com.is.android.R;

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
    // No parent is given, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here; a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.user_profile_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileTabFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.pager;
      RtlViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new UserProfileTabFragmentBinding((LinearLayout) rootView, pager);
    }
    // Reached only when the pager lookup failed, so the message always names the pager id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
