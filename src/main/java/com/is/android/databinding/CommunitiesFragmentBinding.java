/*
 * Binds the communities_fragment layout to typed fields: a RelativeLayout root, six child views,
 * and the binding of an included title layout. inflate always inflates without attaching and adds
 * the root to the parent afterwards only if asked, then passes the root to bind. bind looks up
 * each required id in a fixed order. At the first missing view it breaks out of a labelled block,
 * resolves that id to its resource name and throws NullPointerException. On success every field is
 * set once and never changes.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;
import com.is.android.components.view.BorderedButtonView;
import com.kennyc.view.MultiStateView;

public final class CommunitiesFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same RelativeLayout that bind
   * received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button alreadyMember;

  @NonNull
  public final RelativeLayout alreadyMemberContainer;

  @NonNull
  public final RecyclerView communitiesRecycler;

  @NonNull
  public final MultiStateView multiStatesContainer;

  @NonNull
  public final BorderedButtonView submitCommunityButton;

  @NonNull
  public final RelativeLayout submitContainer;

  /**
   * A nested binding for the included layout, built by TitleRegistrationStepsBinding.bind, not
   * stored as a plain view.
   */
  @NonNull
  public final TitleRegistrationStepsBinding titleLayout;

  private CommunitiesFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button alreadyMember, @NonNull RelativeLayout alreadyMemberContainer,
      @NonNull RecyclerView communitiesRecycler, @NonNull MultiStateView multiStatesContainer,
      @NonNull BorderedButtonView submitCommunityButton,
      @NonNull RelativeLayout submitContainer, @NonNull TitleRegistrationStepsBinding titleLayout) {
    this.rootView = rootView;
    this.alreadyMember = alreadyMember;
    this.alreadyMemberContainer = alreadyMemberContainer;
    this.communitiesRecycler = communitiesRecycler;
    this.multiStatesContainer = multiStatesContainer;
    this.submitCommunityButton = submitCommunityButton;
    this.submitContainer = submitContainer;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitiesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout has no parent layout parameters until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitiesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The inflated view is therefore this layout's own root and
    // not the parent, which bind needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.communities_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root goes through the same id checks whether it was inflated here or passed in from
    // elsewhere.
    return bind(root);
  }

  @NonNull
  public static CommunitiesFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The success path returns from inside this block. Each break jumps past the return to the
    // throw below, with id still holding the failed lookup.
    missingId: {
      // Lookup order decides what is reported. If alreadyMember and title_layout are both missing,
      // only alreadyMember appears in the exception.
      id = R.id.alreadyMember;
      Button alreadyMember = ViewBindings.findChildViewById(rootView, id);
      if (alreadyMember == null) {
        break missingId;
      }

      id = R.id.alreadyMemberContainer;
      RelativeLayout alreadyMemberContainer = ViewBindings.findChildViewById(rootView, id);
      if (alreadyMemberContainer == null) {
        break missingId;
      }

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

      id = R.id.submit_community_button;
      BorderedButtonView submitCommunityButton = ViewBindings.findChildViewById(rootView, id);
      if (submitCommunityButton == null) {
        break missingId;
      }

      id = R.id.submit_container;
      RelativeLayout submitContainer = ViewBindings.findChildViewById(rootView, id);
      if (submitContainer == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Found as a plain View and then wrapped by its own binding. That binding checks its own
      // children and can throw for an id inside the included layout.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      TitleRegistrationStepsBinding binding_titleLayout = TitleRegistrationStepsBinding.bind(titleLayout);

      // The root is cast to RelativeLayout, so a view whose root is another type fails here with
      // ClassCastException.
      return new CommunitiesFragmentBinding((RelativeLayout) rootView, alreadyMember,
          alreadyMemberContainer, communitiesRecycler, multiStatesContainer, submitCommunityButton,
          submitContainer, binding_titleLayout);
    }
    // getResourceName turns the numeric id back into its package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
