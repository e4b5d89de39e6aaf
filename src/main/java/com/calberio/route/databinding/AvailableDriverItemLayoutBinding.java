/*
 * Holds typed references to the views of the available-driver list item and to the TaxiDriver
 * shown in it, on top of the data-binding base class. The static inflate overloads create
 * R.layout.available_driver_item_layout through inflateInternal, and bind wraps a view that has
 * already been inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). setItem is abstract, so a concrete subclass decides how a
 * new driver reaches the views, while getItem only returns the stored mItem.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.R;
import com.calberio.route.data.taxi.model.TaxiDriver;

public abstract class AvailableDriverItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton callButton;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final AppCompatTextView driverName;

  @NonNull
  public final AppCompatImageView icLocation;

  @NonNull
  public final AppCompatTextView taxiCompanyName;

  @NonNull
  public final AppCompatTextView taxiIcon;

  @NonNull
  public final AppCompatTextView taxiLocation;

  @Bindable
  protected TaxiDriver mItem;

  /**
   * Receives views the subclass has already located in the inflated tree; _localFieldCount is the
   * number of observed fields handed to the base class.
   */
  protected AvailableDriverItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton callButton, View dividerBottom, AppCompatTextView driverName,
      AppCompatImageView icLocation, AppCompatTextView taxiCompanyName, AppCompatTextView taxiIcon,
      AppCompatTextView taxiLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callButton = callButton;
    this.dividerBottom = dividerBottom;
    this.driverName = driverName;
    this.icLocation = icLocation;
    this.taxiCompanyName = taxiCompanyName;
    this.taxiIcon = taxiIcon;
    this.taxiLocation = taxiLocation;
  }

  public abstract void setItem(@Nullable TaxiDriver item);

  @Nullable
  public TaxiDriver getItem() {
    // Returns whatever setItem last stored; it is null before any driver has been set.
    return mItem;
  }

  @NonNull
  public static AvailableDriverItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, so callers need no component
    // of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvailableDriverItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type by the generic call; the layout id fixes which XML is
    // inflated.
    return ViewDataBinding.<AvailableDriverItemLayoutBinding>inflateInternal(inflater, R.layout.available_driver_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AvailableDriverItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvailableDriverItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the new view has no parent layout params and is not
    // added anywhere.
    return ViewDataBinding.<AvailableDriverItemLayoutBinding>inflateInternal(inflater, R.layout.available_driver_item_layout, null, false, component);
  }

  public static AvailableDriverItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvailableDriverItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from available_driver_item_layout; a view from
    // another layout yields a different binding type.
    return (AvailableDriverItemLayoutBinding)bind(component, view, R.layout.available_driver_item_layout);
  }
}
