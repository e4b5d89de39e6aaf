/*
 * Declares the typed holder for the clustered stop-point card: one final field per view, among
 * them a ModeView icon and a RecyclerView for lines, plus the bound ClusteredLineStopPoint in
 * mData. Its view fields match the stop-area card's, but the factories resolve the stop-point
 * layout. Inflate and bind go through ViewDataBinding, which returns the concrete subclass that
 * implements setData. getData returns whatever was last set, and null before the first call.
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
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ClusteredLineStopPoint;

public abstract class AroundMeBottomSheetItemLineStopPointBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final View divider;

  @NonNull
  public final Barrier dividerBarrier;

  @NonNull
  public final ModeView icon;

  @NonNull
  public final RecyclerView linesRecycler;

  @NonNull
  public final TextView title;

  @Bindable
  protected ClusteredLineStopPoint mData;

  /**
   * Only the concrete binding calls this. The views arrive in parameter order and are stored
   * without further checks.
   */
  protected AroundMeBottomSheetItemLineStopPointBinding(Object _bindingComponent, View _root,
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

  public abstract void setData(@Nullable ClusteredLineStopPoint data);

  @Nullable
  public ClusteredLineStopPoint getData() {
    return mData;
  }

  /**
   * Supplies the app's default binding component to the four-argument overload.
   */
  @NonNull
  public static AroundMeBottomSheetItemLineStopPointBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemLineStopPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AroundMeBottomSheetItemLineStopPointBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_line_stop_point, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout parameters are applied to the card's root.
   */
  @NonNull
  public static AroundMeBottomSheetItemLineStopPointBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemLineStopPointBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AroundMeBottomSheetItemLineStopPointBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_line_stop_point, null, false, component);
  }

  /**
   * Expects the root view of the stop-point layout; a view from another layout does not yield this
   * type.
   */
  public static AroundMeBottomSheetItemLineStopPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AroundMeBottomSheetItemLineStopPointBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AroundMeBottomSheetItemLineStopPointBinding)bind(component, view, R.layout.around_me_bottom_sheet_item_line_stop_point);
  }
}
