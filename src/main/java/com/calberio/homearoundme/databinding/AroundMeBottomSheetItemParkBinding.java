/*
 * Declares the typed view holder for the park list card. It has the same view fields as the
 * park-and-ride card but is bound to a Park, kept in mData. Every static inflate and bind overload
 * resolves to this one layout resource through the data binding library. The library returns the
 * concrete subclass, which fills the fields and implements setData. After inflating or binding,
 * callers call setData and the views update at the next rebind.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.R;
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Park;

public abstract class AroundMeBottomSheetItemParkBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView distance;

  @NonNull
  public final Barrier distanceBarrier;

  @NonNull
  public final View divider;

  @NonNull
  public final Barrier dividerBarrier;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView places;

  @NonNull
  public final TextView title;

  /**
   * Set only through setData; getData returns it unchanged, and the subclass reads it on each
   * rebind.
   */
  @Bindable
  protected Park mData;

  /**
   * The subclass locates the views in the inflated tree and passes them in exactly this parameter
   * order.
   */
  protected AroundMeBottomSheetItemParkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardView, TextView description, TextView distance,
      Barrier distanceBarrier, View divider, Barrier dividerBarrier, AppCompatImageView icon,
      TextView places, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.description = description;
    this.distance = distance;
    this.distanceBarrier = distanceBarrier;
    this.divider = divider;
    this.dividerBarrier = dividerBarrier;
    this.icon = icon;
    this.places = places;
    this.title = title;
  }

  public abstract void setData(@Nullable Park data);

  @Nullable
  public Park getData() {
    return mData;
  }

  /**
   * Default-component inflate; with attachToRoot false, the parent only provides layout
   * parameters.
   */
  @NonNull
  public static AroundMeBottomSheetItemParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AroundMeBottomSheetItemParkBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_park, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the card's layout attributes are not resolved against a container.
   */
  @NonNull
  public static AroundMeBottomSheetItemParkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AroundMeBottomSheetItemParkBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_park, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout using the default component; the
   * deprecated form takes an explicit component.
   */
  public static AroundMeBottomSheetItemParkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AroundMeBottomSheetItemParkBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AroundMeBottomSheetItemParkBinding)bind(component, view, R.layout.around_me_bottom_sheet_item_park);
  }
}
