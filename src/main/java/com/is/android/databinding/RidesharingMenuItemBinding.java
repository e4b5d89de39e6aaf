/*
 * Declares the binding contract for a rideshare menu row: five child views plus two bindable
 * variables, the item and the click listener. Subclasses supply the setters, which store the value
 * and schedule a rebind. The getters here return the last stored value. The static inflate and
 * bind overloads resolve to the ViewDataBinding helpers with the menu-item layout id, using the
 * default component when none is given.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;
import com.is.android.data.ridesharing.RidesharingItem;
import com.is.android.views.ridesharing.RidesharingItemListener;

/**
 * Fields are assigned once in the constructor. Subclasses read them when applying item data.
 */
public abstract class RidesharingMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivRidesharingImage;

  @NonNull
  public final AppCompatImageView ivRidesharingIndicator;

  @NonNull
  public final AppCompatTextView tvRidesharingNotification;

  @NonNull
  public final AppCompatTextView tvRidesharingTitle;

  @NonNull
  public final View viewSeparatorItem;

  /**
   * Read when a row is clicked, not during binding. The value is null until setListener is called.
   */
  @Bindable
  protected RidesharingItemListener mListener;

  /**
   * Supplies the image, title and notification count for the row. Null is accepted, and a null
   * item leaves every value at its zero default.
   */
  @Bindable
  protected RidesharingItem mItem;

  /**
   * The five views come from the subclass, which picks them out of the bindings array built from
   * the layout.
   */
  protected RidesharingMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivRidesharingImage, AppCompatImageView ivRidesharingIndicator,
      AppCompatTextView tvRidesharingNotification, AppCompatTextView tvRidesharingTitle,
      View viewSeparatorItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRidesharingImage = ivRidesharingImage;
    this.ivRidesharingIndicator = ivRidesharingIndicator;
    this.tvRidesharingNotification = tvRidesharingNotification;
    this.tvRidesharingTitle = tvRidesharingTitle;
    this.viewSeparatorItem = viewSeparatorItem;
  }

  /**
   * Implementations store the listener, mark it dirty, notify property observers and request a
   * rebind.
   */
  public abstract void setListener(@Nullable RidesharingItemListener listener);

  @Nullable
  public RidesharingItemListener getListener() {
    return mListener;
  }

  /**
   * Implementations store the item and request a rebind. The views update on the next
   * executeBindings pass, not immediately.
   */
  public abstract void setItem(@Nullable RidesharingItem item);

  @Nullable
  public RidesharingItem getItem() {
    return mItem;
  }

  @NonNull
  public static RidesharingMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RidesharingMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the menu-item layout and returns the binding the mapper builds for it. The row is
    // attached to root only when attachToRoot is true.
    return ViewDataBinding.<RidesharingMenuItemBinding>inflateInternal(inflater, R.layout.ridesharing_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static RidesharingMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RidesharingMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is always returned detached, for example for a list adapter that adds it itself.
    return ViewDataBinding.<RidesharingMenuItemBinding>inflateInternal(inflater, R.layout.ridesharing_menu_item, null, false, component);
  }

  public static RidesharingMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RidesharingMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view. The cast assumes the mapper maps this layout id to a subclass of
    // this type.
    return (RidesharingMenuItemBinding)bind(component, view, R.layout.ridesharing_menu_item);
  }
}
