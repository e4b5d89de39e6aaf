/*
 * Declares the typed holder for the stop-area card: a field per view, including a ModeView icon
 * and a RecyclerView for lines, plus the bound StopArea in mData. The inflate and bind factories
 * resolve the stop-area layout and delegate to ViewDataBinding. ViewDataBinding returns the
 * concrete subclass, which fills the fields and implements setData. Callers inflate or bind, then
 * call setData; getData returns the last value set, and null before that.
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
import com.calberio.homearoundme.data.model.aroundme.list.proximity.StopArea;

public abstract class AroundMeBottomSheetItemLineStopAreaBinding extends ViewDataBinding {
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
  protected StopArea mData;

  /**
   * Called by the concrete binding with the views it located. The parameter order fixes which
   * located view lands in which field.
   */
  protected AroundMeBottomSheetItemLineStopAreaBinding(Object _bindingComponent, View _root,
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

  public abstract void setData(@Nullable StopArea data);

  @Nullable
  public StopArea getData() {
    return mData;
  }

  /**
   * Delegates with the app's default binding component.
   */
  @NonNull
  public static AroundMeBottomSheetItemLineStopAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemLineStopAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AroundMeBottomSheetItemLineStopAreaBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_line_stop_area, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflater does not apply parent layout parameters to the card's root view.
   */
  @NonNull
  public static AroundMeBottomSheetItemLineStopAreaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemLineStopAreaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AroundMeBottomSheetItemLineStopAreaBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_line_stop_area, null, false, component);
  }

  /**
   * The view must be the root of the stop-area layout for the cast to the returned type to hold.
   */
  public static AroundMeBottomSheetItemLineStopAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AroundMeBottomSheetItemLineStopAreaBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AroundMeBottomSheetItemLineStopAreaBinding)bind(component, view, R.layout.around_me_bottom_sheet_item_line_stop_area);
  }
}
