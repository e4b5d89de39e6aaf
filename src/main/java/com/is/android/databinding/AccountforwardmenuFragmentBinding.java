/*
 * Binds the accountforwardmenu_fragment layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up each required child by ID and returns a binding holding
 * the ConstraintLayout root with its recycler, status bar background and watermark. A missing
 * child stops the lookups and ends in an exception naming that ID.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

public final class AccountforwardmenuFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView menuRecycler;

  @NonNull
  public final View statusBarBackground;

  @NonNull
  public final AppCompatImageView watermark;

  private AccountforwardmenuFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView menuRecycler, @NonNull View statusBarBackground,
      @NonNull AppCompatImageView watermark) {
    this.rootView = rootView;
    this.menuRecycler = menuRecycler;
    this.statusBarBackground = statusBarBackground;
    this.watermark = watermark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountforwardmenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountforwardmenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params; attaching is
    // done by hand below, and parent must be non-null when attachToParent is true or addView
    // throws.
    View root = inflater.inflate(R.layout.accountforwardmenu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountforwardmenuFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return with id still holding the ID
    // that was not found; lookups run in order, so only the first missing view is reported.
    missingId: {
      id = R.id.menuRecycler;
      RecyclerView menuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (menuRecycler == null) {
        break missingId;
      }

      id = R.id.statusBarBackground;
      View statusBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBackground == null) {
        break missingId;
      }

      id = R.id.watermark;
      AppCompatImageView watermark = ViewBindings.findChildViewById(rootView, id);
      if (watermark == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new AccountforwardmenuFragmentBinding((ConstraintLayout) rootView, menuRecycler,
          statusBarBackground, watermark);
    }
    // getResourceName turns the numeric ID back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
