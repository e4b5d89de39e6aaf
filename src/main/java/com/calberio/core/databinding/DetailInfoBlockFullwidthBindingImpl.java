/*
 * Concrete binding of detail_info_block_fullwidth, with two mapped views: the root layout and the
 * title. setData stores the block, sets bit 0x1 and requests a rebind, and invalidateAll sets bit
 * 0x2 for a full bind. executeBindings copies and clears the bits under the lock, then sets the
 * title text and color from the block when either bit is set.
 */
package com.calberio.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.BR;
import com.calberio.core.ui.DetailViewInfo;

/**
 * Fills detail_info_block_fullwidth from mData: the title in the block color.
 */
public class DetailInfoBlockFullwidthBindingImpl extends DetailInfoBlockFullwidthBinding {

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
  // state
  private long mDirtyFlags = -1L;

  public DetailInfoBlockFullwidthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two views are mapped: the root at index 0 and the title at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private DetailInfoBlockFullwidthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first rebind runs before any variable is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (BR.data == variableId) {
      setData((DetailViewInfo.InfoBlock.FullWidth) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable DetailViewInfo.InfoBlock.FullWidth data) {
    this.mData = data;
    synchronized(this) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    DetailViewInfo.InfoBlock.FullWidth data = mData;
    CharSequence dataTitle = null;

    // 0x3 covers a data change or the full bind.
    if ((dirtyFlags & 0x3L) != 0) {
      // With null data the text is cleared, but the text color keeps its last value.
      if ((data) != (null)) {
        // The title and the color are both resolved through the root view's context.
        dataTitle = data.getTitle().getString(getRoot().getContext());
        this.title.setTextColor(data.getColor().getColor(getRoot().getContext()));
      }
      this.title.setText(dataTitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
