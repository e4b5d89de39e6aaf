/*
 * Declares the typed handle for the user-document layout: five views, the bindable
 * UserDocumentStatus in mData, and static factories. Each inflate overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to its deprecated twin, which calls
 * inflateInternal with this layout id. bind does the same for an already inflated view and casts
 * the result. A concrete subclass supplies setData and decides how the status reaches the views.
 */
package com.calberio.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.authentication.R;
import com.calberio.model.authentication.data.profile.UserDocumentStatus;

public abstract class AuthenticationUserDocumentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView documentDescription;

  @NonNull
  public final TextView documentStatusDescription;

  @NonNull
  public final TextView documentStatusTitle;

  @NonNull
  public final TextView documentTitle;

  @NonNull
  public final Button uploadButton;

  @Bindable
  protected UserDocumentStatus mData;

  /**
   * Stores the views the subclass found in the layout; _localFieldCount tells the base class how
   * many observed fields to track.
   */
  protected AuthenticationUserDocumentFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView documentDescription, TextView documentStatusDescription,
      TextView documentStatusTitle, TextView documentTitle, Button uploadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentDescription = documentDescription;
    this.documentStatusDescription = documentStatusDescription;
    this.documentStatusTitle = documentStatusTitle;
    this.documentTitle = documentTitle;
    this.uploadButton = uploadButton;
  }

  /**
   * Implementations store the value and schedule a rebind.
   */
  public abstract void setData(@Nullable UserDocumentStatus data);

  @Nullable
  public UserDocumentStatus getData() {
    return mData;
  }

  @NonNull
  public static AuthenticationUserDocumentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticationUserDocumentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent is used only for layout parameters.
    return ViewDataBinding.<AuthenticationUserDocumentFragmentBinding>inflateInternal(inflater, R.layout.authentication_user_document_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AuthenticationUserDocumentFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticationUserDocumentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is inflated detached.
    return ViewDataBinding.<AuthenticationUserDocumentFragmentBinding>inflateInternal(inflater, R.layout.authentication_user_document_fragment, null, false, component);
  }

  @NonNull
  public static AuthenticationUserDocumentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticationUserDocumentFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree of this layout rather than inflating a new one.
    return (AuthenticationUserDocumentFragmentBinding)bind(component, view, R.layout.authentication_user_document_fragment);
  }
}
