/*
 * Declares the data binding for the profile header layout, with its two bound views, the view
 * model variable and static ways to get an instance. inflate creates the views from
 * user_photo_name_view, and bind wraps views already inflated from that layout. Both go through
 * the ViewDataBinding base, which builds the concrete subclass. Callers then set the view model,
 * and the subclass fills the picture and name from it.
 */
package com.calberio.authentication.databinding;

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

import com.calberio.authentication.R;
import com.calberio.authentication.ui.profile.display.UserProfileViewModel;

/**
 * Holds the views of user_photo_name_view, the profile header: the user's picture and name, bound
 * to the UserProfileViewModel's profile.
 */
public abstract class UserPhotoNameViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView userPhoto;

  @NonNull
  public final TextView userName;

  @Bindable
  protected UserProfileViewModel mViewModel;

  /**
   * _localFieldCount is how many observable values the subclass tracks. The views are passed in
   * already found, so both fields are never null.
   */
  protected UserPhotoNameViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView userPhoto, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userPhoto = userPhoto;
    this.userName = userName;
  }

  public abstract void setViewModel(@Nullable UserProfileViewModel viewModel);

  @Nullable
  public UserProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserPhotoNameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserPhotoNameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserPhotoNameViewBinding>inflateInternal(inflater, R.layout.user_photo_name_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserPhotoNameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserPhotoNameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserPhotoNameViewBinding>inflateInternal(inflater, R.layout.user_photo_name_view, null, false, component);
  }

  public static UserPhotoNameViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserPhotoNameViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which binding class to build for view.
    return (UserPhotoNameViewBinding)bind(component, view, R.layout.user_photo_name_view);
  }
}
