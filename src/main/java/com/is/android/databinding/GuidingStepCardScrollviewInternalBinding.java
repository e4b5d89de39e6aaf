/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent. inflate adds the
 * layout's content to that parent and then binds the parent itself, so getRoot returns the parent
 * rather than a view created by the layout. bind looks up a header spacer, a card and a constraint
 * layout by id beneath the given root. If any of them is absent, it fails with a
 * NullPointerException naming the first id it cannot find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.is.android.R;

import java.util.Objects;

public final class GuidingStepCardScrollviewInternalBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; when reached through inflate it is the parent, not a view
   * created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout guidingStepInternalDumbHeaderSpace;

  @NonNull
  public final CardView guidingStepInternalLayoutCardRoot;

  @NonNull
  public final ConstraintLayout guidingStepInternalParentLayout;

  private GuidingStepCardScrollviewInternalBinding(@NonNull View rootView,
      @NonNull LinearLayout guidingStepInternalDumbHeaderSpace,
      @NonNull CardView guidingStepInternalLayoutCardRoot,
      @NonNull ConstraintLayout guidingStepInternalParentLayout) {
    this.rootView = rootView;
    this.guidingStepInternalDumbHeaderSpace = guidingStepInternalDumbHeaderSpace;
    this.guidingStepInternalLayoutCardRoot = guidingStepInternalLayoutCardRoot;
    this.guidingStepInternalParentLayout = guidingStepInternalParentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidingStepCardScrollviewInternalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout is inflated into it and it becomes the bound
    // root; a null parent fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag the inflated content is added to parent, so the ids
    // are searched for under parent.
    inflater.inflate(R.layout.guiding_step_card_scrollview_internal, parent);
    return bind(parent);
  }

  @NonNull
  public static GuidingStepCardScrollviewInternalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id holding
    // the first missing view's id for the error below.
    missingId: {
      id = R.id.guidingStepInternalDumbHeaderSpace;
      LinearLayout guidingStepInternalDumbHeaderSpace = ViewBindings.findChildViewById(rootView, id);
      if (guidingStepInternalDumbHeaderSpace == null) {
        break missingId;
      }

      id = R.id.guidingStepInternalLayoutCardRoot;
      CardView guidingStepInternalLayoutCardRoot = ViewBindings.findChildViewById(rootView, id);
      if (guidingStepInternalLayoutCardRoot == null) {
        break missingId;
      }

      id = R.id.guidingStepInternalParentLayout;
      ConstraintLayout guidingStepInternalParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidingStepInternalParentLayout == null) {
        break missingId;
      }

      return new GuidingStepCardScrollviewInternalBinding((View) rootView,
          guidingStepInternalDumbHeaderSpace, guidingStepInternalLayoutCardRoot,
          guidingStepInternalParentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
