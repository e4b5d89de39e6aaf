/*
 * Binds one bottom-sheet menu row: mapBindings collects the card root, an image and a text view at
 * indexes 0, 1 and 2. A setter stores its variable, sets its dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits and updates only the views those bits cover. Bit
 * 0x1 is data, 0x2 is title and 0x4 is the first full bind.
 */
package com.calberio.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.BR;
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem;
import com.calberio.core.util.DataBindingAdapters;

/**
 * Fills bottom_sheet_menu_item: the icon and the text color from mData, the text from mTitle.
 */
public class BottomSheetMenuItemBindingImpl extends BottomSheetMenuItemBinding {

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
  private final android.widget.TextView mboundView2;
  // state
  private long mDirtyFlags = -1L;

  public BottomSheetMenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the number of views mapped from the layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private BottomSheetMenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        );
    this.rootView.setTag(null);
    this.imageView3.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first rebind runs before any variable is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x4 instead of adding to the bits still rebinds everything, because 0x4 is in
        // both masks of executeBindings.
        mDirtyFlags = 0x4L;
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
    // An unknown variable id changes nothing and returns false.
    if (BR.data == variableId) {
      setData((BottomSheetMenuItem) variable);
    }
    else if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable BottomSheetMenuItem data) {
    this.mData = data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.title);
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
      // The bits are read and cleared under the lock, so a setter called during binding leaves its
      // bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    BottomSheetMenuItem data = mData;
    String title = mTitle;
    Integer dataIcon = null;

    // 0x5 covers a data change or the full bind; for example, a lone setTitle leaves 0x2, which
    // skips this block.
    if ((dirtyFlags & 0x5L) != 0) {
      // With null data the icon stays null and the text keeps its last color.
      if ((data) != (null)) {
        dataIcon = data.getIcon();
        // getColor() is read as a color resource and resolved through the root view's context.
        this.mboundView2.setTextColor(ContextCompat.getColor(getRoot().getContext(), data.getColor()));
      }
      // A row without an icon hides the image.
      DataBindingAdapters.bindSrc(this.imageView3, dataIcon);
    }
    // 0x6 covers a title change or the full bind; a null title empties the text.
    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView2.setText(title);
    }
  }
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): title
      flag 2 (0x4L): null
    flag mapping end*/
}
