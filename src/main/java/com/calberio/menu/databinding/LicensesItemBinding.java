/*
 * Gives typed access to a licence row: six TextView fields and the bound LicenseModel, with static
 * inflate and bind entry points that all resolve to R.layout.licenses_item. Overloads without a
 * component use DataBindingUtil's default one. Inflating without a root returns an unattached row,
 * and bind wraps a view already inflated from that layout.
 */
package com.calberio.menu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.menu.R;
import com.calberio.menu.menu.licences.LicenseModel;

/**
 * Data-binding base for one licence row; the Impl subclass fills the six texts from the bound
 * licence.
 */
public abstract class LicensesItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView copyright;

  @NonNull
  public final TextView licenseFoot;

  @NonNull
  public final TextView licenseHead;

  @NonNull
  public final TextView licenseLink;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass's setData right away, while the views change only at the next binding
   * pass, so getData may be ahead of what is shown.
   */
  @Bindable
  protected LicenseModel mData;

  /**
   * The six views arrive in parameter order; the subclass picks each one from its binding index.
   */
  protected LicensesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView copyright, TextView licenseFoot, TextView licenseHead, TextView licenseLink,
      TextView link, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyright = copyright;
    this.licenseFoot = licenseFoot;
    this.licenseHead = licenseHead;
    this.licenseLink = licenseLink;
    this.link = link;
    this.title = title;
  }

  public abstract void setData(@Nullable LicenseModel data);

  @Nullable
  public LicenseModel getData() {
    return mData;
  }

  @NonNull
  public static LicensesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LicensesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LicensesItemBinding>inflateInternal(inflater, R.layout.licenses_item, root, attachToRoot, component);
  }

  @NonNull
  public static LicensesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LicensesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LicensesItemBinding>inflateInternal(inflater, R.layout.licenses_item, null, false, component);
  }

  public static LicensesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LicensesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from licenses_item; the mapper throws for a root with no
    // tag or with another tag.
    return (LicensesItemBinding)bind(component, view, R.layout.licenses_item);
  }
}
