/*
 * Declares the data binding for the bottom_sheet_menu_item layout, with an ImageView, a
 * MaterialCardView and two bindable variables: data, a BottomSheetMenuItem, and title, a String.
 * The setters are abstract, so a concrete subclass built by ViewDataBinding from the layout id
 * stores the values and updates the views. The getters return whatever was last set, or null
 * before that. Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.calberio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.calberio.core.R;
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem;

public abstract class BottomSheetMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final MaterialCardView rootView;

  /**
   * Last value passed to setData; null until set.
   */
  @Bindable
  protected BottomSheetMenuItem mData;

  /**
   * Last value passed to setTitle; null until set.
   */
  @Bindable
  protected String mTitle;

  /**
   * The subclass supplies the found views and the count of observable fields it tracks.
   */
  protected BottomSheetMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView3, MaterialCardView rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
    this.rootView = rootView;
  }

  /**
   * Implementations store the item and schedule a rebind; null is accepted.
   */
  public abstract void setData(@Nullable BottomSheetMenuItem data);

  @Nullable
  public BottomSheetMenuItem getData() {
    return mData;
  }

  /**
   * Implementations store the title and schedule a rebind; null is accepted.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * root serves as the parent for layout parameters, and the layout is attached to it only when
   * attachToRoot is true.
   */
  @NonNull
  public static BottomSheetMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal uses the layout id to choose and build the concrete binding class.
    return ViewDataBinding.<BottomSheetMenuItemBinding>inflateInternal(inflater, R.layout.bottom_sheet_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent without attaching returns a detached root that has no layout parameters from a
    // parent.
    return ViewDataBinding.<BottomSheetMenuItemBinding>inflateInternal(inflater, R.layout.bottom_sheet_menu_item, null, false, component);
  }

  /**
   * view must be the root of an inflated bottom_sheet_menu_item layout.
   */
  @NonNull
  public static BottomSheetMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding class the library picks for this layout id being a subtype of
    // this one.
    return (BottomSheetMenuItemBinding)bind(component, view, R.layout.bottom_sheet_menu_item);
  }
}
