/*
 * Declares the views of the place row and its bindable data field; the data-binding runtime
 * creates the concrete binding, which for this layout is SearchItemPlaceBindingImpl, chosen by
 * DataBinderMapperImpl from the root's tag. Every inflate and bind form passes through
 * ViewDataBinding with R.layout.search_item_place, and the forms without a component use
 * DataBindingUtil's default one. Callers set the place through setData and read it back through
 * getData.
 */
package com.calberio.search.databinding;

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

import com.calberio.search.R;
import com.calberio.search.data.place.model.SearchItem;

/**
 * Binding for R.layout.search_item_place: the row's views and its one bindable variable, data,
 * whose modes the subclass lays out in the modes row.
 */
public abstract class SearchItemPlaceBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout modes;

  @NonNull
  public final ImageView more;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass's setData; getData returns it as set, and it is null before the first
   * call.
   */
  @Bindable
  protected SearchItem.Place mData;

  protected SearchItemPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, ImageView icon, LinearLayout modes, ImageView more,
      LinearLayout rootView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.icon = icon;
    this.modes = modes;
    this.more = more;
    this.rootView = rootView;
    this.title = title;
  }

  /**
   * Implementations store the place and schedule a rebind; setVariable with BR.data also ends up
   * here.
   */
  public abstract void setData(@Nullable SearchItem.Place data);

  @Nullable
  public SearchItem.Place getData() {
    return mData;
  }

  @NonNull
  public static SearchItemPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. If you are using this method in your code, replace Object with
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SearchItemPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding through the registered mappers,
    // so the object returned is the generated subclass.
    return ViewDataBinding.<SearchItemPlaceBinding>inflateInternal(inflater, R.layout.search_item_place, root, attachToRoot, component);
  }

  @NonNull
  public static SearchItemPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. If you are using this method in your code, replace Object with
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SearchItemPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchItemPlaceBinding>inflateInternal(inflater, R.layout.search_item_place, null, false, component);
  }

  /**
   * Takes a view already inflated from search_item_place; its root must carry that layout's
   * binding tag.
   */
  public static SearchItemPlaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. If you are using this method in your code, replace Object with
   * DataBindingComponent.
   */
  @Deprecated
  public static SearchItemPlaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the mapper entry, and DataBinderMapperImpl checks the view's tag
    // before building the binding; a wrong tag throws IllegalArgumentException.
    return (SearchItemPlaceBinding)bind(component, view, R.layout.search_item_place);
  }
}
