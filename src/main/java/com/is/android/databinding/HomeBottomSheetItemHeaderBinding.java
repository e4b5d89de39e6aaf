/*
 * Declares the three views and the bindable Header of a home sheet card header, and leaves setData
 * and the binding pass to a subclass. The inflate overloads route to inflateInternal with this
 * layout, and the shorter forms supply DataBindingUtil's default component. bind casts the binding
 * that the library resolves for an inflated view.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calberio.core.feature.home.HomeItem.Header;
import com.is.android.R;

/**
 * Header of a home sheet card: its title, and an image over a decoration.
 */
public abstract class HomeBottomSheetItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  /**
   * A plain View, so it is given no image or text of its own.
   */
  @NonNull
  public final View imgBackground;

  @NonNull
  public final TextView title;

  /**
   * The last Header passed to setData, returned by getData; it is null before the first call, and
   * the subclass binds that as an empty title.
   */
  @Bindable
  protected Header mData;

  protected HomeBottomSheetItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView image, View imgBackground, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imgBackground = imgBackground;
    this.title = title;
  }

  public abstract void setData(@Nullable Header data);

  @Nullable
  public Header getData() {
    return mData;
  }

  @NonNull
  public static HomeBottomSheetItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot behaves as in LayoutInflater.inflate: true adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeBottomSheetItemHeaderBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBottomSheetItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeBottomSheetItemHeaderBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_header, null, false, component);
  }

  /**
   * The view must come from home_bottom_sheet_item_header for the cast in the overload below to
   * succeed.
   */
  public static HomeBottomSheetItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBottomSheetItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeBottomSheetItemHeaderBinding)bind(component, view, R.layout.home_bottom_sheet_item_header);
  }
}
