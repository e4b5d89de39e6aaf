/*
 * Abstract data-binding type for via_fragment: it exposes the three views and the bound
 * ViaViewModel, and a subclass supplies setViewModel and the binding work. Every inflate overload
 * funnels into ViewDataBinding.inflateInternal with the via_fragment layout. The overloads without
 * a component use DataBindingUtil's default one, and bind does the same for a view that is already
 * inflated.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.R;
import com.calberio.route.ui.via.ViaViewModel;

/**
 * Binding for R.layout.via_fragment: the stop duration at a via, picked on a seek bar bound both ways
 * to the view model's progress, and the button that hands it to the route screen.
 */
public abstract class ViaFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar durationSeekBar;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final Button validate;

  @Bindable
  protected ViaViewModel mViewModel;

  protected ViaFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar durationSeekBar, TextView durationText, Button validate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.durationSeekBar = durationSeekBar;
    this.durationText = durationText;
    this.validate = validate;
  }

  /**
   * Implementations store the model, mark the binding dirty and request a rebind. A null model is
   * accepted and leaves the views showing a progress of 0.
   */
  public abstract void setViewModel(@Nullable ViaViewModel viewModel);

  @Nullable
  public ViaViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViaFragmentBinding>inflateInternal(inflater, R.layout.via_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ViaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated unattached, and the caller adds the root itself.
    return ViewDataBinding.<ViaFragmentBinding>inflateInternal(inflater, R.layout.via_fragment, null, false, component);
  }

  public static ViaFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViaFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated via_fragment layout.
    return (ViaFragmentBinding)bind(component, view, R.layout.via_fragment);
  }
}
