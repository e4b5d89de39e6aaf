/*
 * Copies a Header's title string into the row's title TextView. Both setData and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock, and when any of them is set it resolves the title through the row's
 * context. The constructor itself invalidates, so the first pass runs even if setData is never
 * called.
 */
package com.calberio.core.utilities.uicomponents.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calberio.core.utilities.uicomponents.BR;
import com.calberio.core.utilities.uicomponents.data.SettingsItem;
import com.calberio.model.core.data.type.StringResource;

public class SettingsItemHeaderBindingImpl extends SettingsItemHeaderBinding {

  /**
   * There are no included layouts and no views found by id alone, so both mapped views, the root
   * and the title, are located through their binding tags.
   */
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
  private final ConstraintLayout mboundView0;
  // state
  private long mDirtyFlags = -1L;

  public SettingsItemHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots are mapped: index 0 holds the root ConstraintLayout and index 1 holds the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private SettingsItemHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The tags are reset once mapBindings has used them to find the views.
    this.mboundView0.setTag(null);
      this.title.setTag(null);

    setRootTag(root);
    // Marks everything dirty, so the first pass sets the title, to null if no data has been set
    // yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, leaving only bit 0x2 set; executeBindings treats any bit in 0x3
        // as a reason to update.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.data is accepted; returning false for any other id tells the caller this layout has
    // no such variable.
    if (BR.data == variableId) {
      setData((SettingsItem.Header) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable SettingsItem.Header data) {
    this.mData = data;
    synchronized(this) {
      // After construction plus one setData, the flags read 0x3 until the next executeBindings
      // clears them to 0.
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
      // Reading and clearing in one locked step means a setData that races with this pass sets a
      // fresh bit and schedules another pass, so the change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // data != null
    boolean dataJavaLangObjectNull = false;
    // data.titleRes != null
    boolean dataTitleResJavaLangObjectNull = false;
    // data
    SettingsItem.Header data = mData;
    // data.titleRes.getString(context)
    CharSequence dataTitleResStringViewGetRoot = null;
    // data.titleRes
    StringResource dataTitleRes = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // Null data or a null titleRes leaves the text null, which clears the TextView; for example,
      // a Header whose titleRes is null shows an empty title.
      dataJavaLangObjectNull = (data) != (null);
      if (dataJavaLangObjectNull) {
        dataTitleRes = data.getTitleRes();

        dataTitleResJavaLangObjectNull = (dataTitleRes) != (null);
        if (dataTitleResJavaLangObjectNull) {
          dataTitleResStringViewGetRoot = dataTitleRes.getString(getRoot().getContext());
        }
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.title, dataTitleResStringViewGetRoot);
    }
  }
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
