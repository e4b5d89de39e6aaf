/*
 * Binds a LicenseModel to one licence row: setData stores it, marks the data bit and asks for a
 * rebind, and executeBindings later copies its six texts into the views. The constructor finds the
 * seven views through mapBindings, clears their tags and calls invalidateAll, so the first pass
 * runs even before any data is set. mDirtyFlags is read and written under the object's lock, so a
 * change made during a pass waits for the next one.
 */
package com.calberio.menu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.BR;
import com.calberio.menu.menu.licences.LicenseModel;

/**
 * Dirty bits: 0x1 means data changed, 0x2 means a full rebind is requested; executeBindings acts
 * when either is set.
 */
public class LicensesItemBindingImpl extends LicensesItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // To indicate to the android Data Binding framework that the bindings demand a full rebind
  private long mDirtyFlags = -1L;

  public LicensesItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 bound views: the root and the six texts, found through their binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LicensesItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    // The tags served only to find the views; they are cleared before setRootTag marks the root
    // with this binding.
    this.copyright.setTag(null);
    this.licenseFoot.setTag(null);
    this.licenseHead.setTag(null);
    this.licenseLink.setTag(null);
    this.link.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only BR.data is accepted and any other id returns false; a value that is not a LicenseModel
   * fails the cast.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.data == variableId) {
      setData((LicenseModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable LicenseModel Data) {
    this.mData = Data;
    synchronized(this) {
      // ORed in, so a pending full rebind is kept: after invalidateAll then setData the flags read
      // 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taken and reset together under the lock; a setData arriving during this pass sets 0x1
      // again and is bound next time.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LicenseModel data = mData;

    // 0x3 covers both data and full-rebind, so a null licence clears the texts.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, data != null ? data.getTitle() : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.copyright, data != null ? data.getCopyright() : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.link, data != null ? data.getLink() : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.licenseHead, data != null ? data.getLicenseHead() : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.licenseLink, data != null ? data.getLicenseLink() : null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.licenseFoot, data != null ? data.getLicenseFoot() : null);
    }
  }
  // dirty flag values
  /* flag mapping
    flag 0 (0x1L): data
    flag 1 (0x2L): null
  flag mapping end*/
}
