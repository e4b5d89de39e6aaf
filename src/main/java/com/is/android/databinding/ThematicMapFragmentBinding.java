/*
 * Binds the thematic_map_fragment layout for data binding: it holds four views and two view models
 * that layout expressions can observe. The class is abstract, so a concrete subclass supplies the
 * setters and the actual variable wiring, while these static methods load the layout through
 * ViewDataBinding. Each inflate and bind overload without a component argument forwards
 * DataBindingUtil's default component to its deprecated twin. Callers inflate or bind, then set
 * the view models through the setters, and the getters return whatever was last stored.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.is.android.R;
import com.is.android.views.thematicmap.ui.ThematicGoogleMapViewModel;
import com.is.android.views.thematicmap.ui.ThematicMapViewModel;

public abstract class ThematicMapFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottomTimer;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final FloatingActionButton mapTrafficAlerts;

  @NonNull
  public final AppCompatTextView tvBottomTimer;

  @Bindable
  protected ThematicMapViewModel mViewModel;

  /**
   * Read through getMapViewModel; it stays null until setMapViewModel stores a value.
   */
  @Bindable
  protected ThematicGoogleMapViewModel mMapViewModel;

  protected ThematicMapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottomTimer, FrameLayout map, FloatingActionButton mapTrafficAlerts,

      AppCompatTextView tvBottomTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomTimer = clBottomTimer;
    this.map = map;
    this.mapTrafficAlerts = mapTrafficAlerts;
    this.tvBottomTimer = tvBottomTimer;

  }




  /**
   * Abstract, so the concrete subclass decides how a new view model is stored and pushed to the
   * layout.
   */
  public abstract void setViewModel(@Nullable ThematicMapViewModel viewModel);

  @Nullable
  public ThematicMapViewModel getViewModel() {
    return mViewModel;
  }


  public abstract void setMapViewModel( ThematicGoogleMapViewModel viewModel);

  @Nullable
  public ThematicGoogleMapViewModel getMapViewModel() {
    return mMapViewModel;
  }


  /**
   * Passes DataBindingUtil's default component, so callers need not supply one.
   */
  @NonNull
  public static ThematicMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThematicMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns the binding registered for
    // it, cast to this type.
    return ViewDataBinding.<ThematicMapFragmentBinding>inflateInternal(inflater, R.layout.thematic_map_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ThematicMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThematicMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching, matching the single-argument inflate.
    return ViewDataBinding.<ThematicMapFragmentBinding>inflateInternal(inflater, R.layout.thematic_map_fragment, null, false, component);
  }

  /**
   * Binds an already inflated view with the default component; the view must come from
   * thematic_map_fragment.
   */
  public static ThematicMapFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThematicMapFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by layout id and casts it; the result is not marked NonNull.
    return (ThematicMapFragmentBinding)bind(component, view, R.layout.thematic_map_fragment);
  }
}
