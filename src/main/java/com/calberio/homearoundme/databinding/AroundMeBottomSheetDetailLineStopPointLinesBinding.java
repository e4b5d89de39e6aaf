/*
 * Abstract data-binding holder for the around_me_bottom_sheet_detail_line_stop_point_lines layout:
 * it keeps the icon button, line name and departures flow layout, plus one bindable variable, a
 * Transport.Line in mLine. Every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout id and a binding component, the default one when none
 * is given. setLine is abstract; a subclass such as
 * AroundMeBottomSheetDetailLineStopPointLinesBindingImpl stores the line and schedules a rebind.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.homearoundme.R;
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport;

import org.apmem.tools.layouts.FlowLayout;

public abstract class AroundMeBottomSheetDetailLineStopPointLinesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton lineCustomIcon;

  @NonNull
  public final TextView lineName;

  @NonNull
  public final FlowLayout lineUpcomingDepartures;

  /**
   * Read by getLine and written only by setLine in a subclass; stays null until a line is set.
   */
  @Bindable
  protected Transport.Line mLine;

  /**
   * Views arrive positionally, so a subclass must pass the icon, the name and the flow layout in
   * exactly this order; _localFieldCount is the number of observable fields ViewDataBinding
   * tracks.
   */
  protected AroundMeBottomSheetDetailLineStopPointLinesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton lineCustomIcon, TextView lineName,
      FlowLayout lineUpcomingDepartures) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineCustomIcon = lineCustomIcon;
    this.lineName = lineName;
    this.lineUpcomingDepartures = lineUpcomingDepartures;
  }

  public abstract void setLine(@Nullable Transport.Line line);

  @Nullable
  public Transport.Line getLine() {
    return mLine;
  }

  @NonNull
  public static AroundMeBottomSheetDetailLineStopPointLinesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated overloads only supply DataBindingUtil.getDefaultComponent() and delegate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetDetailLineStopPointLinesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AroundMeBottomSheetDetailLineStopPointLinesBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_detail_line_stop_point_lines, root, attachToRoot, component);
  }

  @NonNull
  public static AroundMeBottomSheetDetailLineStopPointLinesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetDetailLineStopPointLinesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false mean the inflated view belongs to no parent until the caller adds it.
    return ViewDataBinding.<AroundMeBottomSheetDetailLineStopPointLinesBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_detail_line_stop_point_lines, null, false, component);
  }

  public static AroundMeBottomSheetDetailLineStopPointLinesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AroundMeBottomSheetDetailLineStopPointLinesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns its base type, hence the cast; the layout id tells it which
    // binding class to create for the view.
    return (AroundMeBottomSheetDetailLineStopPointLinesBinding)bind(component, view, R.layout.around_me_bottom_sheet_detail_line_stop_point_lines);
  }
}
