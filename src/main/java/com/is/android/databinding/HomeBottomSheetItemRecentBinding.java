/*
 * Declares the recent-place row's icon, container, more button and title, plus the Recent item it
 * shows, for code that inflates or wraps that layout. The views are fixed at construction, and the
 * concrete subclass implements setData and decides which views follow the item. The inflate
 * overloads all call inflateInternal with the recent layout, and the bind overloads wrap a view
 * that is already inflated; the shorter forms use the default DataBindingUtil component.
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
import com.is.android.R;
import com.is.android.views.home.bottomsheet.adapter.Recent;

/**
 * Recent place of the home sheet.
 */
public abstract class HomeBottomSheetItemRecentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final AppCompatImageButton more;

  @NonNull
  public final TextView title;

  @Bindable
  protected Recent mData;

  /**
   * The views arrive already located, in the order a subclass passes them, and are assigned as is.
   */
  protected HomeBottomSheetItemRecentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, ConstraintLayout itemContainer, AppCompatImageButton more, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.itemContainer = itemContainer;
    this.more = more;
    this.title = title;
  }

  public abstract void setData(@Nullable Recent data);

  @Nullable
  public Recent getData() {
    return mData;
  }

  @NonNull
  public static HomeBottomSheetItemRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, keeping the parent and
    // attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeBottomSheetItemRecentBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_recent, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBottomSheetItemRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the root gets no layout params from a container.
    return ViewDataBinding.<HomeBottomSheetItemRecentBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_recent, null, false, component);
  }

  public static HomeBottomSheetItemRecentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBottomSheetItemRecentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being the root of the recent layout.
    return (HomeBottomSheetItemRecentBinding)bind(component, view, R.layout.home_bottom_sheet_item_recent);
  }
}
