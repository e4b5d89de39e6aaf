/*
 * Declares the data binding for the bottom_sheet_detail_modular layout: twenty-two view references
 * plus one bindable variable, data, of type DetailViewInfoDefault. The inflate and bind overloads
 * hand the layout id to ViewDataBinding, and the library builds a concrete subclass such as
 * BottomSheetDetailModularBindingImpl. Setting data through that subclass's setData schedules a
 * rebind, which pushes the data's fields into the views. Overloads without a component argument
 * pass DataBindingUtil's default component to the deprecated overloads that take one.
 */
package com.calberio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.calberio.core.R;
import com.calberio.core.data.transport.ModeView;
import com.calberio.core.ui.DetailViewInfoDefault;

import org.apmem.tools.layouts.FlowLayout;

public abstract class BottomSheetDetailModularBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addAsFavoriteButton;

  @NonNull
  public final TextView address;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView distance;

  @NonNull
  public final FlowLayout flowLayoutBlocks;

  @NonNull
  public final FlowLayout flowLayoutLines;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ModeView icon;

  @NonNull
  public final RecyclerView lineDetailRecycler;

  @NonNull
  public final ImageView moreInfoButton;

  @NonNull
  public final View moreInfoClickZone;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View secondaryButtonsDivider;

  @NonNull
  public final LinearLayout secondaryButtonsLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  /**
   * Holds the last value given to setData; it stays null until a value is set, and getData returns
   * it unchanged.
   */
  @Bindable
  protected DetailViewInfoDefault mData;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for change events.
   * The shown subclass passes 0, and the views arrive already found by the subclass.
   */
  protected BottomSheetDetailModularBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addAsFavoriteButton, TextView address, Barrier barrier,
      MaterialCardView cardView, ConstraintLayout constraintLayout, TextView description,
      TextView distance, FlowLayout flowLayoutBlocks, FlowLayout flowLayoutLines,
      Guideline guidelineEnd, Guideline guidelineStart, View headerDivider,
      HorizontalScrollView horizontalScrollView, ModeView icon, RecyclerView lineDetailRecycler,
      ImageView moreInfoButton, View moreInfoClickZone, ProgressBar progress,
      View secondaryButtonsDivider, LinearLayout secondaryButtonsLayout, TextView title,
      TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addAsFavoriteButton = addAsFavoriteButton;
    this.address = address;
    this.barrier = barrier;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.description = description;
    this.distance = distance;
    this.flowLayoutBlocks = flowLayoutBlocks;
    this.flowLayoutLines = flowLayoutLines;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.headerDivider = headerDivider;
    this.horizontalScrollView = horizontalScrollView;
    this.icon = icon;
    this.lineDetailRecycler = lineDetailRecycler;
    this.moreInfoButton = moreInfoButton;
    this.moreInfoClickZone = moreInfoClickZone;
    this.progress = progress;
    this.secondaryButtonsDivider = secondaryButtonsDivider;
    this.secondaryButtonsLayout = secondaryButtonsLayout;
    this.title = title;
    this.type = type;
  }

  /**
   * Implementations store the value and schedule a rebind; null is allowed and binds empty values.
   */
  public abstract void setData(@Nullable DetailViewInfoDefault data);

  @Nullable
  public DetailViewInfoDefault getData() {
    return mData;
  }

  /**
   * root is only used as the parent for layout parameters unless attachToRoot is true.
   */
  @NonNull
  public static BottomSheetDetailModularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflation paths reach inflateInternal with this layout id, which decides the binding class
   * that comes back.
   */
  @NonNull
  @Deprecated
  public static BottomSheetDetailModularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDetailModularBinding>inflateInternal(inflater, R.layout.bottom_sheet_detail_modular, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetDetailModularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDetailModularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching means the returned root is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<BottomSheetDetailModularBinding>inflateInternal(inflater, R.layout.bottom_sheet_detail_modular, null, false, component);
  }

  /**
   * view must be the root of an inflated bottom_sheet_detail_modular layout.
   */
  @NonNull
  public static BottomSheetDetailModularBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDetailModularBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding class from the layout id, and the cast relies on that class
    // being a subtype of this one.
    return (BottomSheetDetailModularBinding)bind(component, view, R.layout.bottom_sheet_detail_modular);
  }
}
