/*
 * Base binding of detail_info_block_layout that callers use. It exposes the image, root layout,
 * title and value views and keeps the bound Default block in mData, read back with getData(). The
 * runtime's concrete class implements setData. The static inflate and bind overloads route through
 * their deprecated twins with the default component, which reach ViewDataBinding for this layout
 * id.
 */
package com.calberio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.R;
import com.calberio.core.ui.DetailViewInfo;

/**
 * Data binding for detail_info_block_layout: a detail block with its title, its value in the
 * block color and an optional tinted image.
 */
public abstract class DetailInfoBlockLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * The layout's root, mapped at index 0 like the binding's root view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * Changed only through setData; null until the first call.
   */
  @Bindable
  protected DetailViewInfo.InfoBlock.Default mData;

  /**
   * The subclass passes the four views in this order after mapping them from the layout.
   */
  protected DetailInfoBlockLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, LinearLayout rootLayout, TextView title, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.rootLayout = rootLayout;
    this.title = title;
    this.value = value;
  }

  public abstract void setData(@Nullable DetailViewInfo.InfoBlock.Default data);

  @Nullable
  public DetailViewInfo.InfoBlock.Default getData() {
    return mData;
  }

  @NonNull
  public static DetailInfoBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailInfoBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailInfoBlockLayoutBinding>inflateInternal(inflater, R.layout.detail_info_block_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DetailInfoBlockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailInfoBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DetailInfoBlockLayoutBinding>inflateInternal(inflater, R.layout.detail_info_block_layout, null, false, component);
  }

  @NonNull
  public static DetailInfoBlockLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailInfoBlockLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DetailInfoBlockLayoutBinding)bind(component, view, R.layout.detail_info_block_layout);
  }
}
