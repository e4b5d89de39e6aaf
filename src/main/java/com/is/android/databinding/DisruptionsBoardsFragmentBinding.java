/*
 * Declares the data-binding class for disruptions_boards_fragment, holding its buttons, toggle
 * group, error views, list, refresh layout and separator as final fields, plus a bindable view
 * model. The concrete subclass fills the fields from the views the library maps and implements
 * setViewModel. The static inflate and bind overloads either use the default binding component or
 * take one explicitly, and all of them return the binding created by ViewDataBinding.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.is.android.R;
import com.is.android.views.disruptions.DisruptionsBoardsViewModel;

public abstract class DisruptionsBoardsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton current;

  @NonNull
  public final MaterialButtonToggleGroup currentFutureButtonGroup;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final MaterialButton future;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton refreshButton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View separator;

  /**
   * Holds the current view model; it is written only through the subclass's setViewModel and read
   * by its click callbacks, and it may be null.
   */
  @Bindable
  protected DisruptionsBoardsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks.
   */
  protected DisruptionsBoardsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton current, MaterialButtonToggleGroup currentFutureButtonGroup,
      ImageView errorImage, TextView errorTextView, MaterialButton future, RecyclerView recyclerView,
      MaterialButton refreshButton, SwipeRefreshLayout refreshLayout, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.current = current;
    this.currentFutureButtonGroup = currentFutureButtonGroup;
    this.errorImage = errorImage;
    this.errorTextView = errorTextView;
    this.future = future;
    this.recyclerView = recyclerView;
    this.refreshButton = refreshButton;
    this.refreshLayout = refreshLayout;
    this.separator = separator;
  }

  /**
   * Implemented by the generated subclass, which stores the model, marks it dirty and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable DisruptionsBoardsViewModel viewModel);

  @Nullable
  public DisruptionsBoardsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DisruptionsBoardsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the application-wide default component, which DataBindingUtil returns and
    // which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DisruptionsBoardsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding registered for it, and attaches
    // the view to root when attachToRoot is true.
    return ViewDataBinding.<DisruptionsBoardsFragmentBinding>inflateInternal(inflater, R.layout.disruptions_boards_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DisruptionsBoardsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached binding using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DisruptionsBoardsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null for root and false for attach, so the returned view has no parent and no parent
    // layout parameters.
    return ViewDataBinding.<DisruptionsBoardsFragmentBinding>inflateInternal(inflater, R.layout.disruptions_boards_fragment, null, false, component);
  }

  @NonNull
  public static DisruptionsBoardsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DisruptionsBoardsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind finds the binding generated for the given layout id and applies it to the
    // view, and the result is cast to this type.
    return (DisruptionsBoardsFragmentBinding)bind(component, view, R.layout.disruptions_boards_fragment);
  }
}
