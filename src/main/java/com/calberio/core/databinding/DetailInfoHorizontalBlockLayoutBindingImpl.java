/*
 * Fills the horizontal detail block from a Default info block. setData and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock; when either bit is set, it reads the title, optional value, image and tint from mData and
 * writes them to the views. A null mData clears both texts and passes null image data and false
 * visibility on, but leaves the value's text color as it was.
 */
package com.calberio.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.BR;
import com.calberio.core.ui.AroundMeDataBindingAdapters;
import com.calberio.core.ui.DetailViewInfo;
import com.calberio.core.util.DataBindingAdapters;

/**
 * Fills detail_info_horizontal_block_layout from mData, like the vertical block.
 */
public class DetailInfoHorizontalBlockLayoutBindingImpl extends DetailInfoHorizontalBlockLayoutBinding {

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

  public DetailInfoHorizontalBlockLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots, one per view: slot 0 is the root layout, 1 and 2 are the title and value, and 3
    // is the image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DetailInfoHorizontalBlockLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    this.value.setTag(null);
    this.image.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first rebind runs before any variable is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2 instead of OR-ing, which drops any pending 0x1; nothing is lost, because
        // executeBindings rebinds everything on either bit.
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
      setData((DetailViewInfo.InfoBlock.Default) variable);
    }
    else {
      // Any other variable id is refused with false, and a data value that is not a Default fails
      // the cast above.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable DetailViewInfo.InfoBlock.Default data) {
    this.mData = data;
    synchronized(this) {
      // OR-ing keeps a pending 0x2, so a setData right after construction still ends in one full
      // rebind.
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
    DetailViewInfo.InfoBlock.Default data = mData;
    CharSequence dataTitle = null;
    CharSequence dataValue = null;
    boolean dataValueNotNull = false;
    Integer dataImage = null;
    Integer dataImageTint = null;

    // Example: after one setData, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so all views are
    // written. A second pass with no change sees 0 and writes nothing.
    if ((dirtyFlags & 0x3L) != 0) {
      if ((data) != (null)) {
        dataTitle = data.getTitle().getString(getRoot().getContext());
        // With no value, dataValue stays null and showHide gets false along with the null text.
        dataValueNotNull = (data.getValue()) != (null);
        if (dataValueNotNull) {
          dataValue = data.getValue().getString(getRoot().getContext());
        }
        dataImage = data.getImage();
        dataImageTint = data.getImageTint();
        // The value takes the block color; the title keeps its own.
        this.value.setTextColor(data.getColor().getColor(getRoot().getContext()));
      }
      this.title.setText(dataTitle);
      this.value.setText(dataValue);
      DataBindingAdapters.showHide(this.value, dataValueNotNull);
      AroundMeDataBindingAdapters.imageInfo(this.image, dataImage, dataImageTint);
    }
  }
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
