/*
 * Binds the communities_join_fragment layout to typed fields: a RelativeLayout root, a recycler, a
 * MultiStateView, a title TextView and its container. inflate inflates without attaching, adds the
 * root to the parent only when asked, and hands it to bind. bind checks the four ids in a fixed
 * order and throws NullPointerException naming the first one it cannot find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.kennyc.view.MultiStateView;

public final class CommunitiesJoinFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView communitiesRecycler;

  @NonNull
  public final MultiStateView multiStatesContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContainer;

  private CommunitiesJoinFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView communitiesRecycler, @NonNull MultiStateView multiStatesContainer,
      @NonNull TextView title, @NonNull RelativeLayout titleContainer) {
    // Fields are assigned once here and, being final, cannot be swapped later for other views.
    this.rootView = rootView;
    this.communitiesRecycler = communitiesRecycler;
    this.multiStatesContainer = multiStatesContainer;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitiesJoinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters from a parent are applied during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitiesJoinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's own root, which bind needs.
    // Attaching to the parent is done by hand afterwards.
    View root = inflater.inflate(R.layout.communities_join_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitiesJoinFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each break leaves this block with id set to the failed lookup. Reaching the return means all
    // four views were found.
    missingId: {
      // Checked first, so if several views are missing the exception names communities_recycler.
      id = R.id.communities_recycler;
      RecyclerView communitiesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (communitiesRecycler == null) {
        break missingId;
      }

      id = R.id.multi_states_container;
      MultiStateView multiStatesContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiStatesContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if the layout's root is
      // another type.
      return new CommunitiesJoinFragmentBinding((RelativeLayout) rootView, communitiesRecycler,
          multiStatesContainer, title, titleContainer);
    }
    // Converts the numeric id into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
