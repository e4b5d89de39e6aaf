/*
 * Base binding of detail_info_block_fullwidth that callers use. It holds the title view and keeps
 * the bound FullWidth block in mData, read back with getData(); the runtime's concrete class
 * implements setData. The static inflate and bind overloads without a component pass the default
 * component to their deprecated twins, which create the binding through ViewDataBinding for this
 * layout id.
 */
package com.calberio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.R;
import com.calberio.core.ui.DetailViewInfo;

/**
 * Data binding for detail_info_block_fullwidth: a detail block whose title takes a whole row.
 */
public abstract class DetailInfoBlockFullwidthBinding extends ViewDataBinding {
  /**
   * The title view, handed over by the subclass from the views it mapped.
   */
  @NonNull
  public final TextView title;

  /**
   * Written only by setData in the concrete class; it is null until set and after a null is set.
   */
  @Bindable
  protected DetailViewInfo.InfoBlock.FullWidth mData;

  protected DetailInfoBlockFullwidthBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * The concrete class stores the block, marks it dirty and requests a rebind, so the view changes
   * on the next binding pass.
   */
  public abstract void setData(@Nullable DetailViewInfo.InfoBlock.FullWidth data);

  @Nullable
  public DetailViewInfo.InfoBlock.FullWidth getData() {
    return mData;
  }

  @NonNull
  public static DetailInfoBlockFullwidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailInfoBlockFullwidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailInfoBlockFullwidthBinding>inflateInternal(inflater, R.layout.detail_info_block_fullwidth, root, attachToRoot, component);
  }

  @NonNull
  public static DetailInfoBlockFullwidthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailInfoBlockFullwidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DetailInfoBlockFullwidthBinding>inflateInternal(inflater, R.layout.detail_info_block_fullwidth, null, false, component);
  }

  @NonNull
  public static DetailInfoBlockFullwidthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailInfoBlockFullwidthBinding bind(@NonNull View view, @Nullable Object component) {
    return (DetailInfoBlockFullwidthBinding)bind(component, view, R.layout.detail_info_block_fullwidth);
  }
}
