/*
 * Declares the data binding for the useful_link_item_list layout, which shows one useful link as a
 * title, a description and a more-info button, with a bindable UsefulLink item. The concrete
 * subclass supplies setItem and pushes the item into the views. Every inflate and bind overload
 * goes through ViewDataBinding with this layout's resource ID; the overloads without a component
 * pass DataBindingUtil's default component.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;
import com.is.android.data.usefullinks.model.UsefulLink;

/**
 * Abstract because the data writes are done by the concrete binding class that the framework
 * creates for this layout.
 */
public abstract class UsefulLinkItemListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView description;

  /**
   * Held so callers can attach a click listener; no data expression writes to it.
   */
  @NonNull
  public final MaterialButton moreInfoAction;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Current link, written by the subclass's setItem; getItem returns null until an item is set.
   */
  @Bindable
  protected UsefulLink mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass watches for changes.
   */
  protected UsefulLinkItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView description, MaterialButton moreInfoAction, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.moreInfoAction = moreInfoAction;
    this.title = title;
  }

  public abstract void setItem(@Nullable UsefulLink item);

  @Nullable
  public UsefulLink getItem() {
    return mItem;
  }

  @NonNull
  public static UsefulLinkItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UsefulLinkItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the framework maps to this
    // layout ID, cast to this type.
    return ViewDataBinding.<UsefulLinkItemListBinding>inflateInternal(inflater, R.layout.useful_link_item_list, root, attachToRoot, component);
  }

  @NonNull
  public static UsefulLinkItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UsefulLinkItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<UsefulLinkItemListBinding>inflateInternal(inflater, R.layout.useful_link_item_list, null, false, component);
  }

  public static UsefulLinkItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UsefulLinkItemListBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the framework for the binding of a view already inflated from this layout; a view from
    // another layout would not yield this type and fails the cast.
    return (UsefulLinkItemListBinding)bind(component, view, R.layout.useful_link_item_list);
  }
}
