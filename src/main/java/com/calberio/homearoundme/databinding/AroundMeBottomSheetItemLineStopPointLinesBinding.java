/*
 * Declares the typed view holder for the line-stop list item layout. It exposes the line icon, the
 * root constraint layout and a spacer as fields, and keeps the Transport.Line being shown in
 * mLine. Every static inflate and bind overload ends in the data binding library's inflateInternal
 * or bind with the same layout resource. That library returns the concrete subclass, which fills
 * these fields and implements setLine. Callers inflate or bind first, then call setLine, and the
 * views change at the next rebind rather than inside setLine.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.homearoundme.R;
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport;

public abstract class AroundMeBottomSheetItemLineStopPointLinesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView lineIcon;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space space;

  /**
   * Last line passed to setLine; getLine returns it, and the subclass reads it when it rebinds.
   */
  @Bindable
  protected Transport.Line mLine;

  /**
   * Views arrive already located in the inflated tree by the subclass, in exactly this parameter
   * order; the local field count is how many observable fields the binding watches.
   */
  protected AroundMeBottomSheetItemLineStopPointLinesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView lineIcon, ConstraintLayout rootView, Space space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineIcon = lineIcon;
    this.rootView = rootView;
    this.space = space;
  }

  public abstract void setLine(@Nullable Transport.Line line);

  @Nullable
  public Transport.Line getLine() {
    return mLine;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters to the item's root view.
   */
  @NonNull
  public static AroundMeBottomSheetItemLineStopPointLinesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemLineStopPointLinesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AroundMeBottomSheetItemLineStopPointLinesBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_line_stop_point_lines, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the item root's layout attributes are not resolved against any
   * container.
   */
  @NonNull
  public static AroundMeBottomSheetItemLineStopPointLinesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemLineStopPointLinesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AroundMeBottomSheetItemLineStopPointLinesBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_line_stop_point_lines, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout, using the default component;
   * the deprecated form lets the caller pass its own component.
   */
  public static AroundMeBottomSheetItemLineStopPointLinesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AroundMeBottomSheetItemLineStopPointLinesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AroundMeBottomSheetItemLineStopPointLinesBinding)bind(component, view, R.layout.around_me_bottom_sheet_item_line_stop_point_lines);
  }
}
