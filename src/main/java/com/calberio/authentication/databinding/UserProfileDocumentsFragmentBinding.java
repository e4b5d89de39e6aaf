/*
 * View binding for the documents screen: it finds the list and the loader by id under a
 * FrameLayout root and keeps them as final fields. inflate creates the layout and hands its root
 * to bind. bind looks up each required view in turn and fails as soon as one is absent, naming the
 * missing id's resource.
 */
package com.calberio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calberio.authentication.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * The documents screen: the list of the user's identity proof and IBAN, and the loader shown while they are fetched.
 */
public final class UserProfileDocumentsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ProgressBar loader;

  private UserProfileDocumentsFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recycler, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileDocumentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileDocumentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, so the returned root is the layout's own
    // FrameLayout; attaching is done by hand below.
    View root = inflater.inflate(R.layout.user_profile_documents_fragment, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileDocumentsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the block with id still holding the view that was missing.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; any other root type throws ClassCastException.
      return new UserProfileDocumentsFragmentBinding((FrameLayout) rootView, recycler, loader);
    }
    // Turns the numeric id into its resource name, for example
    // com.calberio.authentication:id/loader, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
