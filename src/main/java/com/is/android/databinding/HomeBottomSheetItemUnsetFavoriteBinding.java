/*
 * Connects the layout home_bottom_sheet_item_unset_favorite to typed view fields and one
 * UnsetFavorite variable. The static inflate overloads build the views from the layout, while the
 * bind overloads wrap a view that is already inflated; either way the returned object is a
 * concrete subclass that implements setData. Each view is a final public field set once in the
 * constructor. The bound item lives in mData and is read back through getData.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;
import com.is.android.views.home.bottomsheet.adapter.UnsetFavorite;

public abstract class HomeBottomSheetItemUnsetFavoriteBinding extends ViewDataBinding {
  /**
   * The button's content description is rebuilt from the item's resolved title each time bindings
   * run.
   */
  @NonNull
  public final MaterialButton add;

  /**
   * Receives the item's icon resource id through a binding adapter.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView;

  /**
   * The layout root, whose content description comes from the item's accessibility description.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  /**
   * Shows the title string resolved from the item's title resource id.
   */
  @NonNull
  public final TextView itemHomeFavoriteFrom;

  @Bindable
  protected UnsetFavorite mData;

  /**
   * The subclass supplies the views already mapped from the layout, and _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected HomeBottomSheetItemUnsetFavoriteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton add, AppCompatImageView appCompatImageView,
      ConstraintLayout itemContainer, TextView itemHomeFavoriteFrom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.appCompatImageView = appCompatImageView;
    this.itemContainer = itemContainer;
    this.itemHomeFavoriteFrom = itemHomeFavoriteFrom;
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind, so the views change only
   * on the next binding pass and not on this call.
   */
  public abstract void setData(@Nullable UnsetFavorite data);

  @Nullable
  public UnsetFavorite getData() {
    return mData;
  }

  @NonNull
  public static HomeBottomSheetItemUnsetFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemUnsetFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is the parent used for inflation, and attachToRoot decides whether the new view is
    // also added to it, as with LayoutInflater.
    return ViewDataBinding.<HomeBottomSheetItemUnsetFavoriteBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_unset_favorite, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBottomSheetItemUnsetFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemUnsetFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the new root view is returned detached and gets no
    // layout params from any parent.
    return ViewDataBinding.<HomeBottomSheetItemUnsetFavoriteBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_unset_favorite, null, false, component);
  }

  public static HomeBottomSheetItemUnsetFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBottomSheetItemUnsetFavoriteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view is the root of home_bottom_sheet_item_unset_favorite,
    // because the lookup is keyed on that layout id.
    return (HomeBottomSheetItemUnsetFavoriteBinding)bind(component, view, R.layout.home_bottom_sheet_item_unset_favorite);
  }
}
