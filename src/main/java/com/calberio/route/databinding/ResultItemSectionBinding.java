package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.R;
import com.calberio.route.data.journey.model.JourneyItem;

/**
 * Binding for R.layout.result_item_section. It holds the laid-out views and the one bindable
 * variable, section, whose title the subclass writes into header.
 */
public abstract class ResultItemSectionBinding extends ViewDataBinding {
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView header;

  @NonNull
  public final ConstraintLayout sectionRoot;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Only setSection in the subclass assigns this, and that call also schedules the rebind.
   * getSection simply reads it back.
   */
  @Bindable
  protected JourneyItem.Section mSection;

  /**
   * The views arrive already found in the inflated layout. This constructor only stores them, and
   * the fields are final, so they are set once.
   */
  protected ResultItemSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline endGuideline, TextView header, ConstraintLayout sectionRoot,
      Guideline startGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideline = endGuideline;
    this.header = header;
    this.sectionRoot = sectionRoot;
    this.startGuideline = startGuideline;
  }

  public abstract void setSection(@Nullable JourneyItem.Section section);

  @Nullable
  public JourneyItem.Section getSection() {
    return mSection;
  }

  @NonNull
  public static ResultItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered through DataBindingUtil, which may be null
    // if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. If you are using this method in your code, replace Object with
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ResultItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ResultItemSectionBinding>inflateInternal(inflater, R.layout.result_item_section, root, attachToRoot, component);
  }

  @NonNull
  public static ResultItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. If you are using this method in your code, replace Object with
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ResultItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so no parent layout params are applied here. The
    // caller adds the returned root itself.
    return ViewDataBinding.<ResultItemSectionBinding>inflateInternal(inflater, R.layout.result_item_section, null, false, component);
  }

  public static ResultItemSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent. If you are using this method in your code, replace Object with
   * DataBindingComponent.
   */
  @Deprecated
  public static ResultItemSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from result_item_section.
    return (ResultItemSectionBinding)bind(component, view, R.layout.result_item_section);
  }
}
