/*
 * Declares the typed view holder for the real-time screen layout: one final field per view with an
 * ID, plus a bindable view model slot. The binding behaviour is left to a subclass that implements
 * setViewModel; this class only stores the views and offers static factories. Every inflate
 * overload goes through ViewDataBinding.inflateInternal with the real_time_fragment layout, and
 * both bind overloads go through ViewDataBinding.bind, passing either an explicit binding
 * component or DataBindingUtil's default one.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;
import com.is.android.views.schedules.StopPointDirectionLayout;
import com.is.android.views.schedules.realtime.RealTimeViewModel;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class RealTimeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final StopPointDirectionLayout layoutStopPointDirection;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final CircularProgressBar loadingProgressBar;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final Barrier noLiveVehiclesBarrier;

  @NonNull
  public final MaterialButton noLiveVehiclesButton;

  @NonNull
  public final TextView noLiveVehiclesErrorMessage;

  @NonNull
  public final ConstraintLayout noLiveVehiclesLayout;

  @NonNull
  public final ProgressBar noLiveVehiclesProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final MaterialButton refreshButton;

  /**
   * Current view model, written by the subclass's setViewModel and returned by getViewModel; it
   * may be null until a model is set.
   */
  @Bindable
  protected RealTimeViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * views are stored in the declared order, so a subclass must pass them in exactly that order.
   */
  protected RealTimeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView errorImage, TextView errorTextView, StopPointDirectionLayout layoutStopPointDirection,
      FrameLayout loadingContainer, CircularProgressBar loadingProgressBar, TextView loadingText,
      FrameLayout map, Barrier noLiveVehiclesBarrier, MaterialButton noLiveVehiclesButton,
      TextView noLiveVehiclesErrorMessage, ConstraintLayout noLiveVehiclesLayout,
      ProgressBar noLiveVehiclesProgressBar, ProgressBar progressBar,
      ConstraintLayout progressLayout, MaterialButton refreshButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorImage = errorImage;
    this.errorTextView = errorTextView;
    this.layoutStopPointDirection = layoutStopPointDirection;
    this.loadingContainer = loadingContainer;
    this.loadingProgressBar = loadingProgressBar;
    this.loadingText = loadingText;
    this.map = map;
    this.noLiveVehiclesBarrier = noLiveVehiclesBarrier;
    this.noLiveVehiclesButton = noLiveVehiclesButton;
    this.noLiveVehiclesErrorMessage = noLiveVehiclesErrorMessage;
    this.noLiveVehiclesLayout = noLiveVehiclesLayout;
    this.noLiveVehiclesProgressBar = noLiveVehiclesProgressBar;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.refreshButton = refreshButton;
  }

  /**
   * The implementation stores the model, flags it dirty and requests a rebind so the views show
   * the new model's values.
   */
  public abstract void setViewModel(@Nullable RealTimeViewModel viewModel);

  @Nullable
  public RealTimeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default binding component. With attachToRoot true the inflated tree is added
   * to root.
   */
  @NonNull
  public static RealTimeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is here for backwards compatibility and should not be used by new
   * applications.  Instead, use
   * {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean)}
   */
  @SuppressWarnings("unchecked")
  @Deprecated
  @NonNull
  public static RealTimeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates real_time_fragment and creates its binding, typed only as
    // ViewDataBinding, hence the cast.
    return (RealTimeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.real_time_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RealTimeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is here for backwards compatibility and should not be used by new
   * applications.  Instead, use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean)}
   */
  @SuppressWarnings("unchecked")
  @Deprecated
  @NonNull
  public static RealTimeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RealTimeFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.real_time_fragment, null, false, component);
  }

  /**
   * Binds a view tree already inflated from real_time_fragment, using the default component.
   */
  public static RealTimeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is here for backwards compatibility and should not be used by new
   * applications. Instead, use {@link DataBindingUtil#bind(View, int)}
   */
  @SuppressWarnings("unchecked")
  @Deprecated
  public static RealTimeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout ID so the base class builds the binding for this layout; the result is
    // cast back to this type.
    return (RealTimeFragmentBinding)bind(component, view, R.layout.real_time_fragment);
  }
}
