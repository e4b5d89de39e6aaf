/*
 * Abstract data-binding class for the layout
 * around_me_detail_bottom_sheet_item_ridesharing_station_lines, which shows one transport line as
 * an icon plus a title. Callers get an instance from the static inflate or bind factories, which
 * all go through ViewDataBinding with this layout's resource id and return the concrete subclass.
 * They then pass a Transport.Line to setLine, and the subclass writes that line's fields into the
 * views. The three public view fields are set once in the constructor and never reassigned.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.homearoundme.R;
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport;

public abstract class AroundMeDetailBottomSheetItemRidesharingStationLinesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView lineIcon;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Current line model, written by the subclass's setLine and read back by getLine; it may be
   * null.
   */
  @Bindable
  protected Transport.Line mLine;

  protected AroundMeDetailBottomSheetItemRidesharingStationLinesBinding(Object _bindingComponent,
      View _root, int _localFieldCount, AppCompatImageView lineIcon, ConstraintLayout rootView,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineIcon = lineIcon;
    this.rootView = rootView;
    this.title = title;
  }

  /**
   * The concrete binding stores the value, marks it dirty and schedules a rebind of the views.
   */
  public abstract void setLine(@Nullable Transport.Line line);

  @Nullable
  public Transport.Line getLine() {
    return mLine;
  }

  @NonNull
  public static AroundMeDetailBottomSheetItemRidesharingStationLinesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so adapters resolved through that component are the ones
    // applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeDetailBottomSheetItemRidesharingStationLinesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id is fixed, so the result is always this layout; attachToRoot has the usual
    // LayoutInflater meaning.
    return ViewDataBinding.<AroundMeDetailBottomSheetItemRidesharingStationLinesBinding>inflateInternal(inflater, R.layout.around_me_detail_bottom_sheet_item_ridesharing_station_lines, root, attachToRoot, component);
  }

  @NonNull
  public static AroundMeDetailBottomSheetItemRidesharingStationLinesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeDetailBottomSheetItemRidesharingStationLinesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attach false gives a detached root whose layout params are not taken from
    // any parent.
    return ViewDataBinding.<AroundMeDetailBottomSheetItemRidesharingStationLinesBinding>inflateInternal(inflater, R.layout.around_me_detail_bottom_sheet_item_ridesharing_station_lines, null, false, component);
  }

  public static AroundMeDetailBottomSheetItemRidesharingStationLinesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AroundMeDetailBottomSheetItemRidesharingStationLinesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Meant for a view already inflated from this layout; the cast relies on ViewDataBinding
    // returning this binding type for it.
    return (AroundMeDetailBottomSheetItemRidesharingStationLinesBinding)bind(component, view, R.layout.around_me_detail_bottom_sheet_item_ridesharing_station_lines);
  }
}
