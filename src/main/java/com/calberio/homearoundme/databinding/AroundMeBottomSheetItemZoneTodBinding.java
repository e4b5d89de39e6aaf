/*
 * Declares the four views of the on-demand zone row and its TodZone variable. It offers inflate
 * and bind entry points that all resolve to the zone layout. Those without a component use
 * DataBindingUtil's default component, and the deprecated ones pass a given component through.
 * setData is left to a subclass, and getData returns whatever mData holds.
 */
package com.calberio.homearoundme.databinding;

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
import com.calberio.homearoundme.R;
import com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.TodZone;
import com.google.android.material.card.MaterialCardView;

/**
 * On-demand transport zone row of around me.
 */
public abstract class AroundMeBottomSheetItemZoneTodBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  @Bindable
  protected TodZone mData;

  protected AroundMeBottomSheetItemZoneTodBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardView, TextView description, AppCompatImageView icon, TextView title) {
    // The count of observed fields is forwarded as given; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is set once here and never changes for the binding's life.
    this.cardView = cardView;
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  public abstract void setData(@Nullable TodZone data);

  @Nullable
  public TodZone getData() {
    // Null until a zone has been set, or after null was set.
    return mData;
  }

  @NonNull
  public static AroundMeBottomSheetItemZoneTodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; whether the row joins root follows attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemZoneTodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation reaches the data-binding library through this one layout id.
    return ViewDataBinding.<AroundMeBottomSheetItemZoneTodBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_zone_tod, root, attachToRoot, component);
  }

  @NonNull
  public static AroundMeBottomSheetItemZoneTodBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemZoneTodBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Never attached, as no parent is given.
    return ViewDataBinding.<AroundMeBottomSheetItemZoneTodBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_zone_tod, null, false, component);
  }

  public static AroundMeBottomSheetItemZoneTodBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AroundMeBottomSheetItemZoneTodBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for this layout is cast to this type.
    return (AroundMeBottomSheetItemZoneTodBinding)bind(component, view, R.layout.around_me_bottom_sheet_item_zone_tod);
  }
}
