/*
 * Declares the views and the bindable journey of the home sheet's guidance card, and leaves
 * setData and the binding pass to a subclass. Every static inflate and bind method leads to the
 * library's inflateInternal or bind with this layout id. The short forms supply the default
 * binding component, and the result is cast to this type.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.is.android.R;
import com.is.android.views.home.bottomsheet.adapter.GuidingRoadMapJourney;

/**
 * Ongoing guidance card of the home sheet: the time left on the current step.
 */
public abstract class HomeBottomSheetItemGuidingRoadmapBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView timeLeft;

  @NonNull
  public final TextView title;

  /**
   * Set by setData and read by getData; it is null until set, and the subclass binds the null case
   * as a zero duration.
   */
  @Bindable
  protected GuidingRoadMapJourney mData;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the views arrive
   * already found by the subclass.
   */
  protected HomeBottomSheetItemGuidingRoadmapBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout itemContainer, TextView timeLeft, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.timeLeft = timeLeft;
    this.title = title;
  }

  public abstract void setData(@Nullable GuidingRoadMapJourney data);

  @Nullable
  public GuidingRoadMapJourney getData() {
    return mData;
  }

  @NonNull
  public static HomeBottomSheetItemGuidingRoadmapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemGuidingRoadmapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates home_bottom_sheet_item_guiding_roadmap; with attachToRoot true the tree is added to
    // root, and with false root only supplies layout params.
    return ViewDataBinding.<HomeBottomSheetItemGuidingRoadmapBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_guiding_roadmap, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBottomSheetItemGuidingRoadmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemGuidingRoadmapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeBottomSheetItemGuidingRoadmapBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_guiding_roadmap, null, false, component);
  }

  public static HomeBottomSheetItemGuidingRoadmapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBottomSheetItemGuidingRoadmapBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view that is already inflated and casts it; the cast assumes the
    // view came from this layout.
    return (HomeBottomSheetItemGuidingRoadmapBinding)bind(component, view, R.layout.home_bottom_sheet_item_guiding_roadmap);
  }
}
