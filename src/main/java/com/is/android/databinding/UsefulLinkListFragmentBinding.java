/*
 * Declares the data binding for the useful_link_list_fragment layout, exposing a progress bar, a
 * recycler view and a bindable UsefulLinkViewModel. The concrete subclass implements setViewModel
 * and pushes the view model's loading state and link list into the two views. The inflate and bind
 * overloads all go through ViewDataBinding with this layout's resource ID, and the ones without a
 * component use DataBindingUtil's default component.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.is.android.R;
import com.is.android.views.usefullinks.UsefulLinkViewModel;

public abstract class UsefulLinkListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Current view model, written by the subclass's setViewModel; getViewModel returns null until
   * one is set.
   */
  @Bindable
  protected UsefulLinkViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable values the subclass watches inside the view
   * model.
   */
  protected UsefulLinkListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable UsefulLinkViewModel viewModel);

  @Nullable
  public UsefulLinkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UsefulLinkListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UsefulLinkListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the framework maps to this
    // layout ID.
    return ViewDataBinding.<UsefulLinkListFragmentBinding>inflateInternal(inflater, R.layout.useful_link_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UsefulLinkListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UsefulLinkListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<UsefulLinkListFragmentBinding>inflateInternal(inflater, R.layout.useful_link_list_fragment, null, false, component);
  }

  public static UsefulLinkListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UsefulLinkListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast fails for a view
    // from another layout.
    return (UsefulLinkListFragmentBinding)bind(component, view, R.layout.useful_link_list_fragment);
  }
}
