/*
 * Declares the views and the bindable Info of the home sheet's information card, and leaves
 * setData and the binding pass to a subclass. Callers build it through one of four inflate
 * overloads or attach it to an inflated view with bind. All of them go through the library with
 * the home_bottom_sheet_item_info layout, and the non-deprecated forms take DataBindingUtil's
 * default component.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.is.android.R;
import com.is.android.views.home.bottomsheet.adapter.Info;

/**
 * Information card of the home sheet: title, icon, description and an optional button.
 */
public abstract class HomeBottomSheetItemInfoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final AppCompatImageButton more;

  @NonNull
  public final TextView title;

  /**
   * Holds the last Info given to setData; getData returns it, and it is null before any call.
   */
  @Bindable
  protected Info mData;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. The six
   * views are passed in already resolved, in alphabetical parameter order.
   */
  protected HomeBottomSheetItemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton button, TextView description, AppCompatImageView icon, ConstraintLayout itemContainer, AppCompatImageButton more, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.description = description;
    this.icon = icon;
    this.itemContainer = itemContainer;
    this.more = more;
    this.title = title;
  }

  public abstract void setData(@Nullable Info data);

  @Nullable
  public Info getData() {
    return mData;
  }

  @NonNull
  public static HomeBottomSheetItemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates home_bottom_sheet_item_info; with attachToRoot true the tree is added to root, and
    // with false root only supplies layout params.
    return ViewDataBinding.<HomeBottomSheetItemInfoBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_info, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBottomSheetItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return ViewDataBinding.<HomeBottomSheetItemInfoBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_info, null, false, component);
  }

  public static HomeBottomSheetItemInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBottomSheetItemInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the library returns for view; the view should be an inflated info
    // card for the cast to hold.
    return (HomeBottomSheetItemInfoBinding)bind(component, view, R.layout.home_bottom_sheet_item_info);
  }
}
