/*
 * Exposes the views of the stop point bottom-sheet item layout and holds the StopPoint shown in
 * it. Every inflate and bind method reaches ViewDataBinding's inflateInternal or bind with the
 * layout around_me_bottom_sheet_item_stop_point, using DataBindingUtil's default component unless
 * one is passed. setData is abstract so a concrete subclass stores the value and schedules the
 * binding pass, and getData only reads it.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.calberio.core.data.transport.ModeView;
import com.calberio.homearoundme.R;
import com.calberio.homearoundme.data.model.aroundme.list.proximity.StopPoint;

public abstract class AroundMeBottomSheetItemStopPointBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final View divider;

  @NonNull
  public final Barrier dividerBarrier;

  /**
   * The icon here is a ModeView, not an image view like the ride-sharing items, so code that sets
   * images directly does not apply.
   */
  @NonNull
  public final ModeView icon;

  @NonNull
  public final RecyclerView linesRecycler;

  @NonNull
  public final TextView title;

  /**
   * The bound stop point; it is null until setData runs, so getData may return null.
   */
  @Bindable
  protected StopPoint mData;

  /**
   * Only stores views already resolved by the subclass; _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected AroundMeBottomSheetItemStopPointBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardView, TextView distance, View divider,
      Barrier dividerBarrier, ModeView icon, RecyclerView linesRecycler, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.distance = distance;
    this.divider = divider;
    this.dividerBarrier = dividerBarrier;
    this.icon = icon;
    this.linesRecycler = linesRecycler;
    this.title = title;
  }

  /**
   * The value reaches the views only when the subclass's binding pass runs after this call.
   */
  public abstract void setData(@Nullable StopPoint data);

  @Nullable
  public StopPoint getData() {
    return mData;
  }

  @NonNull
  public static AroundMeBottomSheetItemStopPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil and defers to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemStopPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and returns the binding tied
    // to the inflated root.
    return ViewDataBinding.<AroundMeBottomSheetItemStopPointBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_stop_point, root, attachToRoot, component);
  }

  @NonNull
  public static AroundMeBottomSheetItemStopPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemStopPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means no parent layout params and no attachment; the caller adds
    // getRoot() itself.
    return ViewDataBinding.<AroundMeBottomSheetItemStopPointBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_stop_point, null, false, component);
  }

  public static AroundMeBottomSheetItemStopPointBinding bind(@NonNull View view) {
    // Binds an already inflated root view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AroundMeBottomSheetItemStopPointBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the ViewDataBinding returned by the lookup; a view from another layout fails this
    // cast.
    return (AroundMeBottomSheetItemStopPointBinding)bind(component, view, R.layout.around_me_bottom_sheet_item_stop_point);
  }
}
