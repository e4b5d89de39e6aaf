/*
 * Gives typed access to the user_navigation_fragment layout, whose RelativeLayout root holds one
 * included layout. bind finds the included view by ID and wraps it in a nested
 * UserNavigationItemBinding, so callers reach its children through userNavigationView. The inflate
 * overloads inflate without attaching, add the root to the parent when asked, and then call bind.
 * A missing included view ends in a NullPointerException naming its ID.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class UserNavigationFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding, not a view: the children of the included layout are reached through it.
   */
  @NonNull
  public final UserNavigationItemBinding userNavigationView;

  private UserNavigationFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull UserNavigationItemBinding userNavigationView) {
    this.rootView = rootView;
    this.userNavigationView = userNavigationView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserNavigationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserNavigationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.user_navigation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserNavigationFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.user_navigation_view;
      // Looked up as a plain View because its type is set by the included layout; its children are
      // resolved by the nested bind call, not here.
      View userNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (userNavigationView == null) {
        break missingId;
      }
      UserNavigationItemBinding binding_userNavigationView = UserNavigationItemBinding.bind(userNavigationView);

      return new UserNavigationFragmentBinding((RelativeLayout) rootView, binding_userNavigationView
          );
    }
    // Reached only when the included view is absent; the message gives the full resource name of
    // its ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
