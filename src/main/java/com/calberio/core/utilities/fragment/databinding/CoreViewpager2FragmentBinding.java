/*
 * View binding for a FrameLayout root holding a ViewPager2. inflate creates the view without
 * attaching it, adds it to the parent only when asked, then calls bind. bind finds the pager by id
 * and builds the binding, or throws an error naming the missing id.
 */
package com.calberio.core.utilities.fragment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calberio.core.utilities.fragment.R;

/**
 * Holds the views of core_viewpager2_fragment: the pager of the tabs.
 */
public final class CoreViewpager2FragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  private CoreViewpager2FragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreViewpager2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreViewpager2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, with the parent's layout params, and adds the root in one place
    // below.
    View root = inflater.inflate(R.layout.core_viewpager2_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreViewpager2FragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root throws
      // ClassCastException.
      return new CoreViewpager2FragmentBinding((FrameLayout) rootView, pager);
    }
    // getResourceName turns the id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
