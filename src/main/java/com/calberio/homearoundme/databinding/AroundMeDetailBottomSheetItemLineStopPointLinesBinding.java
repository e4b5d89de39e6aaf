/*
 * Declares the views of one line row in a stop's detail: a custom icon button, the line name and a
 * flow layout for upcoming departures. It also declares the row's Line variable. Every inflate and
 * bind entry point resolves to the same line layout, using DataBindingUtil's default component
 * unless one is passed. setLine is left to a subclass, and getLine returns whatever mLine holds.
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
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport.Line;
import org.apmem.tools.layouts.FlowLayout;

/**
 * One line of a stop in the detail sheet, with its upcoming departures.
 */
public abstract class AroundMeDetailBottomSheetItemLineStopPointLinesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton lineCustomIcon;

  @NonNull
  public final TextView lineName;

  @NonNull
  public final FlowLayout lineUpcomingDepartures;

  @Bindable
  protected Line mLine;

  protected AroundMeDetailBottomSheetItemLineStopPointLinesBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton lineCustomIcon, TextView lineName, FlowLayout lineUpcomingDepartures) {
    // The count of observed fields is forwarded unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.lineCustomIcon = lineCustomIcon;
    this.lineName = lineName;
    this.lineUpcomingDepartures = lineUpcomingDepartures;
  }

  /**
   * A subclass decides how the line reaches the views.
   */
  public abstract void setLine(@Nullable Line line);

  @Nullable
  public Line getLine() {
    // Null until a line has been assigned.
    return mLine;
  }

  @NonNull
  public static AroundMeDetailBottomSheetItemLineStopPointLinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; whether the row joins root follows attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeDetailBottomSheetItemLineStopPointLinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation for this row reaches the data-binding library through this one layout id.
    return ViewDataBinding.<AroundMeDetailBottomSheetItemLineStopPointLinesBinding>inflateInternal(inflater, R.layout.around_me_detail_bottom_sheet_item_line_stop_point_lines, root, attachToRoot, component);
  }

  @NonNull
  public static AroundMeDetailBottomSheetItemLineStopPointLinesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeDetailBottomSheetItemLineStopPointLinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Never attached, as no parent is given.
    return ViewDataBinding.<AroundMeDetailBottomSheetItemLineStopPointLinesBinding>inflateInternal(inflater, R.layout.around_me_detail_bottom_sheet_item_line_stop_point_lines, null, false, component);
  }

  public static AroundMeDetailBottomSheetItemLineStopPointLinesBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AroundMeDetailBottomSheetItemLineStopPointLinesBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for this layout is cast to this type.
    return (AroundMeDetailBottomSheetItemLineStopPointLinesBinding)bind(component, view, R.layout.around_me_detail_bottom_sheet_item_line_stop_point_lines);
  }
}
